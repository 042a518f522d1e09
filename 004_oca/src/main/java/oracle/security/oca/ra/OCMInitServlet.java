/*
 * Base for servlets that set up a session. GET and POST both go to doPost, which tags the thread,
 * traces every parameter with adminPasswd masked, and then calls the subclass initSession. An
 * OCMException's text is shown to the user as is, while any other exception gets a generic
 * message; both go through sendResponse.
 */
package oracle.security.oca.ra;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;

import javax.servlet.ServletException;
import javax.servlet.SingleThreadModel;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.security.oca.context.OCMContext;
import oracle.security.oca.exception.OCMException;
import oracle.security.oca.util.OCMUtility;

/**
 * SingleThreadModel keeps the container from running two requests through one instance at the same
 * time.
 */
public abstract class OCMInitServlet extends HttpServlet implements SingleThreadModel {
  protected abstract void initSession(HttpServletRequest req,
                                      HttpServletResponse resp)
      throws IOException, OCMException;
  private static String name = "OCMInitServlet";
  public void doPost(HttpServletRequest req, HttpServletResponse resp)
      throws ServletException, IOException {
      
          //Tag the current thread with the request
      OCMUtility.setThreadName(req);
      
      try
      {
        // There is no boot check here, so the tracer from OCMContext is used on every request.
        OCMContext.getTracerInstance().entering(this.name, "doPost");
        Enumeration enumeration = req.getParameterNames();
        while(enumeration.hasMoreElements())
        {
          String name = (String)enumeration.nextElement();
          String paramStr = req.getParameter(name);
          if (name.equals("adminPasswd")) {
            paramStr = "****";
          }
          OCMContext.getTracerInstance().log(10, this.name, "doPost"," Name:" + name + "-value:" + paramStr);
        }
        
        initSession(req, resp);
        OCMContext.getTracerInstance().exiting(this.name, "doPost");
      }
      catch (OCMException e)
      {
        OCMContext.getTracerInstance().log(10, this.name,"doPost", "Exception:" + e.toString());
        sendResponse(e.toString(), resp);
      }
      catch (Exception e)
      {
        OCMContext.getTracerInstance().log(10, this.name,"doPost", "Exception:" + e.toString());
        sendResponse("Internal error. Pleases contact the administrator!", resp);
      }
    }

  public void doGet(HttpServletRequest req, HttpServletResponse resp)
      throws ServletException, IOException {
      doPost(req, resp);
  }  

  /**
   * Writes str inside an h3 element; if getting the writer fails, the stack trace goes to standard
   * error.
   */
  protected void sendResponse(String str, HttpServletResponse resp) {
    try {
      PrintWriter out = resp.getWriter();
      out.println("<h3>" + str + "</h3> <br>");
      
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
