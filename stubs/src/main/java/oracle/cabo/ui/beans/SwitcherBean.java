// Stand-in for the UI framework's oracle.cabo.ui.beans.SwitcherBean: writes the named child
// whose name the table row being written holds under a key.
package oracle.cabo.ui.beans;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

public class SwitcherBean extends BaseWebBean
{
  public SwitcherBean()
  {
    super(null);
  }

  public void setChildNameBinding(Object key)
  {
    setBinding("_childName", key);
  }

  public void setNamedChild(String name, UINode child)
  {
    setNamed(name, child);
  }

  protected void renderContents(RenderingContext context)
  {
    Object name = getValue(context, "_childName");
    UINode child = (name == null) ? null : getNamed(name.toString());
    if (child != null)
      child.render(context);
  }
}
