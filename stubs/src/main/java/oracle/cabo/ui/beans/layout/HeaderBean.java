// Stand-in for the UI framework's oracle.cabo.ui.beans.layout.HeaderBean: a section with a heading.
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.beans.BaseWebBean;

public class HeaderBean extends BaseWebBean
{
  public HeaderBean()
  {
    super("div");
  }

  public void setText(String text)
  {
    setAttr("_heading", text);
  }

  /** 0 is the largest heading. */
  public void setSize(int size)
  {
    setAttr("_size", Integer.valueOf(size));
  }

  public void setStyleClass(String styleClass)
  {
    setAttr("class", styleClass);
  }

  protected void renderContents(RenderingContext context)
  {
    Object heading = getAttr("_heading");
    Object size = getAttr("_size");
    int level = 2 + ((size == null) ? 0 : Math.min(((Integer) size).intValue(), 4));
    if (heading != null)
      context.write("<h" + level + ">" + RenderingContext.escape(heading) + "</h" + level + ">");
    renderChildren(context);
  }
}
