// Stand-in for the UI framework's oracle.cabo.share.config.ApplicationConfiguration: the
// configurations of one web application.
package oracle.cabo.share.config;

import javax.servlet.ServletContext;

public class ApplicationConfiguration
{
  private final ConfigurationImpl m_default = new ConfigurationImpl("default", null);

  public static ApplicationConfiguration getInstance(ServletContext context)
  {
    String key = ApplicationConfiguration.class.getName();
    synchronized (context)
    {
      ApplicationConfiguration config = (ApplicationConfiguration) context.getAttribute(key);
      if (config == null)
      {
        config = new ApplicationConfiguration();
        context.setAttribute(key, config);
      }
      return config;
    }
  }

  public Configuration getDefault()
  {
    return m_default;
  }
}
