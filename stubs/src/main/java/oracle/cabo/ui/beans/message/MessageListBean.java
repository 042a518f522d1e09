// Stand-in for the UI framework's oracle.cabo.ui.beans.message.MessageListBean: a list box.
package oracle.cabo.ui.beans.message;

import oracle.cabo.ui.beans.form.ChoiceBean;

public class MessageListBean extends ChoiceBean
{
  public MessageListBean(String name)
  {
    super(name);
  }

  public void setMultiple(boolean multiple)
  {
    setAttr("multiple", Boolean.valueOf(multiple));
  }

  public void setSize(int size)
  {
    setAttr("size", Integer.valueOf(size));
  }
}
