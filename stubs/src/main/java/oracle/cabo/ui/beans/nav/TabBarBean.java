// Stand-in for the UI framework's oracle.cabo.ui.beans.nav.TabBarBean: the tabs, as links.
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.beans.BaseWebBean;

public class TabBarBean extends BaseWebBean
{
  public TabBarBean()
  {
    super("div");
    setAttr("class", "tabs");
  }
}
