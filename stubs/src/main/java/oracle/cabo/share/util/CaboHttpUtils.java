// Stand-in for the UI framework's oracle.cabo.share.util.CaboHttpUtils: the locale a request asks for.
package oracle.cabo.share.util;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

public class CaboHttpUtils
{
  public static Locale determineLocale(HttpServletRequest request)
  {
    return request.getLocale();
  }
}
