/*
 * Handles admin requests that start, restart, stop or query the status of the OCMContext. It
 * replies with plain text tokens over the response writer when a "cmdline" parameter is present,
 * and renders an HTML screen otherwise. doPost (also reached through doGet) loads the XML
 * configuration, checks the "ocakey" parameter against a hash derived from a password store opened
 * with the admin password, and only then dispatches on the "request" parameter. Starting runs
 * OCMContext.adminSetup and then createTimers, which schedules periodic tasks and saves them in
 * OCMContext. destroy deletes the context and stops those tasks through destoryTimers; per-request
 * state is kept in instance fields that doPost, destroy and renderMarlinScreen share.
 */
package oracle.security.oca.admin;

import java.io.IOException;
import java.io.PrintWriter;
import java.security.MessageDigest;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Timer;
import java.util.TimerTask;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.security.oca.context.OCMContext;
import oracle.security.oca.context.OCMPasswordStore;
import oracle.security.oca.exception.OCASMIMEWalletException;
import oracle.security.oca.mail.OCAAlertAdminTimerTask;
import oracle.security.oca.mail.OCACRLGenTimerTask;
import oracle.security.oca.mail.OCASyncLDAPTask;
import oracle.security.oca.mail.OCATimerTask;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.screens.OCMRenderScreen;
import oracle.security.oca.util.OCMAdminTrace;
import oracle.security.oca.util.OCMConstants;
import oracle.security.oca.util.OCMStrings;
import oracle.security.oca.util.OCMUtility;
import oracle.security.oca.xml.OCMXMLUtility;

public class OCMMainServlet extends HttpServlet
{
   /**
    * Reused for every rendered screen; renderMarlinScreen overwrites its result, request and
    * response on each call.
    */
   private OCMRequest m_ocmReq = new OCMRequest();

   /**
    * Obtained only when the "cmdline" parameter is present; every text reply goes through it, and
    * doPost closes it when it reaches its end.
    */
   private PrintWriter m_printWriter;
   /**
    * The current request and response are kept so that destroy and the error paths can read
    * parameters and render screens without having them passed in.
    */
   private HttpServletRequest m_request = null;
   private HttpServletResponse m_response = null;
   /**
    * Non-null when the "cmdline" parameter was sent; throughout the class this selects text-token
    * replies instead of rendered screens.
    */
   private String m_requestFrom = null;
   private String m_requestType = null;

   /**
    * destroy sets this true when it deletes the context or finds it already down, and false when a
    * stop is refused because connections are open. It decides whether the timer tasks are stopped
    * and whether the restarted screen is shown, and it keeps its value between requests.
    */
   private boolean m_stopFlag = false;

   public void doGet (HttpServletRequest request, HttpServletResponse response)
                                            throws IOException
   {
      // GET and POST are handled identically.
      doPost(request,response);
   }

