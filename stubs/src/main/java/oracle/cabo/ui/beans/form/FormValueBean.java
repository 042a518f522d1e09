// Stand-in for the UI framework's oracle.cabo.ui.beans.form.FormValueBean: a hidden field (in a
// table, one per row, posted as "table:name:row").
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.beans.BaseWebBean;

public class FormValueBean extends BaseWebBean
{
  public FormValueBean(String name)
  {
    this(name, null);
  }

  public FormValueBean(String name, String value)
  {
    super("input");
    setAttr("type", "hidden");
    setAttr("name", name);
    setAttr("value", (value == null) ? "" : value);
  }

  public void setValueBinding(Integer key)
  {
    setBinding("value", key);
  }
}
