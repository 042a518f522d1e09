// Stand-in for the UI framework's oracle.cabo.ui.beans.message.MessageChoiceBean: a choice with
// a prompt and a tip.
package oracle.cabo.ui.beans.message;

import oracle.cabo.ui.beans.form.ChoiceBean;

public class MessageChoiceBean extends ChoiceBean
{
  public MessageChoiceBean()
  {
    super(null);
  }

  public MessageChoiceBean(String name)
  {
    super(name);
  }

  public void setName(String name)
  {
    setAttr("name", name);
  }

  public void setOnChange(String script)
  {
    setAttr("onchange", script);
  }

  public void setPrompt(String prompt)
  {
    setAttr("_prompt", prompt);
  }

  public void setTip(String tip)
  {
    setAttr("_tip", tip);
  }
}
