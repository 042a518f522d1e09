// Stand-in for the UI framework's oracle.cabo.ui.beans.message.MessageTextBean: a message line.
package oracle.cabo.ui.beans.message;

import oracle.cabo.ui.beans.BaseWebBean;

public class MessageTextBean extends BaseWebBean
{
  public MessageTextBean()
  {
    super("div");
  }

  public void setMessage(String message)
  {
    setAttr("_text", message);
  }
}
