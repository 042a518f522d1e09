// Stand-in for the UI framework's oracle.cabo.ui.beans.nav.ButtonBean: a button that runs its
// script or, failing that, goes to its destination.
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.beans.BaseWebBean;

public class ButtonBean extends BaseWebBean
{
  public ButtonBean(String text)
  {
    super("button");
    setAttr("type", "button");
    setAttr("_text", text);
  }

  public ButtonBean(String text, String destination)
  {
    this(text);
    setDestination(destination);
  }

  public void setDestination(String destination)
  {
    setAttr("_destination", destination);
    if (getAttr("_ownClick") == null)
      setAttr("onclick", (destination == null) ? null
              : "window.location.href='" + jsString(destination) + "'; return false;");
  }

  /** The script replaces going to the destination. */
  public void setOnClick(String script)
  {
    setAttr("_ownClick", Boolean.TRUE);
    setAttr("onclick", script);
  }
}
