// Stand-in for the UI framework's oracle.cabo.ui.beans.nav.GlobalButtonBarBean: the row of
// global buttons.
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.beans.BaseWebBean;

public class GlobalButtonBarBean extends BaseWebBean
{
  public GlobalButtonBarBean()
  {
    super("div");
    setAttr("class", "globalButtons");
  }
}
