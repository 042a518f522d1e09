// Stand-in for the UI framework's oracle.cabo.ui.validate.DateValidater: the date pattern a date
// field is written and checked in.
package oracle.cabo.ui.validate;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class DateValidater
{
  private final String m_pattern;

  /** pattern is a localized pattern of the default locale (SimpleDateFormat.toLocalizedPattern). */
  public DateValidater(String pattern)
  {
    m_pattern = pattern;
  }

  public DateFormat getFormat()
  {
    SimpleDateFormat format = new SimpleDateFormat();
    format.applyLocalizedPattern(m_pattern);
    return format;
  }
}
