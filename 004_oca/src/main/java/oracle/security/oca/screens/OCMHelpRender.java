/*
 * Renders help pages for the web interface. renderMarlinScreen writes the content type, the
 * stylesheet, the HTML tag and the title. It then renders a white body holding the layout from
 * getHelpPageLayout, adds the screen scripts and closes the response. getHelpPageLayout maps
 * FORM_NAME through helpHTMLFiles to a help file, or accepts a bare HELP_FILE name when no form
 * name is sent. It reads that file from ORACLE_HOME/oca/help/en and embeds it raw. Except for the
 * CPS page, it adds global buttons linking to a contents page and a glossary, chosen for either
 * admin or end-user help.
 */
package oracle.security.oca.screens;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;

import javax.servlet.Servlet;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.beans.BodyBean;
import oracle.cabo.ui.beans.RawTextBean;
import oracle.cabo.ui.beans.StyleSheetBean;
import oracle.cabo.ui.beans.layout.PageLayoutBean;
import oracle.cabo.ui.beans.nav.GlobalButtonBarBean;
import oracle.cabo.ui.beans.nav.GlobalButtonBean;
import oracle.security.oca.context.OCMTrace;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.util.OCMStrings;
import oracle.security.oca.util.OCMUtility;

public class OCMHelpRender
{
  /**
   * Each row pairs a form name with a file in the help directory. A lookup takes the first row
   * whose name matches exactly.
   */
  private static String[][] helpHTMLFiles = {
   {"FUCertAuth","ocaee_cs_authen_page.html"},
   {"FUCertSSOAuth","ocaee_cs_user_cert_sso.html"},
   {"FUCertSSLAuth","ocaee_cs_user_cert_ssl.html"},
   {"FUEnManAuth","ocaee_cs_cert_req_manual.html"},
   {"FUEnManAuthAdv","ocaee_cs_requestadvanced_dn.html"},
   {"FUEnSSLAuth","ocaee_cs_ssl_request_form.html"},
   {"FUEnSSOAuth","ocaee_cs_sso_request.html"},
   {"FUSrvCert","ocaee_cs_serversubca_page.html"},
   {"FSrvEn","ocaee_cs_serversubca_request.html"},
   {"FUCertManAuth","ocaee_cs_user_cert_manual.html"},
   {"FUDwnCACert","ocaee_cs_ca_download.html"},
   {"FUDwnCRL","ocaee_cs_crt_rvk_list.html"},
   {"FSearchAdv","ocaee_cs_advansearchform.html"},
   {"FAWAdmRevoke","ocadmin_cs_self_revoke.html"},
   {"FAWAdminEn","ocaadmin_cs_web_enroll.html"},
   {"FAWAdmEnAdv","ocaadmin_cs_adv_enroll.html"},
   {"FAInterf","ocaadmin_cs_certificate_man.html"},
   {"FATabActAPPROVE","ocaadmin_cs_certapprove.html"},
   {"FATabActREJECT","ocaadmin_cs_cert_reject.html"},
   {"OCA_ADMIN_HOME","ocadmin_cs_intro_oca_interface.html"},
   {"OCA_CA_CPS","oca_cps.html"},
   {"FAInterfFSearchAdv","ocaadmin_cs_advansearchform.html"},
   {"FAUpdCrl","ocaadmin_cs_update_crl.html"}
  };

  public static void renderMarlinScreen(Servlet servlet, OCMRequest req)
                     throws IOException
  {
    OCMTrace.entering("OCMHelpRender","renderMarlinScreen");

    // The content type is set before getWriter, so the writer is created for text/html.
    req.getHttpResp().setContentType("text/html");

    PrintWriter writer = req.getHttpResp().getWriter();

    ServletRenderingContext renderingContext =
      new ServletRenderingContext(servlet, req.getHttpReq(),
                                  req.getHttpResp(), writer, "text/html");

    StyleSheetBean.sharedInstance(
                                  ).render(renderingContext);


    writer.println("<HTML LANG=\"en,us\">");

    writer.println("<TITLE>"+OCMStrings.getString(
                           "OCAUITitle")+"</TITLE>");
  BodyBean body = new BodyBean();

  // getHelpPageLayout throws IOException if the help file cannot be opened or read; by then only
  // the stylesheet and head lines have been written.
  body.addIndexedChild(getHelpPageLayout(req));

    // render the help page on a white background
    body.setAttributeValue(AttributeKey.getAttributeKey("BGCOLOR"), "WHITE");

  body.render(renderingContext);
  OCMScreenScripts.getScreenScripting(req, writer);


    // close the HTML page
    writer.println("</HTML>");

    // Flushing and closing the writer ends the response, so nothing can be written after this.
    writer.flush();
    writer.close();
    OCMTrace.exiting("OCMHelpRender","renderMarlinScreen");
  }

