// Stand-in for the UI framework's oracle.cabo.ui.beans.nav.GlobalHeaderBean: a bar of links
// under the tabs.
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.beans.BaseWebBean;

public class GlobalHeaderBean extends BaseWebBean
{
  public GlobalHeaderBean()
  {
    super("div");
    setAttr("class", "globalHeader");
  }

  public void addLink(LinkBean link)
  {
    addIndexedChild(link);
  }

  /** Marks bean as the selected one of its bar. */
  public static void setSelectedIndex(LinkBean bean, int index)
  {
    bean.setSelected(true);
  }
}
