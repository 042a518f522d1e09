// Stand-in for the UI framework's oracle.cabo.ui.beans.nav.GlobalButtonBean: an icon link of the
// page's global buttons; the icon is served from /oca/images/ under its file name.
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.ImageBean;

public class GlobalButtonBean extends BaseWebBean
{
  public GlobalButtonBean(String text, String icon, String destination)
  {
    super("a");
    setAttr("href", destination);
    setAttr("title", text);
    if (icon != null)
      addIndexedChild(new ImageBean("/oca/images/" + icon.substring(icon.lastIndexOf('/') + 1), text));
    setAttr("_text", text);
  }
}
