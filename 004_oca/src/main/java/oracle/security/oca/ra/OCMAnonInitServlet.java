package oracle.security.oca.ra;

import java.io.IOException;
import java.util.Enumeration;

import javax.servlet.ServletException;
import javax.servlet.SingleThreadModel;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.security.oca.context.OCMContext;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.screens.OCMUserPages;
import oracle.security.oca.util.OCMUtility;

/**
   OCMAnonInitServlet intializes the anonymous login session.
*/

public class OCMAnonInitServlet
    extends HttpServlet implements SingleThreadModel
{
    /**
     * SingleThreadModel makes the container call one instance from one thread at a time.
     */
    private static String name = "OCMAnonInitServlet";
    /**
       Processes the HttpServletRequest for anonymous login.
       @param httpReq An HttpServletRequest instance.
       @param httpResp An HttpServletResponse instance.
    */
    public void doPost (HttpServletRequest httpReq,
                         HttpServletResponse httpResp)
                          throws ServletException, IOException 
    {
        OCMContext.getTracerInstance().entering(name, "doPost");
        OCMUtility.setThreadName (httpReq);

		// Every request parameter, including any secret values, is written to the trace at level
		// 10.
		Enumeration paramNames = httpReq.getParameterNames();
		while(paramNames.hasMoreElements())
		{
			String paramName = (String) paramNames.nextElement();
			String value = httpReq.getParameter(paramName);
            OCMContext.getTracerInstance().
                log(10, name, "doPost", " Name:" +
                    paramName + "-value:"+ value);
		}

		// an existing session is invalidated and replaced by a new one

		HttpSession session = httpReq.getSession();
		// A reused session is invalidated so that an anonymous login never inherits attributes
		// such as "userType" or "SSODN" from an earlier login.
		if (!session.isNew ())
		{
            OCMContext.getTracerInstance().
                log(10, name, "doPost",
                    "Session already exists");
            session.invalidate ();

            // create a new session
            httpReq.getSession();
            // The thread name is set again because it is derived from the request, whose session
            // has just been replaced.
            OCMUtility.setThreadName (httpReq);
            OCMContext.getTracerInstance().
                log(10, name, "doPost",
                "Old session refreshed");
		}
        else
        {
            OCMContext.getTracerInstance().
                log(10, name, "doPost", "Session is new");
        }
        OCMRequest ocmReq = new OCMRequest();
        ocmReq.setHttpReq(httpReq);
        ocmReq.setHttpResp(httpResp);
        OCMUserPages.renderMarlinScreen (this, ocmReq);
    }
  
    /**
       Processes the GET requests for anonymous login.
       @param httpReq An HttpServletRequest instance.
       @param httpResp An HttpServletResponse instance.
    */
    public void doGet(HttpServletRequest httpReq, HttpServletResponse httpResp)
                                              throws ServletException, IOException 
    {
        // GET and POST are handled identically.
        doPost (httpReq, httpResp);
    }
}
