// Stand-in for the UI framework's oracle.cabo.ui.beans.layout.ContentContainerBean: a boxed
// section with a heading.
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.beans.BaseWebBean;

public class ContentContainerBean extends BaseWebBean
{
  public ContentContainerBean()
  {
    super("div");
    setAttr("class", "contentContainer");
  }

  public void setBackground(String background)
  {
    setAttr("class", "contentContainer " + background);
  }

  public void setWidth(String width)
  {
    setAttr("style", "width:" + width);
  }

  public void setText(String text)
  {
    setAttr("_heading", text);
  }

  protected void renderContents(RenderingContext context)
  {
    Object heading = getAttr("_heading");
    if (heading != null)
      context.write("<h3>" + RenderingContext.escape(heading) + "</h3>");
    renderChildren(context);
  }
}
