// Stand-in for the UI framework's oracle.cabo.ui.beans.nav.PageButtonBarBean: a row of buttons.
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.beans.BaseWebBean;

public class PageButtonBarBean extends BaseWebBean
{
  public PageButtonBarBean()
  {
    super("div");
    setAttr("class", "pageButtons");
  }
}
