// Stand-in for the UI framework's oracle.cabo.ui.beans.message.MessageStyledTextBean: a label or
// read-only text, with an optional required mark, inline style and tip.
package oracle.cabo.ui.beans.message;

import oracle.cabo.style.CSSStyle;
import oracle.cabo.ui.beans.BaseWebBean;

public class MessageStyledTextBean extends BaseWebBean
{
  public MessageStyledTextBean()
  {
    super("span");
  }

  /** id names the bean; the screens always set the text after. */
  public MessageStyledTextBean(String id)
  {
    this();
  }

  public void setText(String text)
  {
    setAttr("_text", text);
  }

  /** "yes" shows the required mark. */
  public void setRequired(String required)
  {
    setAttr("_required", "yes".equals(required) ? required : null);
  }

  public void setInlineStyle(CSSStyle style)
  {
    setAttr("style", style.toString());
  }

  public void setTip(String tip)
  {
    setAttr("_tip", tip);
  }
}
