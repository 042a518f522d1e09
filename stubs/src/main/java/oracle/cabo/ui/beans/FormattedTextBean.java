// Stand-in for the UI framework's oracle.cabo.ui.beans.FormattedTextBean: text that carries its
// own simple markup (line breaks, PRE), written as given.
package oracle.cabo.ui.beans;

import oracle.cabo.ui.RenderingContext;

public class FormattedTextBean extends BaseWebBean
{
  public FormattedTextBean()
  {
    super("span");
  }

  public void setText(String text)
  {
    setAttr("_formatted", text);
  }

  protected void renderContents(RenderingContext context)
  {
    Object text = getAttr("_formatted");
    if (text != null)
      context.write(text.toString());
  }
}
