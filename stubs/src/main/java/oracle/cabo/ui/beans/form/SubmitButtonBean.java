// Stand-in for the UI framework's oracle.cabo.ui.beans.form.SubmitButtonBean: submits the named
// form (wherever the button stands), posting its own name and value when it has them; without a
// script of its own it first runs the page's form check (_uixSubmit in TableProxy.js).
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
    setAttr("onclick", "return _uixSubmit('" + jsString(String.valueOf(formName)) + "')");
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
