// Stand-in for the UI framework's oracle.cabo.share.nls.LocaleContext: the locale a page is written in.
package oracle.cabo.share.nls;

import java.util.Locale;

public class LocaleContext
{
  private final Locale m_locale;

  public LocaleContext(Locale locale)
  {
    m_locale = locale;
  }

  public Locale getTranslationLocale()
  {
    return m_locale;
  }
}