  private static PageLayoutBean getHelpPageLayout(OCMRequest req)
                                   throws IOException
  {
    OCMTrace.entering("OCMHelpRender","getHelpPageLayout");
    PageLayoutBean helpPage = OCMMenuRender.getEmptyMenu();
    String formName = req.getHttpReq().getParameter("FORM_NAME");
    String helpFile = req.getHttpReq().getParameter("HELP_FILE");
    if (formName != null)
    {
      // Every advanced search form maps to one of two help entries, for example "FAUserFSearchAdv"
      // becomes "FAInterfFSearchAdv" and "FUFSearchAdv" becomes "FSearchAdv".
      if (formName.endsWith("FSearchAdv"))
      {
        if (formName.startsWith("FA"))
          formName = "FAInterfFSearchAdv";
        else
          formName = "FSearchAdv";
      }
    }
    String html_file = null;
    if (formName != null)
    {
      for (int i=0;i<helpHTMLFiles.length;i++)
      {
        if (formName.equals(helpHTMLFiles[i][0]))
        {
          html_file = helpHTMLFiles[i][1];
          break;
        }
      }
    }
    else
    {
        // HELP_FILE is only read when FORM_NAME is absent. Names containing "..", '/' or '\\' are
        // dropped, so only files directly inside the help directory can be named.
        html_file = req.getHttpReq().getParameter("HELP_FILE");
        // only plain file names inside the help directory are allowed
        if (html_file != null && (html_file.indexOf("..") != -1 ||
            html_file.indexOf('/') != -1 || html_file.indexOf('\\') != -1))
          html_file = null;
    }

    // Fallbacks: an unmapped admin name (prefix "FA" or OCA_ADMIN_HOME) gets the admin intro, and
    // a missing form name gets the end-user home page. Other unmapped names stay null here.
    if (html_file == null)
    {
      if (formName != null)
      {
        if (formName.startsWith("FA") || formName.equals("OCA_ADMIN_HOME"))
          html_file = "ocadmin_cs_intro_oca_interface.html";
      }
      else
         html_file = "ocaee_cs_home_page.html";
    }
    // So any remaining unmapped user form falls back to the end-user home page.
    if (html_file == null)
      html_file = "ocaee_cs_home_page.html";

    String path = System.getProperty("ORACLE_HOME")+"/oca/help/en/"+html_file;
    // *** WARNING: ORACLE_HOME has to be set..
    String filename=path;
    try
    {
      // If createFilePath throws, the path built above is used unchanged.
      filename=OCMUtility.createFilePath(path);
    }
    catch (Exception ex){}

    // The whole file is read into one buffer sized from its length and decoded with the platform
    // default charset. A missing file throws IOException out of this method.
    RandomAccessFile input_file = new RandomAccessFile(filename,"r");
    byte[] buffer = new byte[(int) input_file.length()];
    input_file.read(buffer, 0, (int)input_file.length());
    String html_text = new String(buffer);
    buffer = null;

    // RawTextBean puts the help HTML into the page as it is, without escaping.
    helpPage.addIndexedChild(new RawTextBean(html_text));
    input_file.close();

   // The CPS page is shown without the contents and glossary buttons.
   if (formName == null || ! formName.equals("OCA_CA_CPS"))
   {
    // put down the location of various global buttons
    String strHome = System.getProperty("ORACLE_HOME");
    String homeIcon = strHome + "/j2ee/oca/applications/" +
                           "ocaapp/oca/images/home.gif";
    String globalHelpIcon = strHome +  "/j2ee/oca/applications/" +
                           "ocaapp/oca/images/help.gif";;
    String homeImage = OCMStrings.getString(
                         "OCAUIGlobalHomeButton");
    String gloButton = OCMStrings.getString(
                         "OCAUIGlobalGlosButton");
    String tableContents =null;
    String glossary =null;

    String tempString = null;

    // With no form name, a HELP_FILE starting with "ocaee" selects the end-user contents and any
    // other name selects the admin contents; with neither parameter, the end-user contents is
    // used.
    if (formName == null)
    {
      if (helpFile != null)
      {
        if (helpFile.startsWith("ocaee"))
          tempString = "ocaee_contents.html";
        else
          tempString = "ocaadmin_toc.html";
      }
      else
         tempString = "ocaee_contents.html";
      tableContents = tempString;
      glossary = "ocaee_glossary.html";
    }
    else if (formName.startsWith("FA") ||
        formName.equals("OCA_ADMIN_HOME"))
    {
      tableContents = "ocaadmin_toc.html";
      glossary = "ocaadmin_glossary.html";
    }
    else
    {
      tableContents = "ocaee_contents.html";
      glossary = "ocaee_glossary.html";
    }

    GlobalButtonBarBean helpButtons = new GlobalButtonBarBean();

    // Both buttons link to /oca/OCAHelp with only HELP_FILE set, so they come back through the
    // no-form-name branch above and stay within the same audience's help.
    GlobalButtonBean tocButton = new GlobalButtonBean(homeImage,
                                   homeIcon,
                                   "/oca/OCAHelp?HELP_FILE="+tableContents);
    GlobalButtonBean gloosButton = new GlobalButtonBean(gloButton,
                                   globalHelpIcon,
                                   "/oca/OCAHelp?HELP_FILE="+glossary);


    helpButtons.addIndexedChild(tocButton);
    helpButtons.addIndexedChild(gloosButton);

    // add the help buttons to the PageLayoutBean
    helpPage.setGlobalButtons(helpButtons);
   }
    OCMTrace.exiting("OCMHelpRender","getHelpPageLayout");
    return helpPage;
  }


}
