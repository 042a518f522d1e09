// Stand-in for the UI framework's oracle.cabo.share.config.ConfigurationImpl: a named
// configuration that can be registered with a servlet context.
package oracle.cabo.share.config;

import javax.servlet.ServletContext;

public class ConfigurationImpl extends Configuration
{
  public static final String TRANSLATION_LOCALE_MAPPER = "translationLocaleMapper";

  private final String m_name;

  public ConfigurationImpl(String name, ConfigurationImpl parent)
  {
    super(parent);
    m_name = name;
  }

  public void putProperty(Object key, Object value)
  {
    setProperty(key, value);
  }

  public void register(ServletContext context)
  {
    context.setAttribute(ConfigurationImpl.class.getName() + "." + m_name, this);
  }
}
