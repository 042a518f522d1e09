// Stand-in for the UI framework's oracle.cabo.ui.beans.layout.TableLayoutBean: children one
// under the other, each row layout as a row, anything else in a row and cell of its own.
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;

public class TableLayoutBean extends BaseWebBean
{
  public TableLayoutBean()
  {
    super("table");
  }

  public void setHAlign(String align)
  {
    setAttr("align", align);
  }

  public void setWidth(String width)
  {
    setAttr("width", width);
  }

  protected void renderChildren(RenderingContext context)
  {
    for (UINode child : getChildren())
    {
      if (child instanceof RowLayoutBean)
        ((RowLayoutBean) child).renderRow(context);
      else if (child != null)
      {
        context.write("<tr>");
        renderCell(context, child);
        context.write("</tr>");
      }
    }
  }

  static void renderCell(RenderingContext context, UINode child)
  {
    if (child instanceof CellFormatBean)
      child.render(context);
    else if (child != null)
    {
      context.write("<td>");
      child.render(context);
      context.write("</td>");
    }
  }
}
