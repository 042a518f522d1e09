// Stand-in for the UI framework's oracle.cabo.ui.beans.table.AddTableRowBean: a button under a
// table that submits the table's form to get another row.
package oracle.cabo.ui.beans.table;

import oracle.cabo.ui.beans.BaseWebBean;

public class AddTableRowBean extends BaseWebBean
{
  public AddTableRowBean()
  {
    super("button");
    setAttr("type", "submit");
    setAttr("_text", "Add Another Row");
  }

  public void setRows(int rows)
  {
    setAttr("_rows", Integer.valueOf(rows));
  }
}
