// Stand-in for the UI framework's oracle.cabo.share.config.Configuration: named properties,
// looked up in a parent when not set here.
package oracle.cabo.share.config;

import java.util.HashMap;
import java.util.Map;

public class Configuration
{
  private final Configuration m_parent;
  private final Map<Object, Object> m_properties = new HashMap<Object, Object>();

  protected Configuration(Configuration parent)
  {
    m_parent = parent;
  }

  public Object getProperty(Object key)
  {
    Object value = m_properties.get(key);
    return (value == null && m_parent != null) ? m_parent.getProperty(key) : value;
  }

  protected void setProperty(Object key, Object value)
  {
    m_properties.put(key, value);
  }
}
