/*
 * Shared request handling for the RA servlets. doPost logs the request parameters and rejects SSL
 * or SSO form posts when that login mode is switched off in the admin config or no requestor DN
 * was sent. Certificate import and download requests are written straight back to the client. Any
 * other request goes through the subclass preprocess hook, an OCMRa run against the CA service,
 * postprocess and the Marlin screen renderer. Subclasses supply preprocess and the servlet name,
 * and can call the helpers for PKCS10 decoding, DN validation and reading DNs from client
 * certificates or SSO headers.
 */
package oracle.security.oca.ra;

import com.ixvetro.cert.CertificateRequest;
import com.ixvetro.cert.X500Name;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.security.cert.X509Certificate;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.mail.internet.MimeUtility;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.SingleThreadModel;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.security.oca.ca.OCMCAService;
import oracle.security.oca.context.OCMContext;
import oracle.security.oca.exception.OCMException;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.screens.OCMPageUtils;
import oracle.security.oca.screens.OCMRenderScreen;
import oracle.security.oca.util.OCMStrings;
import oracle.security.oca.util.OCMUtility;
import oracle.security.oca.xml.OCMXMLUtility;


/**
 * Implements SingleThreadModel, so the container never runs two requests through one instance at
 * the same time; mCAService is per-instance state.
 */
