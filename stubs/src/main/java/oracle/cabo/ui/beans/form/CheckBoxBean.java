// Stand-in for the UI framework's oracle.cabo.ui.beans.form.CheckBoxBean: a check box and its text.
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.beans.BaseWebBean;

public class CheckBoxBean extends BaseWebBean
{
  public CheckBoxBean(String name)
  {
    super("input");
    setAttr("type", "checkbox");
    setAttr("name", name);
  }

  public void setValue(String value)
  {
    setAttr("value", value);
  }

  public void setChecked(boolean checked)
  {
    setAttr("checked", Boolean.valueOf(checked));
  }

  public void setTextBinding(Integer key)
  {
    setBinding("_text", key);
  }
}
