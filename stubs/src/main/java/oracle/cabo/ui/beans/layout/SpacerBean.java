// Stand-in for the UI framework's oracle.cabo.ui.beans.layout.SpacerBean: empty space.
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.BaseWebBean;

public class SpacerBean extends BaseWebBean
{
  public SpacerBean(int width, int height)
  {
    super("span");
    setAttr("style", "display:inline-block;width:" + width + "px;height:" + height + "px");
  }
}
