// Stand-in for oracle.bali.share.nls.ArrayAvailableLocaleMapper (UI framework share library): maps a wanted
// locale to the best of a fixed list of available locales.
package oracle.bali.share.nls;

import java.util.Locale;

public class ArrayAvailableLocaleMapper
{
  private final Locale[] m_locales;
  private final Locale m_default;

  public ArrayAvailableLocaleMapper(Locale[] locales, Locale defaultLocale)
  {
    m_locales = locales;
    m_default = defaultLocale;
  }

  /** The available locale equal to wanted, else one of its language, else null. */
  public Locale match(Locale wanted)
  {
    Locale sameLanguage = null;
    for (Locale l : m_locales)
    {
      if (l.equals(wanted))
        return l;
      if (sameLanguage == null && l.getLanguage().equals(wanted.getLanguage()))
        sameLanguage = l;
    }
    return sameLanguage;
  }

  public Locale getDefaultLocale()
  {
    return m_default;
  }
}
