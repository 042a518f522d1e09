// Stand-in for the UI framework's oracle.cabo.ui.RenderingContext: where a page is written, and
// which form and table row is being written (nodes are shared between parents, so they keep no state).
package oracle.cabo.ui;

import java.io.PrintWriter;

import oracle.cabo.ui.data.DataObject;

public class RenderingContext
{
  private final PrintWriter m_out;
  private String m_formName;
  private String m_tableName;
  private int m_rowIndex = -1;
  private DataObject m_rowData;

  public RenderingContext(PrintWriter out)
  {
    m_out = out;
  }

  public void write(String html)
  {
    m_out.write(html);
  }

  public static String escape(Object text)
  {
    if (text == null)
      return "";
    String s = text.toString();
    StringBuilder b = new StringBuilder(s.length());
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      switch (c)
      {
        case '<': b.append("&lt;"); break;
        case '>': b.append("&gt;"); break;
        case '&': b.append("&amp;"); break;
        case '"': b.append("&quot;"); break;
        default: b.append(c);
      }
    }
    return b.toString();
  }

  /** Name of the form being written, or null. */
  public String getFormName()
  {
    return m_formName;
  }

  public void setFormName(String formName)
  {
    m_formName = formName;
  }

  /** Name of the table whose row is being written, or null outside table rows. */
  public String getTableName()
  {
    return m_tableName;
  }

  public int getRowIndex()
  {
    return m_rowIndex;
  }

  public DataObject getRowData()
  {
    return m_rowData;
  }

  public void setRow(String tableName, int rowIndex, DataObject rowData)
  {
    m_tableName = tableName;
    m_rowIndex = rowIndex;
    m_rowData = rowData;
  }

  /** The value of the current row under key, or null. */
  public Object selectRowValue(Object key)
  {
    return (m_rowData == null || key == null) ? null : m_rowData.selectValue(this, key);
  }
}
