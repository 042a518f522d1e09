// Stand-in for the UI framework's oracle.cabo.ui.ServletRenderingContext: renders to a servlet
// response and picks the page locale from the request and the configured locale mapper.
package oracle.cabo.ui;

import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Locale;

import javax.servlet.Servlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.bali.share.nls.ArrayAvailableLocaleMapper;
import oracle.cabo.share.config.ConfigurationImpl;
import oracle.cabo.share.nls.LocaleContext;

public class ServletRenderingContext extends RenderingContext
{
  private final HttpServletRequest m_request;
  private ConfigurationImpl m_config;

  public ServletRenderingContext(Servlet servlet, HttpServletRequest request,
                                 HttpServletResponse response, PrintWriter out,
                                 String contentType)
  {
    super(out);
    m_request = request;
  }

  public void setConfiguration(ConfigurationImpl config)
  {
    m_config = config;
  }

  public LocaleContext getLocaleContext()
  {
    ArrayAvailableLocaleMapper mapper = (m_config == null) ? null
      : (ArrayAvailableLocaleMapper) m_config.getProperty(ConfigurationImpl.TRANSLATION_LOCALE_MAPPER);
    Locale chosen = null;
    Enumeration<Locale> wanted = m_request.getLocales();
    while (chosen == null && wanted != null && wanted.hasMoreElements())
    {
      Locale l = wanted.nextElement();
      chosen = (mapper == null) ? l : mapper.match(l);
    }
    if (chosen == null)
      chosen = (mapper == null) ? Locale.getDefault() : mapper.getDefaultLocale();
    return new LocaleContext(chosen);
  }
}
