/*
 * Builds three pages of the web UI with the OCMUserPages and OCMTableRender builders, renders each
 * to HTML and asserts on the markup a browser would send back: links, form start tags, hidden
 * request fields and table row inputs. Each page renders against a proxied HttpServletRequest that
 * answers only the calls the renderer needs. Admin settings come from a map-backed OCMXMLUtility
 * that configure installs once in OCMContext before any test runs. The render helper then writes
 * the page through a ServletRenderingContext into a string that each test searches with plain
 * substring checks or a regular expression.
 */
package oracle.security.oca.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import com.ixvetro.cert.X500Name;

import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.PageLayoutBean;
import oracle.security.oca.context.OCMContext;
import oracle.security.oca.db.OCMCertReqDBEntry;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.xml.OCMXMLUtility;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Renders the user home page, the manual enrollment form and the admin request table to HTML and
 * checks what the browser would post back to the servlets.
 */
public class OCMScreensRenderTest
{
  /** The admin settings the pages read (the stored configuration needs the database). */
  @BeforeClass
  public static void configure() throws Exception
  {
    // Only these four keys have values. Any other setting a page asks for reads as the empty
    // string.
    final Map<String, String> settings = new HashMap<String, String>();
    settings.put("DEFAULT-CERT-USAGE", "1");
    settings.put("ENABLE-SSO-USERS", "OFF");
    settings.put("ENABLE-SSL-USERS", "OFF");
    settings.put("SSL-SERVER-PORT", "4443");
    // The anonymous subclass overrides only getAdminConfigInformation, so the pages read the map
    // instead of the stored configuration.
    OCMContext.setXMLUtility(new OCMXMLUtility("unused")
    {
      public String getAdminConfigInformation(String name)
      {
        return settings.containsKey(name) ? settings.get(name) : "";
      }
    });
  }

  private static HttpServletRequest request(final Map<String, String> params)
  {
    // A dynamic proxy implements the whole interface, while the handler below answers only the
    // calls the renderer makes.
    return (HttpServletRequest) Proxy.newProxyInstance(
      OCMScreensRenderTest.class.getClassLoader(), new Class[] { HttpServletRequest.class },
      (proxy, method, args) -> {
        // Methods are matched by name only, so every overload of a name gets the same answer.
        switch (method.getName())
        {
          case "getParameter": return params.get(args[0]);
          case "getParameterNames": return Collections.enumeration(params.keySet());
          // Only a User-Agent lookup, in any letter case, gets a value, so browser checks in the
          // pages see a Mozilla string.
          case "getHeader": return "user-agent".equalsIgnoreCase((String) args[0]) ? "Mozilla/5.0" : null;
          case "getLocale": return Locale.US;
          case "getLocales": return Collections.enumeration(Collections.singletonList(Locale.US));
          case "getServerName": return "localhost";
          // getServerPort returns an int, so it needs a real value: a proxy handler returning null
          // for a primitive return type throws NullPointerException.
          case "getServerPort": return 8080;
          // The session is a second proxy that returns null for every call. It works only while
          // the pages call session methods that return objects, since a primitive return would
          // throw.
          case "getSession": return Proxy.newProxyInstance(OCMScreensRenderTest.class.getClassLoader(),
                                   new Class[] { HttpSession.class }, (p, m, a) -> null);
          // Every other request method yields null, so a page reading, for example, a cookie or an
          // attribute sees none.
          default: return null;
        }
      });
  }

  private static String render(UINode node, HttpServletRequest req)
  {
    StringWriter out = new StringWriter();
    // The rendered HTML goes into the StringWriter, which the method returns once render has
    // finished.
    node.render(new ServletRenderingContext(null, req, null, new PrintWriter(out), "text/html"));
    return out.toString();
  }

  private static PageLayoutBean page(String builder, Class<?>[] types, Object... args) throws Exception
  {
    // getDeclaredMethod finds the builder even when it is private. setAccessible then lets invoke
    // call it, and the null target means it must be static.
    Method m = OCMUserPages.class.getDeclaredMethod(builder, types);
    m.setAccessible(true);
    return (PageLayoutBean) m.invoke(null, args);
  }

  /** The start tag of the form named name. */
  private static String form(String html, String name)
  {
    // The name is inserted into the pattern unquoted and must follow a space. Only the first
    // matching start tag is returned.
    Matcher m = Pattern.compile("<form[^>]* name=\"" + name + "\"[^>]*>").matcher(html);
    assertTrue("no form " + name, m.find());
    return m.group();
  }

