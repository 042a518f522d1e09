// Stand-in for the UI framework's oracle.cabo.ui.beans.layout.CellFormatBean: a table cell.
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.BaseWebBean;

public class CellFormatBean extends BaseWebBean
{
  public CellFormatBean()
  {
    super("td");
  }

  public void setHAlign(String align)
  {
    setAttr("align", align);
  }

  public void setWidth(String width)
  {
    setAttr("width", width);
  }

  public void setWrappingDisabled(boolean disabled)
  {
    setAttr("nowrap", Boolean.valueOf(disabled));
  }
}
