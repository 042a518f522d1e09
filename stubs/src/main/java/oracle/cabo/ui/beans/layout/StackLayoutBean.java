// Stand-in for the UI framework's oracle.cabo.ui.beans.layout.StackLayoutBean: children one
// under the other.
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.BaseWebBean;

public class StackLayoutBean extends BaseWebBean
{
  public StackLayoutBean()
  {
    super("div");
  }
}
