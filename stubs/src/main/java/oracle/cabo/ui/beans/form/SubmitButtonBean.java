// Stand-in for the UIX framework's oracle.cabo.ui.beans.form.SubmitButtonBean: submits the named
// form (wherever the button stands), posting its own name and value when it has them.
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.beans.BaseWebBean;

public class SubmitButtonBean extends BaseWebBean
{
  public SubmitButtonBean(String text, String formName)
  {
    super("button");
    setAttr("type", "submit");
    setAttr("form", formName);
    setAttr("_text", text);
  }

  public void setName(String name)
  {
    setAttr("name", name);
  }

  public void setValue(String value)
  {
    setAttr("value", value);
  }

  public void setOnClick(String script)
  {
    setAttr("onclick", script);
  }
}
