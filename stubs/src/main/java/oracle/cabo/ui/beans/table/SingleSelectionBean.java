// Stand-in for the UI framework's oracle.cabo.ui.beans.table.SingleSelectionBean: the radio
// column of a table (posted as "table:selected", the 0-based row) and the buttons acting on the
// selected row.
package oracle.cabo.ui.beans.table;

import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.ServletRequestDataSet;

public class SingleSelectionBean extends BaseWebBean
{
  public SingleSelectionBean()
  {
    super("div");
    setAttr("class", "selectionBar");
  }

  public void setSelectedIndex(int index)
  {
    setAttr("_selectedIndex", Integer.valueOf(index));
  }

  int getSelectedIndex()
  {
    Object index = getAttr("_selectedIndex");
    return (index == null) ? -1 : ((Integer) index).intValue();
  }

  /** The posted selected row, or -1 when none was posted. */
  public static int getSelectedIndex(ServletRequestDataSet data)
  {
    String selected = data.getTableParameter("selected");
    return (selected == null || selected.length() == 0) ? -1 : Integer.parseInt(selected.trim());
  }
}
