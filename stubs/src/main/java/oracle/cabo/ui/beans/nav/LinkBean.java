// Stand-in for the UI framework's oracle.cabo.ui.beans.nav.LinkBean: a link; in a table its
// text and destination can come from the row.
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.beans.BaseWebBean;

public class LinkBean extends BaseWebBean
{
  public LinkBean(String text, String destination)
  {
    super("a");
    setAttr("href", destination);
    setAttr("_text", text);
  }

  public void setTextBinding(Integer key)
  {
    setBinding("_text", key);
  }

  public void setDestinationBinding(Integer key)
  {
    setBinding("href", key);
  }

  public void setSelected(boolean selected)
  {
    setAttr("class", selected ? "selected" : null);
  }

  public void setDisabled(boolean disabled)
  {
    setAttr("_disabled", Boolean.valueOf(disabled));
  }

  public void render(RenderingContext context)
  {
    if (Boolean.TRUE.equals(getAttr("_disabled")))
      context.write("<span class=\"disabled\">" + RenderingContext.escape(getValue(context, "_text"))
                    + "</span>");
    else
      super.render(context);
  }
}