public abstract class OCMCommonServlet
  extends HttpServlet
  implements SingleThreadModel
{
  /**
   * Subclass hook run before OCMRa. Returning false lets the RA run. Returning true stops normal
   * processing, and doPost then acts only on a first vector element of changeAuth, the shape
   * checkGui produces.
   */
  protected abstract boolean preprocess(OCMRequest ocmrequest, Vector vector)
    throws OCMException, IOException;

  /**
   * Empty by default; it is called after OCMRa.process and before the screen is rendered, so an
   * override sees the status and result the RA left on ocmrequest.
   */
  protected void postprocess(OCMRequest ocmrequest)
  {
  }

  /**
   * Appended in parentheses to the messages that sendResponse writes.
   */
  protected abstract String getOCMServletName();

  /**
   * Stays null until init runs after the context reports it is initialized; doPost calls init
   * again on later requests while it is still null.
   */
  private OCMCAService mCAService = null;
  private static String name = "OCMCommonServlet";
  
  /**
   * The container calls this once, and doPost calls it again while mCAService is null, so the
   * service appears on the first request after boot.
   */
  public void init() throws ServletException {
    if(OCMContext.isInitialized())
      mCAService = new OCMCAService();
  }

  public void doGet(HttpServletRequest req, HttpServletResponse resp)
      throws ServletException, IOException {
      doPost(req, resp);
  }  

  public void doPost(HttpServletRequest req, HttpServletResponse resp)
      throws ServletException, IOException
  {
    // Before boot the only work done is rendering the screen; even the tracer calls below are
    // skipped.
    if(!OCMContext.isInitialized())
    {
      //not booted yet: show the marlin screen only
      OCMRenderScreen.renderMarlinScreen(this, new OCMRequest(req, resp, 
                                                              this));
      return;
    }
    if(mCAService == null)
      init();
    OCMContext.getTracerInstance().entering(name, "doPost");
    
    //Tag the current thread with the request
    OCMUtility.setThreadName(req);

    // Traces every request parameter, masking only adminPasswd; all other values, including
    // certificate and PKCS10 data, are logged as sent.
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
    
    try
    {
      OCMRequest ocmreq = new OCMRequest(req, resp, this);
      String formname=ocmreq.getHttpReq().getParameter("FORM_NAME");
      String dn = ocmreq.getHttpReq().getParameter("requestorID");
      String errMsg=null;
      boolean ssl=false;
      String requestType=null;
      boolean flowCheck=false;
      // flowCheck is set for any requestType containing import or download, which lets such
      // requests pass the SSL and SSO checks below without a requestorID.
      if((requestType = ocmreq.getHttpReq().getParameter("requestType")) != null &&
          ((requestType.indexOf("import") != -1) || (requestType.indexOf("download") != -1))) {
        flowCheck = true;
      }
      OCMXMLUtility util=OCMContext.getXMLUtility();
      // Example: FORM_NAME=FUCertSSLAuth with ENABLE-SSL-USERS=ON, no requestorID and
      // requestType=enrollment gives OCAUIErrorNoSSL; the same post with requestType=downloadCert
      // passes on.
      if(formname!=null && formname.equals("FUCertSSLAuth")){
        String sslUserAccess=util.getAdminConfigInformation("ENABLE-SSL-USERS");
        if(sslUserAccess.equals("ON")){
          ssl=true;
        }
        if(ssl==false)
          errMsg=OCMStrings.getString("OCAUIErrorSSLAuthDisble");
        else
        {
          if((dn==null) && (flowCheck == false))
            errMsg=OCMStrings.getString("OCAUIErrorNoSSL");
        }

      }else if(formname!=null && formname.equals("FUCertSSOAuth")){
        String ssoUserAccess=util.getAdminConfigInformation("ENABLE-SSO-USERS");
        if(ssoUserAccess.equals("ON")){
          ssl=true;
        }
        if(ssl==false)
          errMsg=OCMStrings.getString("OCAUIErrorSSOAuthDisble");
        else
        { 
          if((dn==null) && (flowCheck == false))
            errMsg=OCMStrings.getString("OCAUIErrorNoSSO");
        }
      }
      
      // An authentication error renders the screen with UNAUTHORIZED status and skips both
      // importCert and the RA.
      if(errMsg!=null){
        ocmreq.setStatus(OCMRequest.UNAUTHORIZED);
        ocmreq.setResult(errMsg);
        OCMRenderScreen.renderMarlinScreen(this, ocmreq);
        return;
      } else {
        //Check whether OCA is booted up 
        if(!OCMContext.isInitialized()) {
          OCMContext.getTracerInstance().log(10, this.name,"doPost", "OCM is not booted up yet");
          sendResponse("OCM is not bootup yet!", resp);
        } else {
          // import or download a certificate
          if (importCert(req, resp)) {
            // importCert returns true once it has handled an import or download requestType, so no
            // RA processing follows.
            OCMContext.getTracerInstance().log(10, this.name,"doPost","Just import a cert");
          } else {
            OCMContext.getTracerInstance().log(10, this.name,"doPost","OCMRequest created");
            //Check whether user switch to another authentication
            Vector vectGUI = new Vector();
            // preprocess may fill vectGUI; a true result skips OCMRa, postprocess and the normal
            // render.
            if (!preprocess(ocmreq, vectGUI)) {
              OCMContext.getTracerInstance().log(10, this.name,"doPost","Go futher after preprocess");
              // OCMRa.process does the RA work against the shared CA service; postprocess and the
              // render depend on the status and result it leaves on ocmreq.
              OCMRa  ra=new OCMRa(ocmreq,mCAService);
              OCMContext.getTracerInstance().log(10, this.name,"doPost","OCMRa created");
              ra.process();
              OCMContext.getTracerInstance().log(10, this.name,"doPost","OCMRa.process done");
              postprocess(ocmreq);
              OCMContext.getTracerInstance().log(10, this.name,"doPost","postprocess done");
              OCMRenderScreen.renderMarlinScreen(this, ocmreq);
              OCMContext.getTracerInstance().log(10, this.name,"doPost","renderMarlin done");
            } else {
              // Only a first element equal to changeAuth produces a response here; any other true
              // return from preprocess leaves this method without writing anything.
              if ((!vectGUI.isEmpty())) {
                String requestType1 = (String) vectGUI.get(0);
                if ( (requestType1 != null) && (requestType1.equals("changeAuth")) ) {
                  OCMXMLUtility xmlUtility = OCMContext.getXMLUtility();
                  // Builds the redirect from the scheme https, the server name, the configured SSL
                  // port and the path /oca/user with FORM_NAME=FUCertAuth. A non-numeric port
                  // throws NumberFormatException, which the handler below catches.
                  int sslPort = Integer.parseInt(xmlUtility.getAdminConfigInformation("SSL-SERVER-PORT"));
                  StringBuffer redirectUrl = new StringBuffer();
                  redirectUrl.append("https://").append(req.getServerName()).
                      append(":").append(sslPort).append("/oca/user").
                      append("?FORM_NAME=").append("FUCertAuth");
                  OCMContext.getTracerInstance().log(10, this.name,"doPost","Change auth, redirect to : " + 
                                                     redirectUrl);
                  resp.sendRedirect(redirectUrl.toString());
                }
              }
            }  // End of preprocess check
          } // End of importCert
        } // End of Initialized.
      } // End of errMsg.
    }
    catch (Exception e)
    {
      // Any exception, including parse, render and redirect failures, is logged with its stack
      // trace and turned into a generic message for the user.
      OCMContext.getTracerInstance().log(10, this.name,"doPost", "Exception:" + e.toString());
      StringWriter sw=new StringWriter();
      e.printStackTrace(new PrintWriter(sw));
      OCMContext.getTracerInstance().log(10, this.name,"doPost","Exception:" + sw.toString());
      sendResponse("Internal error. Please contact the administrator!", resp);
    }
    OCMContext.getTracerInstance().exiting(name, "doPost");
  }

  /**
   * Writes str inside an h3 element followed by the servlet name. Any failure is ignored, for
   * example getWriter throwing because the output stream was already taken.
   */
  protected void sendResponse(String str, HttpServletResponse resp)
  {
    try {
      PrintWriter out = resp.getWriter();
      out.println("<h3>" + str + "</h3> <br>");     
      out.println("(" + getOCMServletName() + ")");
    }
    catch (Exception e){ 
    }
  }

  /**
   * Returns true when requestType is missing or empty, or when it equals changeAuth; in the second
   * case changeAuth is also inserted at index 0 of vectResult. Any other value returns false and
   * leaves vectResult unchanged.
   */
  protected boolean  checkGui( HttpServletRequest  req, Vector   vectResult)
  {
    boolean admin = false;
    OCMContext.getTracerInstance().entering(name, "checkGui");
    String requestType = req.getParameter("requestType");
    if ((requestType == null) || (requestType.length() == 0)) {
      OCMContext.getTracerInstance().log(10, this.name, "checkGui", "No requestType");
      admin = true;
    } else {
      if ((requestType.equals("changeAuth"))){
        OCMContext.getTracerInstance().log(10, this.name, "checkGui", "Change authentication");
        vectResult.add(0, requestType);
        admin = true;
      } 
    } 
    OCMContext.getTracerInstance().exiting(name, "checkGui");
    return admin;
  }

  /**
   * Handles a requestType containing import or download and returns true for any such value, even
   * when nothing is written, as for an MSIE user agent on import. Other request types return
   * false. An IOException is reported through sendResponse and also returns false.
   */
  protected boolean importCert(HttpServletRequest req, HttpServletResponse resp)
  {
    PrintWriter out = null;
    String cert = null;
    boolean done = false;
    OCMContext.getTracerInstance().entering(name, "importCert");
    try {
       String requestType = null;
       if (((requestType = req.getParameter("requestType")) != null) && 
           ((requestType.indexOf("import") != -1) || (requestType.indexOf("download") != -1))) {
          String before = null;
          String after = null;
          boolean download_cert=false;
          // These are exact matches only: other values containing import or download set no
          // content type, and leave before and after unset.
          if ( requestType.equals("importCert")) {
            before = "-----BEGIN CERTIFICATE-----\n";
            after  = "\n-----END CERTIFICATE-----";
            resp.setContentType("application/x-x509-user-cert");
          }
          else if (requestType.equals("downloadCert")) {
            resp.setContentType("application/octet-stream");
            resp.setHeader("Content-disposition","attachment; filename=OCABase64.cert");
            download_cert=true;
          }
          OCMContext.getTracerInstance().log(10,"OCMCommonServlet", "importCert", requestType);
          
          OCMContext.getTracerInstance().log(10,this.name, "importCert", requestType);
          if(download_cert==true)
          {
            // The Cert parameter is written as bytes in the platform default encoding. If Cert is
            // missing, a NullPointerException is thrown; it is not an IOException, so doPost's
            // handler deals with it.
            cert = req.getParameter("Cert");
            ServletOutputStream sos=resp.getOutputStream();
            String temp=cert;
            byte[] bt=temp.getBytes();
            sos.write(bt);
          } 
          else if(!(OCMPageUtils.isBrowserMSIE(req.getHeader("user-agent")))) {
            out = resp.getWriter();
            out.println("<html><head><title>ImportToNetscape</title></head>");
            out.println("<body>");
            out.println(before);
            // PKCS7 is HTML-escaped before it is echoed into the page between the certificate
            // markers.
            out.print(escapeHtml(req.getParameter("PKCS7")));
            out.println(after);
            out.println("</body></html>");        
            out.close();
          }
          done = true;
        }
    } catch (IOException e) {
      OCMContext.getTracerInstance().log(10,this.name, "importCert", "Exception:" + e.toString());
      sendResponse(e.toString(), resp);
    }
    OCMContext.getTracerInstance().exiting(name, "importCert");
    return done;
  }

  public OCMCAService getCAService() {
    return mCAService;
  }

  /**
   * Replaces the five characters < > & " and ' with entities, so a<b becomes a&lt;b; null is
   * returned as null.
   */
  private static String escapeHtml(String s) {
    if (s == null) {
      return null;
    }
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '&': sb.append("&amp;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /** 
   * Get PKCS10 Parameters and convert to appropriate format
   */
  protected boolean parsePkcs10(OCMRequest ocmreq) throws OCMException, IOException {
    // Returns false only after a decode failure, and by then the RA_ERROR screen has already been
    // rendered. A missing or blank PKCS10, or a request that is not an enrollment, returns true
    // and leaves ocmreq unchanged.
    OCMContext.getTracerInstance().log(10,this.name, "parsePkcs10", "Looking for PKCS10...");
    HttpServletRequest req = ocmreq.getHttpReq();
    String reqType =req .getParameter("requestType");
    // Only enrollment requests carry a PKCS10; decode it and attach it
    // to the request.
    if (reqType!= null && reqType.equals("enrollment")) {
       OCMContext.getTracerInstance().log(10,this.name, "parsePkcs10", "Checking PKCS10");
       String pkcs10Req = req.getParameter("pkcs10Request");
       if (pkcs10Req != null && pkcs10Req.trim().length() > 0) {
         CertificateRequest rawPkcs10Req = null;
         try {
           // unwrap strips the PEM markers and whitespace, then decodePKCS10 Base64-decodes and
           // parses the result; an exception from either step counts as a bad format.
           rawPkcs10Req = decodePKCS10(unwrap(pkcs10Req));     
         }
         catch (Exception e) {
           ocmreq.setStatus(OCMRequest.RA_ERROR);
           ocmreq.setResult(OCMStrings.getString("OCAUIPKCS10BadFormat"));
           OCMRenderScreen.renderMarlinScreen(this, ocmreq);
           OCMContext.getTracerInstance().log(10,this.name, "parsePkcs10", "PKCS10 format is incorrect" + e.toString());
           return false;
         }
         OCMContext.getTracerInstance().log(10,this.name, "parsePkcs10", "PKCS10 format is fine");
         ocmreq.setPkcs10(rawPkcs10Req);
       }
    }
    OCMContext.getTracerInstance().exiting(name, "parsePkcs10");
    return true;
  }
  
  /**
   * Uses the MIME Base64 decoder, which ignores characters outside the Base64 alphabet, such as
   * leftover line breaks.
   */
  private CertificateRequest decodePKCS10(String req) throws Exception {
    byte[] raw = null;
    CertificateRequest rawPkcs10Req = null;
    java.util.Base64.Decoder decoder = java.util.Base64.getMimeDecoder();
    raw = decoder.decode(req);
    rawPkcs10Req = new CertificateRequest(raw);
    return rawPkcs10Req;
  }
  
  /**
   * Keeps the text between the BEGIN and END CERTIFICATE REQUEST markers, or between the NEW
   * CERTIFICATE REQUEST markers when the first header is absent. Input with neither header is used
   * whole. It throws when a header has no footer, or when the NEW footer appears without any
   * header. Spaces, tabs, CR and LF are then removed, so a PEM body split over several lines
   * becomes one Base64 string.
   */
  private String unwrap(String str) throws Exception{
    String result = null;
    String begin1 = "-----BEGIN CERTIFICATE REQUEST-----";
    String end1="-----END CERTIFICATE REQUEST----";
    int i = str.indexOf(begin1);
    int k = str.indexOf(end1);
    if (i != -1){
      if (k == -1) {
        throw new Exception ("Pkcs10 Footer is missing!");
      }
      str = str.substring(i + begin1.length(),k);
    } else {
      begin1 = "-----BEGIN NEW CERTIFICATE REQUEST-----";
      end1 = "-----END NEW CERTIFICATE REQUEST----";
      i = str.indexOf(begin1);
      k = str.indexOf(end1);
      if (i != -1){
        if (k == -1) {
          throw new Exception ("Pkcs10 Footer is missing!");
        }
        str = str.substring(i + begin1.length(),k);
      } else {
        if (k != -1) {
          throw new Exception ("Pkcs10 Header is missing!");
        }
      }
    }
    StringTokenizer st = new StringTokenizer(str, "\t\r\n ");
    StringBuffer sb = new StringBuffer();
    while (st.hasMoreTokens()){
      sb.append(st.nextToken());
    }
    result = sb.toString();
    return result;
  }

  /**
   * Get the DN Information of the authenticated user
  */
  public  static String getSSLUserDN(HttpServletRequest req, HttpSession ss) {
    // Reads the client certificate chain the container exposes under the standard servlet
    // attribute. It stores the first certificate and its serial number in the session as cCert and
    // cCertSer, and returns that certificate's normalized subject DN. Without a chain it returns
    // null.
    String dn = null;
    X509Certificate[] certs =
       (X509Certificate[]) req.getAttribute("javax.servlet.request.X509Certificate");
    if(certs!=null) {
      X509Certificate cert=certs[0];
      if (cert!= null) {
        ss.setAttribute("cCert", cert);
        ss.setAttribute("cCertSer", cert.getSerialNumber());
        dn = normalizeDN(cert.getSubjectDN().getName());
      }
    }
    OCMContext.getTracerInstance().log(10, name,"getSSLUserDN", "DN of ssl user is " + dn);
    return dn;  
  }
  
  
  /**
   * Reads the DN from the Osso-User-Dn header and decodes any MIME encoded-words in it; if
   * decoding fails, the raw header is kept and the error is logged. The DN is then normalized, and
   * a missing header returns null.
   */
  public static String getSSOUserDN(HttpServletRequest req) {
    String dn = null;
    OCMContext.getTracerInstance().entering(name, "getUserDN");
    dn =req.getHeader("Osso-User-Dn");
    if(dn!=null){
      try {
            dn = MimeUtility.decodeText(dn);
        } catch (Exception e) {OCMContext.getTracerInstance().log(10, name, "getSSOUserDN", "Error: Unable to convert DN from SSO.");}        
      dn = normalizeDN(dn);
      OCMContext.getTracerInstance().log(10, name, "getSSOUserDN", "User DN from sso(original)-" + dn);
    }else
      OCMContext.getTracerInstance().log(10, name, "getSSOUserDN", "User DN is NULL");
    return dn;
  }
  
  /**
   * Splits on commas and semicolons, trims each RDN, rejoins them with commas, then replaces the
   * first case-insensitive occurrence of emailaddress with Email. For example, CN=a;
   * EMAILADDRESS=v becomes CN=a,Email=v.
   */
  private static String normalizeDN(String oriDN){
    OCMContext.getTracerInstance().log(10, name, "normalizeDN", "DN before normalization-" + oriDN);
    String newDN = new String();
    StringTokenizer st = new StringTokenizer(oriDN, ",;");
    if ((st!=null) && (st.hasMoreTokens())) {
      newDN = st.nextToken().trim();
    }
    while (st.hasMoreTokens()){
      String s =  st.nextToken().trim();
      newDN = newDN + "," + s; 
    }
    //replace emailAddress to Email
    int emailIdx = newDN.toLowerCase().indexOf("emailaddress");
    if (emailIdx != -1)  { 
      StringBuffer newDNSB = new StringBuffer(newDN);
      newDNSB.replace(emailIdx, emailIdx + "emailaddress".length(), "Email");
      newDN = newDNSB.toString();
    }
    OCMContext.getTracerInstance().log(10, name, "normalizeDN", "Normalized DN-" + newDN);
    return newDN;
  }
  
  /**
   * Splits and rejoins the DN like normalizeDN, but also passes each RDN through hideSpaceAV, so
   * runs of spaces inside a value shrink to one: CN=John  Smith ; O=X becomes CN=John Smith,O=X.
   * An RDN without = comes out as the text null.
   */
  public static String hideSpace(String dn) {
    String newDN = new String();
    StringTokenizer st = new StringTokenizer(dn, ",;");
    if ((st!=null) && (st.hasMoreTokens())) {
      newDN = hideSpaceAV(st.nextToken().trim());
    }
    while (st.hasMoreTokens()){
      String s =  st.nextToken().trim();
      s = hideSpaceAV(s);
      newDN = newDN + "," + s; 
    }
    OCMContext.getTracerInstance().log(10, name, "hideSpace", "Hidden space DN: " + newDN);
    return newDN;
  }
  
  /**
   * Collapses spaces only in the value after the first =, and keeps the attribute name as it is;
   * null input, or input without =, returns null.
   */
  private static String hideSpaceAV(String oriAV) {
    String newAV = null;
    if (oriAV != null) {
      int idx = oriAV.indexOf("=");
      if (idx != -1) {
        String name = oriAV.substring(0, idx);
        String value = oriAV.substring(idx + 1, oriAV.length());
        StringTokenizer st = new StringTokenizer(value, " ");   
        String hidedValue = new String();
        if ( st.hasMoreTokens())
          hidedValue = st.nextToken().trim();
        while (st.hasMoreTokens()) {
          String s =  st.nextToken().trim();
          hidedValue = hidedValue + " " + s;
        }
        newAV = name + "=" + hidedValue;
      }
    }
    return newAV;
  }

  /**
   * For enrollment requests, rejects a subject DN equal to the subject of the CA certificate or of
   * the web admin certificate. For certType ca it also requires an organization name. Each failure
   * renders ERROR with its own message and returns false. Non-enrollment requests and a missing DN
   * return true.
   */
  protected boolean checkDNValue(OCMRequest ocmreq) throws IOException {
    boolean positive = true;
    String reqType = ocmreq.getHttpParams().getValueAsString("requestType",null);
    if ((reqType!= null) && (reqType.equals("enrollment"))) {
      String subjectDN = ocmreq.getHttpParams().getValueAsString("requestorID",null);
      boolean isSubCA = false;     
      CertificateRequest pkcs10Req = null;
      String certType = ocmreq.getHttpParams().getValueAsString("certType",null);
      // For a subordinate CA, the DN comes from the parsed PKCS10 subject when one can be read,
      // and otherwise from the subjectDN parameter; either one replaces requestorID.
      if ((certType != null) && (certType.equals("ca"))) {
        isSubCA = true;
        try {
          pkcs10Req = ocmreq.getHttpParams().getValueAsRawPKCS10("pkcs10Request",null);
        }
        catch (Exception e) {
          pkcs10Req = null;
        }
        if (pkcs10Req != null) {
          subjectDN = pkcs10Req.getSubject().toString();
        }
        else {
          subjectDN = ocmreq.getHttpParams().getValueAsString("subjectDN",null);
        }
      }
      if (subjectDN == null) {
        positive = true;
      }
      else {
        // check DN won't be the same as CA's DN.
        if (subjectDN.equals(OCMContext.getCACert().getSubject().toString())) {
          ocmreq.setStatus(OCMRequest.ERROR);
          ocmreq.setResult(OCMStrings.getString("OCARADNMatchesCADN"));
          OCMRenderScreen.renderMarlinScreen(this, ocmreq);
          positive = false;
        }
        // check DN won't be the same as WebAdmin cert
        if (positive) {
          try {
            // The web admin check is skipped when that certificate is absent, whether the getter
            // returns null or throws.
            if (OCMContext.getWebAdminCert() == null) // WebAdminCert does not exist yet
              positive = true;
            else {
              if (subjectDN.equals(OCMContext.getWebAdminCert().getSubject().toString())) {
                ocmreq.setStatus(OCMRequest.ERROR);
                ocmreq.setResult(OCMStrings.getString("OCARADNMatchesWebAdminDN"));
                OCMRenderScreen.renderMarlinScreen(this, ocmreq);
                positive = false;
              }
            }
          }
          catch (Exception e) {
            // WebAdmin cert does not exsit yet
            positive = true;
          }
        }
        // check DN attribute for subordinate CA
        if ((positive) && (isSubCA)) {
          // When the PKCS10 subject has an organization, the else branch still runs and parses
          // that subject's string form again, so both forms must carry one.
          if ((pkcs10Req != null) && (pkcs10Req.getSubject().getOrganizationName() == null)) {
            ocmreq.setStatus(OCMRequest.ERROR);
            ocmreq.setResult(OCMStrings.getString("OCASubCAInvalidRDN"));
            OCMRenderScreen.renderMarlinScreen(this, ocmreq);
            positive = false;
          }
          else if ((new X500Name(subjectDN)).getOrganizationName() == null) {
            ocmreq.setStatus(OCMRequest.ERROR);
            ocmreq.setResult(OCMStrings.getString("OCASubCAInvalidRDN"));
            OCMRenderScreen.renderMarlinScreen(this, ocmreq);
            positive = false;
          }
        }
      }
    }
    else
      positive = true;   
    return positive;
  }
  /**
   * For enrollment requests with a requestorID, checks that OCMUtility.getX500Name accepts the DN.
   * On failure it renders ERROR with the exception's message, or OCARAInvalidDNAttribute when
   * there is none, and returns false. Every other case returns true.
   */
  protected boolean parseDN(OCMRequest ocmreq) throws IOException {
    boolean dnok=true;
    String reqType = ocmreq.getHttpParams().getValueAsString("requestType",null);
    if ((reqType!= null) && 
        (reqType.equals("enrollment"))) 
    {
      String dnName = ocmreq.getHttpParams().getValueAsString("requestorID",null);
      if(dnName==null) return true;
      
      String errMsg=null;
      try {
        // only validates the DN; an invalid one throws
        OCMUtility.getX500Name(dnName);
      }
      catch (Exception e) {
        dnok=false;
        errMsg=e.getMessage();
      }
      
      if (dnok==false) 
      {
        ocmreq.setStatus(OCMRequest.ERROR);
        if(errMsg==null)
        { 
          ocmreq.setResult(OCMStrings.getString("OCARAInvalidDNAttribute"));
        }
        else ocmreq.setResult(errMsg);
        OCMRenderScreen.renderMarlinScreen(this, ocmreq);
      }
    }
    else
      dnok=true;
    return dnok;
  }
}
