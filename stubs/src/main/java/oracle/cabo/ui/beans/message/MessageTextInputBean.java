// Stand-in for the UI framework's oracle.cabo.ui.beans.message.MessageTextInputBean: a text
// field (a text area when it has more than one row), with a prompt and a tip.
package oracle.cabo.ui.beans.message;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.beans.BaseWebBean;

public class MessageTextInputBean extends BaseWebBean
{
  public MessageTextInputBean(String name)
  {
    super(null);
    setAttr("type", "text");
    setAttr("name", name);
  }

  public MessageTextInputBean(String name, String text, int columns, int rows)
  {
    this(name);
    setText(text);
    setColumns(columns);
    setRows(rows);
  }

  public void setText(String text)
  {
    setAttr("value", text);
  }

  public void setTextBinding(Integer key)
  {
    setBinding("value", key);
  }

  public void setColumns(int columns)
  {
    setAttr("size", Integer.valueOf(columns));
    setAttr("cols", Integer.valueOf(columns));
  }

  public void setRows(int rows)
  {
    setAttr("rows", Integer.valueOf(rows));
  }

  public void setMaximumLength(int length)
  {
    setAttr("maxlength", Integer.valueOf(length));
  }

  public void setSecret(boolean secret)
  {
    setAttr("type", secret ? "password" : "text");
  }

  public void setDisabled(boolean disabled)
  {
    setAttr("disabled", Boolean.valueOf(disabled));
  }

  public void setOnBlur(String script)
  {
    setAttr("onblur", script);
  }

  /** "error" marks the field as in error. */
  public void setMessageType(String type)
  {
    setAttr("class", type);
  }

  public void setPrompt(String prompt)
  {
    setAttr("_prompt", prompt);
  }

  public void setTip(String tip)
  {
    setAttr("_tip", tip);
  }

  protected void renderContents(RenderingContext context)
  {
    Object rows = getAttr("rows");
    if (rows != null && ((Integer) rows).intValue() > 1)
    {
      writeStart(context, "textarea", "type", "value", "size", "maxlength");
      context.write(RenderingContext.escape(getValue(context, "value")) + "</textarea>");
    }
    else
      writeStart(context, "input", "rows", "cols");
  }
}
