// Stand-in for the UI framework's oracle.cabo.ui.beans.form.ChoiceBean: a SELECT element; in a
// table the row can pick the selected value.
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;

public class ChoiceBean extends BaseWebBean
{
  public ChoiceBean(String name)
  {
    super("select");
    setAttr("name", name);
  }

  public void addOption(OptionBean option)
  {
    addIndexedChild(option);
  }

  public void setSelectionBinding(Integer key)
  {
    setBinding("_selection", key);
  }

  /** The option values in order, joined by separator. */
  String joinValues(String separator)
  {
    StringBuilder b = new StringBuilder();
    for (UINode option : getChildren())
      b.append(b.length() == 0 ? "" : separator).append(((OptionBean) option).getValue());
    return b.toString();
  }

  protected void renderContents(RenderingContext context)
  {
    Object selected = getValue(context, "_selection");
    for (UINode option : getChildren())
      ((OptionBean) option).render(context, selected);
  }
}
