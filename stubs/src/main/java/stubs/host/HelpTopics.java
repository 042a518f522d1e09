// Stand-in for the online help application the menus link at /oca/help/?topic=<topic id>: it shows
// the help folder's page of the topic ($ORACLE_HOME/oca/help/en/<topic id>.html) through the OCA
// help servlet (/oca/OCAHelp?HELP_FILE=...), and the help home page for a topic without a page.
package stubs.host;

import java.io.File;
import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class HelpTopics extends HttpServlet
{
  protected void doGet(HttpServletRequest req, HttpServletResponse res)
    throws ServletException, IOException
  {
    String page = req.getParameter("topic") + ".html";
    boolean found = page.matches("[\\w-]+\\.html")
        && new File(System.getProperty("ORACLE_HOME"), "oca/help/en/" + page).isFile();
    req.getRequestDispatcher("/oca/OCAHelp" + (found ? "?HELP_FILE=" + page : "")).forward(req, res);
  }
}