   /**
    * Synchronized because the request, response, writer and request type are held in instance
    * fields that a concurrent request would overwrite.
    */
   public synchronized void doPost(HttpServletRequest request,HttpServletResponse response)
                                            throws IOException
   {
      // The encoding must be set before any getParameter call, or the container may already have
      // decoded the parameters with its default charset.
      request.setCharacterEncoding("UTF-8");
      response.setContentType("text/html;charset=UTF-8");

      OCMUtility.setThreadName(request);

      OCMXMLUtility xmlUtility = null;

      try
      {
         OCMAdminTrace.write("OCMMainServlet","doPost","Entering...");
         OCMAdminTrace.write("OCMMainServlet","doPost","request encoding :"+request.getCharacterEncoding());
         OCMAdminTrace.write("OCMMainServlet","doPost","response encoding :"+response.getCharacterEncoding());

         String passwdString = request.getParameter("adminPasswd");
         String passwordString = null;

         m_requestType = request.getParameter("request");
         m_requestFrom = request.getParameter("cmdline");
         m_request = request;
         m_response = response;

         OCMPasswordStore passwordStore = null;
         byte[] encFromOCA     = null;

         byte[] base64Bytes = null;
         byte[] secretBytes = null;

         if ( m_requestFrom != null )
         {
            // Get the PrintWriter. We would need this to send the
            // output via the connection back to the OCA Admin Tool.
            m_printWriter = response.getWriter();
         }
   
         // Initialize the XML utility used for reading the
         // configuration parameters.
         try
         {
            // If this fails, xmlUtility stays null; the start branch then stores null in the
            // context, sets no password store, and createTimers returns without scheduling
            // anything.
            xmlUtility = new OCMXMLUtility();
            xmlUtility.initializeUtility();
            // set the utility to be used!
            OCMContext.setXMLUtility(xmlUtility);
         }
         catch(Exception excp)
         {
            OCMAdminTrace.admin("error in initialzing XML utility"
                                             +excp.getMessage());
            xmlUtility = null;
         }

         // Validation based on the encryption of the string
         // ocakey and then comparing with its decrypted value.
         try
         {
            // Decrypt the key corresponding to the random
            // string OCAKEY stored in the password store.
            
            passwordStore = new OCMPasswordStore(passwdString);
            OCMAdminTrace.write("OCMMainServlet","doPost","passwordstore created");
            // An exception from opening or decrypting the store, or a missing "ocakey" parameter
            // (getBytes on null throws), falls into the catch below and ends the request with
            // DEC_FAILURE.
            passwordStore.decryptPasswordStore();

            OCMAdminTrace.write("OCMMainServlet","doPost","passwordstore decrypted");
            // Read the random string OCAKEY from passed
            // parameter of the HttpRequest.
            String requestparamString = request.getParameter("ocakey");
            byte[] requestparamBytes = requestparamString.getBytes("UTF-8");

            // Encrypt the random string OCAKEY with
            // the password retrieved from the password store.
            passwordString = passwordStore.getPassword("ocakey");
            // A fixed string is encrypted with the password stored under "ocakey"; the client must
            // send the hash of that same ciphertext as its "ocakey" parameter.
            encFromOCA = OCMUtility.encryptString(
                     "OCA_KEY_PLACEHOLDER",
                     passwordString);

            // Hash the encrypted value to validate the key
            // sent by the client against it.
            base64Bytes = OCMUtility.getHash(encFromOCA);
            // The hash bytes are passed through a UTF-8 String so that they are in the same form
            // as the parameter bytes they are compared with.
            String sd = new String( base64Bytes, 0, base64Bytes.length, "UTF-8");
            secretBytes =  sd.getBytes("UTF-8");

            // Compare secretBytes and requestparamBytes
            if (!MessageDigest.isEqual(requestparamBytes, secretBytes))
            {
               OCMAdminTrace.admin("decryption failed");
               m_printWriter.println("DEC_FAILURE");
               return;
            }
         }
         catch(Exception ex)
         {
            // Print an error message and return.
            OCMAdminTrace.admin("decryption failed : "+ ex.getMessage());
            if(m_requestFrom != null)
               m_printWriter.println("DEC_FAILURE");
            return;   
         }

         // A missing "request" parameter makes this throw, and the outer catch then answers
         // FAILURE or shows the error screen.
         if (m_requestType.equalsIgnoreCase("START_OCA") ||
             m_requestType.equalsIgnoreCase("RESTART_OCA"))
         {
                   //set the xml utility for further access by APIs
                   OCMContext.setXMLUtility(xmlUtility);
                   // The password store is handed to the context only when the configuration
                   // loaded.
                   if(xmlUtility != null)
                      OCMContext.setPasswordStore(passwordStore);

                   // Restart stops the context first. If destroy deleted it, isStarted is false
                   // and setup runs again; if the stop was refused because connections were open,
                   // the context is still up and this request is treated as already started.
                   if (m_requestType.equalsIgnoreCase("RESTART_OCA"))
                        destroy();

                   // if OCM is down!
                   // boot the system! Else leave it as it is.
                   boolean xMsgAlreadyStarted = false;

                   if (!isStarted()) /*OCM is down! */
                   {
                      /* Set up OCM and create the periodic timers,
                       * e.g. the one that signals OCM that it is
                       * time to generate the CRLs.
                       */
                      OCMAdminTrace.write("OCMMainServlet","doPost","before run admin setup");
                      String ioraInfo = OCMUtility.getOracleHome();
        
                      // The Oracle home is stored in a static constant before adminSetup runs.
                      OCMConstants.s_ORACLE_HOME = ioraInfo;
                      try
                      {
                         // Timers are created only after setup succeeds. An exception from either
                         // step is reported, and destroy is then called to tear down whatever was
                         // initialized.
                         OCMContext.adminSetup(passwdString, 
                             2,true);
                             createTimers();
                      }
                      catch(Exception ex)
                      {
                         OCMAdminTrace.admin(" adminsetup failure "+ex.getMessage());
                         if(m_requestFrom == null)
                            renderMarlinScreen(OCMRequest.ERROR,ex.getMessage(),
                                               m_request,m_response);
                         else if(m_requestFrom != null)
                         {
                            // SMIME Wallet Resource Not found!!!!
                            if(ex instanceof OCASMIMEWalletException)
                               m_printWriter.println("OCAMailSignWalletMissing");
                            else
                               m_printWriter.println("FAILURE");
                         }

                         destroy();
                         return;
                      }
                      OCMAdminTrace.write("OCMMainServlet","doPost","after run admin setup");
                   }
                   else
                   {
                      xMsgAlreadyStarted = true; /* already started! */
                   }

                   // destroy leaves the closing state true after a stop, so it is cleared here to
                   // let the context accept work again.
                   OCMContext.setClosingState(false);
                   // Render the OCA status screen
                   if(m_requestFrom == null && !m_requestType.equalsIgnoreCase("RESTART_OCA"))
                   {
                      if(xMsgAlreadyStarted == true) /*already started */
                       renderMarlinScreen(OCMRequest.SUCCESS,
                                OCMStrings.getString("OCAAMsgAlreadyStarted"),
                                request, response);
                      else
                       renderMarlinScreen(OCMRequest.SUCCESS,
                                OCMStrings.getString("OCAMsgStarted"),
                                request, response);
                   }
                   else if(m_requestFrom != null && !m_requestType.equalsIgnoreCase("RESTART_OCA"))
                   {
                      if(xMsgAlreadyStarted == true) /*already started */
                          m_printWriter.println("OCAAMsgStartAlready");
                      else
                          m_printWriter.println("SUCCESS");
                   }

                   // it was already down!!
                   // Render the OCA status screen
                   if(m_requestFrom == null && m_stopFlag == true && m_requestType.equalsIgnoreCase("RESTART_OCA"))
                   {
                      renderMarlinScreen(OCMRequest.SUCCESS,
                                   OCMStrings.getString("OCAMsgReStarted"),
                                   request, response);
                   }

            } // end of start_oca & restart_oca condition
            else if (m_requestType.equalsIgnoreCase("STOP_OCA") ||
                     m_requestType.equalsIgnoreCase("STOP_ABORT"))
            {
                // STOP_ABORT takes the same path as STOP_OCA; destroy forces the stop only when an
                // ABORT_STOP or ABORT_RESTART parameter is present, not because of the request
                // type.
                destroy();
            }
            else if (m_requestType.equalsIgnoreCase("STATUS_OCA"))
            {
                      // When the context is up, only command-line callers get a reply; a screen
                      // request receives no body.
                      if (isStarted())
                      {   // OCM running already
                           if(m_requestFrom != null)
                              m_printWriter.println("OCA_UP");
                      }
                      else
                      {         // OCM in the down state - just print this message. No status.
                          m_printWriter.println("OCA_DOWN");
                      }
            } // status_oca

        } // end of try
        catch (Exception ex)
        {
            // Catches failures from the dispatch above, including a missing request type, and
            // reports them in the caller's format.
            OCMAdminTrace.admin(ex.getMessage());
            if(m_requestFrom == null)
               renderMarlinScreen(OCMRequest.ERROR,ex.getMessage(),
                                  m_request,m_response);

            if(m_requestFrom != null)
               m_printWriter.println("FAILURE");
        }

        // The writer is closed here after the reply has been written.
        if ( m_requestFrom != null )
           m_printWriter.close();
   }

