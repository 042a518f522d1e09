// Stand-in for the sign-on server's web server module: it hands the signed-on user's DN
// to the pages as the request header Osso-User-Dn. The user is the one named by the cookie
// OSSO_USER_DN (the DN, URL-encoded), else the DN configured with -Doca.sso.dn; a header sent by
// the client itself is never passed on. /oca/ssoLogoff drops the cookie and returns to /oca/user.
// When OCA is linked (ocactl linksso: cert_popup_url in $ORACLE_HOME/Apache/Apache/conf/osso/oca/
// osso.conf), a signed-on user without a client certificate is sent once to that pop-up page.
package stubs.host;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;

public class SignOn implements Filter
{
  public static final String HEADER = "Osso-User-Dn";
  public static final String COOKIE = "OSSO_USER_DN";
  public static final String POPUP_COOKIE = "OSSO_CERT_POPUP";

  private static String popupUrl() throws IOException
  {
    java.io.File reg = new java.io.File(System.getProperty("ORACLE_HOME"), "Apache/Apache/conf/osso/oca/osso.conf");
    if (!reg.isFile())
      return null;
    java.util.Properties p = new java.util.Properties();
    try (java.io.InputStream in = new java.io.FileInputStream(reg))
    {
      p.load(in);
    }
    return p.getProperty("cert_popup_url");
  }

  private static boolean hasCookie(HttpServletRequest request, String name)
  {
    if (request.getCookies() != null)
      for (Cookie c : request.getCookies())
        if (c.getName().equals(name))
          return true;
    return false;
  }

  public void init(FilterConfig config)
  {
  }

  public void destroy()
  {
  }

  public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain)
    throws IOException, ServletException
  {
    HttpServletRequest request = (HttpServletRequest) req;
    if (request.getServletPath().equals("/oca/ssoLogoff"))
    {
      Cookie gone = new Cookie(COOKIE, "");
      gone.setPath("/");
      gone.setMaxAge(0);
      ((HttpServletResponse) res).addCookie(gone);
      ((HttpServletResponse) res).sendRedirect("/oca/user");
      return;
    }
    // Unlike mod_osso, no one is sent to a login page: with neither cookie nor property set, the
    // request goes on and the header reads null.
    String dn = System.getProperty("oca.sso.dn");
    if (request.getCookies() != null)
    {
      for (Cookie c : request.getCookies())
      {
        if (c.getName().equals(COOKIE) && c.getValue().length() > 0)
          dn = URLDecoder.decode(c.getValue(), StandardCharsets.UTF_8.name());
      }
    }
    final String user = dn;
    String popup = popupUrl();
    if (user != null && popup != null && request.getAttribute("javax.servlet.request.X509Certificate") == null
        && !request.getRequestURI().startsWith(popup) && !hasCookie(request, POPUP_COOKIE))
    {
      Cookie shown = new Cookie(POPUP_COOKIE, "shown");
      shown.setPath("/");
      ((HttpServletResponse) res).addCookie(shown);
      ((HttpServletResponse) res).sendRedirect(popup);
      return;
    }
    chain.doFilter(new HttpServletRequestWrapper(request)
    {
      public String getHeader(String name)
      {
        return HEADER.equalsIgnoreCase(name) ? user : super.getHeader(name);
      }
    }, res);
  }
}
