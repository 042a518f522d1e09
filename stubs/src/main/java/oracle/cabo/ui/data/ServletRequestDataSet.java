// Stand-in for the UI framework's oracle.cabo.ui.data.ServletRequestDataSet: the rows a table
// posted back, read as "<table>:<name>:<row>" request parameters.
package oracle.cabo.ui.data;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;

public class ServletRequestDataSet
{
  private final HttpServletRequest m_request;
  private final String m_tableName;

  public ServletRequestDataSet(HttpServletRequest request, String tableName)
  {
    m_request = request;
    m_tableName = tableName;
  }

  /** The posted table-level value "<table>:<name>". */
  public String getTableParameter(String name)
  {
    return m_request.getParameter(m_tableName + ":" + name);
  }

  public DataObject getItem(final int index)
  {
    return new DataObject()
    {
      public Object selectValue(RenderingContext context, Object select)
      {
        return m_request.getParameter(m_tableName + ":" + select + ":" + index);
      }
    };
  }
}