   /**
    * Refuses the stop while OCMContext still reports open connections, unless an abort parameter
    * was sent; a refused stop leaves the context and its timers running. It writes its own reply
    * in the caller's format, and also serves as the servlet lifecycle's destroy hook.
    */
   public void destroy()
   {

      try
      { 
         if (isStarted())
         {
             // stop the OCM context in a graceful manner now!
             OCMContext.setClosingState(true);

             // Only the presence of these parameters matters, not their values.
             boolean abort = false;
             if(m_request.getParameter("ABORT_STOP") != null )
                abort = true;
             if(m_request.getParameter("ABORT_RESTART") != null )
                abort = true;

             // Example: with a connection still open and no abort parameter, the closing state is
             // reverted, m_stopFlag becomes false, and the timers are left running.
             if(OCMContext.checkForNoConnections() == false && abort == false)
             {
                 if(m_requestFrom == null)
                    renderMarlinScreen(OCMRequest.SUCCESS,
                                OCMStrings.getString("OCAErrConsOpen"),
                                m_request, m_response);
                 // Destroy execution is denied.
                 OCMContext.setClosingState(false);
                 m_stopFlag = false;
             }
             else if(OCMContext.checkForNoConnections() == true || abort == true)
             {
                 // After the context is deleted, the closing state stays true, and doPost clears
                 // it only when it starts the context again.
                 OCMContext.delete();
      
                 // Print the not running message.
                   if(m_requestFrom != null)
                      m_printWriter.println("SUCCESS");
                   else if(m_requestFrom == null && !m_requestType.equalsIgnoreCase("RESTART_OCA"))
                       renderMarlinScreen(OCMRequest.SUCCESS,
                                OCMStrings.getString("OCAMsgStopped"),
                                m_request, m_response);
                 m_stopFlag = true;
                 OCMContext.setClosingState(true);
             }

                // stop the timer tasks
                if(m_stopFlag)
                   destoryTimers();
            }
            else // OCMContext.isInitialized() == FALSE
            { 
                // The context was not initialized, so nothing is deleted; only the caller is told
                // that it is already stopped.
                if(m_requestFrom != null)
                   m_printWriter.println("OCAAMsgStopAlready");
                else if(m_requestFrom == null && !m_requestType.equalsIgnoreCase("RESTART_OCA"))
                    renderMarlinScreen(OCMRequest.SUCCESS,
                                OCMStrings.getString("OCAAMsgAlreadyStopped"),
                                m_request, m_response);
                    m_stopFlag = true;

                // For a restart, the closing state is cleared so that the following setup starts
                // from an open state.
                if(m_requestType.equalsIgnoreCase("RESTART_OCA") == true)
                   OCMContext.setClosingState(false);
            }
       }
       catch(Exception ex)
       {
          OCMAdminTrace.admin(ex.getMessage());
          // Rendering the error screen can itself throw, so the nested catch falls back to the
          // text reply.
          try
          {
             if(m_requestFrom == null)
             renderMarlinScreen(OCMRequest.ERROR,
                                ex.getMessage(),
                                m_request,m_response);
             if(m_requestFrom != null)
             m_printWriter.println("FAILURE");
          }
          catch(Exception e)
          {
             if(m_requestFrom != null)
             m_printWriter.println("FAILURE");
          }
        }
   }

