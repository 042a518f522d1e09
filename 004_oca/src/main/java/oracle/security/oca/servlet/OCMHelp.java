/*
 * Renders the help screen for GET and POST alike, wrapping the HTTP request and response in an
 * OCMRequest for OCMRenderScreen.
 */
package oracle.security.oca.servlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.screens.OCMRenderScreen;
import oracle.security.oca.util.OCMUtility;

/**
 * This servlet handles GET requests to display Help screen
 * 
 */
public class OCMHelp extends HttpServlet
{
    /**
    * This method handles HTTP POST requests
    */
    public void doPost(HttpServletRequest request, HttpServletResponse response)
                throws ServletException, IOException
    {

        // setThreadName runs before the screen is built, as it does in the other servlets here.
        OCMUtility.setThreadName(request);
        // The no-argument OCMRequest carries only the HTTP objects; no status or result is set, so
        // the help screen is drawn without either.
        OCMRequest ocmRequest = new OCMRequest();
        ocmRequest.setHttpReq(request);
        ocmRequest.setHttpResp(response);
        OCMRenderScreen.renderOCAHelp(this, ocmRequest);
    }
    /**
    * This method handles HTTP GET requests
    */
    public void doGet(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {
        doPost(request, response);
    }
}
