// Stand-in for the UI framework's oracle.cabo.ui.beans.ImageBean: an IMG element.
package oracle.cabo.ui.beans;

public class ImageBean extends BaseWebBean
{
  public ImageBean(String source)
  {
    this(source, "");
  }

  public ImageBean(String source, String shortDesc)
  {
    super("img");
    setAttr("src", source);
    setAttr("alt", shortDesc);
  }
}