  @Test
  public void homePageLinksTheUserServlets() throws Exception
  {
    // With no parameters posted, the home page still renders from the settings alone.
    OCMRequest req = new OCMRequest(request(new HashMap<String, String>()), null, null);
    String html = render(page("getUserHomePage", new Class[] { PageLayoutBean.class, OCMRequest.class },
                              new PageLayoutBean(), req), req.getHttpReq());
    // Links carry the /oca context path, which the servlets are mapped under.
    assertTrue(html, html.contains("href=\"/oca/certImport\""));
    assertTrue(html, html.contains("src=\"/oca/images/bullet.gif\""));
  }

  @Test
  public void manualEnrollmentFormPostsTheRequestFields() throws Exception
  {
    OCMRequest req = new OCMRequest(request(new HashMap<String, String>()), null, null);
    // The builder gets the form name, the User-Agent string and false as its last flag. The form
    // name is passed in, not fixed, by this builder.
    PageLayoutBean layout = page("getUserEnrollManualAuth",
      new Class[] { OCMRequest.class, String.class, String.class, PageLayoutBean.class, boolean.class },
      req, "FUEnManAuth", "Mozilla/5.0", new PageLayoutBean(), false);
    String html = render(layout, req.getHttpReq());
    // The start tag must hold both the anonymous servlet as action and POST as method.
    String start = form(html, "FUEnManAuth");
    assertTrue(start, start.contains("action=\"/oca/anonServlet\"") && start.contains("method=\"POST\""));
    // The posted form name gains a Sub suffix, and request type and sub type tell OCMRequest which
    // request class to build.
    for (String field : new String[] { "name=\"FORM_NAME\" value=\"FUEnManAuthSub\"",
                                       "name=\"requestType\" value=\"enrollment\"",
                                       "name=\"requestSubType\" value=\"manualRequestType\"",
                                       "name=\"ACTION_TYPE\" value=\"MAN_AUTH_EN\"",
                                       "name=\"CN\"", "name=\"certUsage\"", "name=\"validity\"",
                                       "name=\"requestorComments\"" })
      assertTrue(field, html.contains(field));
    // The submit button sits outside or apart from the form and names it through the HTML form
    // attribute.
    assertTrue(html, html.contains("<button type=\"submit\" form=\"FUEnManAuth\""));
  }

  @Test
  public void requestTableRowsPostTheirSerialNumbers() throws Exception
  {
    Map<String, String> params = new HashMap<String, String>();
    params.put("requestType", "retrieval");
    params.put("requestSubType", "adminCertReq");
    OCMRequest req = new OCMRequest(request(params), null, null);
    Vector<OCMCertReqDBEntry> entries = new Vector<OCMCertReqDBEntry>();
    // Two entries: row 0 pending with no serial number, row 1 certified with serial number 4711.
    for (int i = 0; i < 2; i++)
    {
      OCMCertReqDBEntry entry = new OCMCertReqDBEntry();
      entry.setSubject(new X500Name("CN=user" + i + ",O=Example"));
      entry.setID("10" + i);
      entry.setSubmitDate(new Date());
      entry.setCertType("client");
      entry.setStatusCode(i == 0 ? OCMCertReqDBEntry.PENDING : OCMCertReqDBEntry.CERTIFIED);
      entry.setSerialNo(i == 0 ? null : "4711");
      entries.add(entry);
    }
    // The table builder reads its rows from the request value stored under Result.
    req.getIRequest().set("Result", entries);

    String html = render(OCMTableRender.getRequestsTable(req, "ISSUANCE_REQUEST", "FAInterf", "ADMIN"),
                         req.getHttpReq());
    // The SERIAL_NUMBER inputs carry each entry's ID, 100 and 101, not the certificate serial
    // number, and are suffixed by row index.
    assertTrue(html, html.contains("name=\"OCMResultsTable:SERIAL_NUMBER:0\" value=\"100\""));
    assertTrue(html, html.contains("name=\"OCMResultsTable:SERIAL_NUMBER:1\" value=\"101\""));
    // Row 0 is the preselected radio choice.
    assertTrue(html, html.contains("name=\"OCMResultsTable:selected\" value=\"0\" checked"));
    assertTrue(html, html.contains("name=\"OCMResultsTable:length\" value=\"2\""));
    // Both forms are accepted because the apostrophes may be escaped as &#39; or left raw.
    assertTrue(html, html.contains("href=\"javascript:clickCertificateLinkData(&#39;FAInterf&#39;, &#39;4711&#39;, &#39;ADMIN&#39;);\"")
               || html.contains("href=\"javascript:clickCertificateLinkData('FAInterf', '4711', 'ADMIN');\""));
    // Splitting on the function name yields one more piece than there are occurrences, so 1 means
    // a single certificate link: only the entry with serial number 4711 gets one, not the pending
    // row with a null serial.
    assertEquals(1, html.split("clickCertificateLinkData").length - 1);
    assertTrue(html, html.contains("onclick=\"javascript:submitRequestData('FAInterf', 'APPROVE',"));
  }
}
