// Stand-in for the UI framework's oracle.cabo.ui.beans.StyledTextBean: text in a style class.
package oracle.cabo.ui.beans;

public class StyledTextBean extends BaseWebBean
{
  public StyledTextBean(String styleClass)
  {
    super("span");
    setAttr("class", styleClass);
  }

  public void setText(String text)
  {
    setAttr("_text", text);
  }
}
