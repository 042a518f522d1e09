// Stand-in for the UI framework's oracle.cabo.ui.beans.layout.RowLayoutBean: children side by
// side, each in a cell; a row of its table layout, else a one-row table of its own.
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;

public class RowLayoutBean extends BaseWebBean
{
  public RowLayoutBean()
  {
    super("tr");
  }

  public void setHAlign(String align)
  {
    setAttr("align", align);
  }

  public void setWidth(String width)
  {
    setAttr("_width", width);
  }

  public void render(RenderingContext context)
  {
    Object width = getAttr("_width");
    context.write(width == null ? "<table>"
                  : "<table width=\"" + RenderingContext.escape(width) + "\">");
    super.render(context);
    context.write("</table>");
  }

  void renderRow(RenderingContext context)
  {
    super.render(context);
  }

  protected void renderChildren(RenderingContext context)
  {
    for (UINode child : getChildren())
      TableLayoutBean.renderCell(context, child);
  }
}