   private boolean isStarted()
   {
      // The context's initialized flag is the only test of whether the service is running.
      return OCMContext.isInitialized();
   }

   /**
    * Loads the shared m_ocmReq with the status, message text and current request/response, then
    * hands it to OCMRenderScreen together with this servlet.
    */
   private void renderMarlinScreen(Integer status,
                                   String errorString,
                                   HttpServletRequest request,
                                   HttpServletResponse response) 
                                   throws IOException
   {
      if(status == OCMRequest.SUCCESS)
          m_ocmReq.setStatus(OCMRequest.SUCCESS);
      else if(status == OCMRequest.ERROR)
          m_ocmReq.setStatus(OCMRequest.ERROR);
      m_ocmReq.setResult(new String(errorString));
      m_ocmReq.setHttpReq(request);
      m_ocmReq.setHttpResp(response);
      OCMRenderScreen.renderMarlinScreen(this,m_ocmReq);
   }

    /**
     * Each feature switched "ON" in the admin configuration (CRL generation, pending-request
     * alerts, LDAP sync) gets its own Timer. The first run is at a configured minute of the day,
     * and it repeats every configured number of minutes. Any failure is rethrown so that doPost
     * reports the start as failed.
     */
    private void createTimers() throws Exception
    {
        OCMXMLUtility xmlutil = OCMContext.getXMLUtility();
        if(xmlutil == null)
            return;

        int nTimers = 0;
        boolean bCRL = false;
        boolean bRequest = false;
        boolean bSync = false;

        String str = null;
        String str1 = null;
        String str2 = null;

        OCAAlertAdminTimerTask requestTimer = null;
        OCACRLGenTimerTask crlGenTimer = null;
        OCASyncLDAPTask SyncLDAPTimer = null;
        long    interval = 0;

        int hr  = 0;
        int min = 0;

        // Captured once and used for all three "already past today" checks.
        Date current = new Date();
        GregorianCalendar gcal = null;
        Timer timer = null;

        // Read the config param value to decide whether a CRL timer task has to be created or not.
        str = xmlutil.getAdminConfigInformation("ENABLE-CRL-AUTOGEN");
        if(str.equals("ON"))    
        {
            bCRL = true;
            try
            {
               timer = new Timer();
               crlGenTimer = new OCACRLGenTimerTask(timer); 
               str2 = xmlutil.getAdminConfigInformation("CRL-AUTOGEN-STARTTIME");
               // A missing start time defaults to 0 minutes, which is midnight.
               if(str2 == null)
                 str2 = "0";

               long startTime = Long.parseLong(str2);
               interval = Long.parseLong(xmlutil.getAdminConfigInformation("CRL-AUTOGEN-INTERVAL"));
               // The configured interval is in minutes; for example, 1440 becomes 86,400,000 ms,
               // one day.
               interval = interval * 60 * 1000;
               // The start time counts minutes after midnight; for example, 90 gives hr = 1 and
               // min = 30, so the first run is at 01:30.
               hr = (int)(startTime/60);
               min = (int)(startTime - hr * 60);
                  
               gcal = new GregorianCalendar();
               gcal.set(Calendar.HOUR_OF_DAY,hr);
               gcal.set(Calendar.MINUTE,min);

               //If the time is before the current, schedule first task 1 day from now.
               if(gcal.getTime().before(current) == true)
                   gcal.add(Calendar.DATE, 1);

               // Timer.schedule with a period runs with a fixed delay between runs, so a late run
               // pushes the later ones back.
               timer.schedule(crlGenTimer,gcal.getTime(),interval);
               nTimers ++;
            }
            catch(Exception ex)
            {
               OCMAdminTrace.admin(ex.getMessage());
               OCMAdminTrace.admin("CRL Auto generation timer not created.");
               // Rethrown after tracing so that doPost reports the setup failure and calls
               // destroy.
               throw ex;
            }
        }

        // Read the config param value to decide whether a pending request alert timer task has to be created or not.
        str1 = xmlutil.getAdminConfigInformation("PENDING-REQUEST-ALERT");
        if(str1.equals("ON"))    
        {
            bRequest = true;
            try
            {
               timer = new Timer();
               requestTimer = new OCAAlertAdminTimerTask(timer);
               // The same minute-to-millisecond conversion and start-time rule as for the CRL
               // timer apply to the alert timer.
               interval = Long.parseLong(xmlutil.getAdminConfigInformation("ALERT-INTERVAL"));
               interval = interval * 60 * 1000;
               str2 = xmlutil.getAdminConfigInformation("PENDING-REQUEST-STARTTIME");
               if(str2 == null)
                 str2 = "0";

               long startTime = Long.parseLong(str2);

               hr = (int)(startTime/60);
               min = (int)(startTime - hr * 60);
                  
               gcal = new GregorianCalendar();
               gcal.set(Calendar.HOUR_OF_DAY,hr);
               gcal.set(Calendar.MINUTE,min);
               //If the time is before the current, schedule first task 1 day from now.
               if(gcal.getTime().before(current) == true)
                   gcal.add(Calendar.DATE, 1);
               timer.schedule(requestTimer,gcal.getTime(),interval);
               nTimers++;
            }
            catch(Exception ex)
            {
               OCMAdminTrace.admin("Pending Request Alerts not created.");
               throw ex;
            }
        }

        // LDAP Sync Up Task
        str2 = xmlutil.getAdminConfigInformation("SYNC-LDAP-TASK");
        if (str2.equals("ON")) {
            bSync = true;
            try
            {
                 timer = new Timer();
                 SyncLDAPTimer = new OCASyncLDAPTask(timer);
                 // The sync task follows the same interval and start-time rules as the other two
                 // timers.
                 interval = Long.parseLong(xmlutil.getAdminConfigInformation("SYNC-LDAP-TASK-INTERVAL"));
                 interval = interval * 60 * 1000;
                 str2 = xmlutil.getAdminConfigInformation("SYNC-LDAP-TASK-STARTTIME");
                 if(str2 == null)
                      str2 = "0";
    
                 long startTime = Long.parseLong(str2);
    
                 hr = (int)(startTime/60);
                 min = (int)(startTime - hr * 60);
    
                 gcal = new GregorianCalendar();
                 gcal.set(Calendar.HOUR_OF_DAY, hr);
                 gcal.set(Calendar.MINUTE, min);
                 // If the time is before current, the first task is scheduled 1 day from now.
                 if(gcal.getTime().before(current) == true)
                      gcal.add(Calendar.DATE, 1);
                 timer.schedule(SyncLDAPTimer, gcal.getTime(), interval);
                 nTimers++;
                 
            }
            catch (Exception e) {
               OCMAdminTrace.admin("Sync LDAP Task not created.");
               throw e;
            }
        }

        // The saved array lists only the enabled tasks, packed in the fixed order CRL, alert,
        // sync. For example, with CRL off and the other two on, nTimers is 2 and the array is
        // [alert, sync].
        if(nTimers > 0) 
        {
            TimerTask[] timerTasks = new TimerTask[nTimers];
            int i = 0;
            if(bCRL)
            {
                timerTasks[i] = crlGenTimer;
                i++;
            }
            if(bRequest)
            {
                timerTasks[i] = requestTimer;
                i++;
            }
            if (bSync)
           {
                timerTasks[i] = SyncLDAPTimer;
                i++;
           }
            //save the timer
            OCMContext.setTimerTasks(timerTasks);
        }
    }

    private void destoryTimers()
    {
        // The array is null when no tasks were saved, for example when no timer was enabled.
        TimerTask[] timerTasks = OCMContext.getTimerTasks();
        if(timerTasks == null)
            return;
        for(int i=0;i<timerTasks.length;i++)
        {
            TimerTask task = timerTasks[i];
            // Only OCATimerTask instances are stopped; any other TimerTask in the array is
            // skipped.
            if(task instanceof OCATimerTask)
                ((OCATimerTask)task).stopTask();
        }
    }    
}
