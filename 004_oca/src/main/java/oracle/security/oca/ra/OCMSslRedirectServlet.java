/*
 * Moves any request onto https. It rebuilds the incoming parameters into a query string and
 * redirects to /oca/ssl/sslInitServlet on the configured SSL port, so the next step runs in the
 * SSL scheme. GET is handled exactly as POST.
 */
package oracle.security.oca.ra;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Enumeration;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.security.oca.context.OCMContext;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.screens.OCMRenderScreen;
import oracle.security.oca.util.OCMStrings;
import oracle.security.oca.util.OCMUtility;

public class OCMSslRedirectServlet extends HttpServlet
{
   private static String name = "OCMSslRedirecServlet";
   public void doPost(HttpServletRequest req, HttpServletResponse res)
         throws javax.servlet.ServletException,java.io.IOException
   {
      OCMUtility.setThreadName(req);
      OCMRequest ocmReq = new OCMRequest(req, res, this);

      // Before the context is initialized, no configuration can be read, so an error screen is
      // rendered instead of a redirect.
      if(!OCMContext.isInitialized())
      {
         // Admin configuration file is not loaded
         ocmReq.setStatus( OCMRequest.RA_ERROR);
         ocmReq.setResult( OCMStrings.getString("OCAUIBootStrapNotInit"));
         OCMRenderScreen.renderMarlinScreen(this,ocmReq);
         return;
      }

      /**
       * This servlet would be used to redirect the page to SSL port
       * so that all the data would be retrieved in the same scheme
       */

      OCMContext.getTracerInstance().entering( name, "doPost" );

      String params = null;
      String  name = null;
      String  value= null;

      // Read all the parameters and formulate the parameter string
      Enumeration e = req.getParameterNames();
      boolean first = true;
      // Each parameter contributes only its first value, with name and value URL-encoded and pairs
      // joined by &. For example, a=1 and b=x y give a=1&b=x+y.
      while(e.hasMoreElements())
      {
          if(first)
          {
             name = (String)e.nextElement();
             value = req.getParameter(name);
             params = URLEncoder.encode(name,"UTF-8")+"="+URLEncoder.encode(value,"UTF-8");
             first = false;
          }
          else
          {
             name = (String)e.nextElement();
             value = req.getParameter(name);
             params = params+"&"+URLEncoder.encode(name,"UTF-8")+"="+URLEncoder.encode(value,"UTF-8");
          }
      }


      String servername = req.getServerName();
      // The port is taken from the SSL-PORT configuration entry rather than from the request,
      // whose own port need not be the SSL one.
      String sslPort    = OCMContext.getXMLUtility().getAdminConfigInformation("SSL-PORT");

      // BigIP host and port override the configured ones
      String bigipHost = OCMContext.getXMLUtility().getAdminConfigInformation("BIGIP-HOST");
      String bigipSslPort = OCMContext.getXMLUtility().getAdminConfigInformation("BIGIP-SSL-PORT");

      // BIGIP-HOST and BIGIP-SSL-PORT replace host and port only when both are set.
      if((bigipHost!=null) && (bigipSslPort!=null))
      {
          OCMContext.getTracerInstance().log(10, name, "doPost", "BigIP is ON");
          servername = bigipHost;
          sslPort = bigipSslPort;
      }
      else
      {
          OCMContext.getTracerInstance().log(10, name, "doPost", "BigIP is OFF");
      }

      String dest = "https://"+servername+":"+sslPort+"/oca/ssl/sslInitServlet?"+params;
      res.sendRedirect(dest);
      OCMContext.getTracerInstance().log(10, name, "doPost", "Redirected to "+dest);
      OCMContext.getTracerInstance().exiting( name, "doPost" );
   }

   public void doGet(HttpServletRequest req, HttpServletResponse res)
         throws ServletException, IOException
   {
      doPost(req, res);
   }
}
