// Stand-in for the UI framework's oracle.cabo.style.CSSStyle: an inline CSS style.
package oracle.cabo.style;

import java.util.LinkedHashMap;
import java.util.Map;

public class CSSStyle
{
  private final Map<String, String> m_properties = new LinkedHashMap<String, String>();

  public void setProperty(String name, String value)
  {
    m_properties.put(name, value);
  }

  public String toString()
  {
    StringBuilder b = new StringBuilder();
    for (Map.Entry<String, String> e : m_properties.entrySet())
      b.append(e.getKey()).append(':').append(e.getValue()).append(';');
    return b.toString();
  }
}
