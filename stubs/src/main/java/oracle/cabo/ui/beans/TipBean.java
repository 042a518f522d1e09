// Stand-in for the UI framework's oracle.cabo.ui.beans.TipBean: a tip line.
package oracle.cabo.ui.beans;

public class TipBean extends BaseWebBean
{
  public TipBean(String text)
  {
    super("div");
    setAttr("class", "tip");
    setAttr("_text", text);
  }
}
