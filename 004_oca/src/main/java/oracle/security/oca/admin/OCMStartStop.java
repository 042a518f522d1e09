/*
 * Runs the admin start, stop and status commands for the certificate authority service. Each
 * command posts a form to a servlet on localhost over HTTPS and reads the reply line by line. Each
 * public method first probes the database through getDBStatus. If no connection can be obtained,
 * it sends nothing and returns its default value. initialize opens the POST connection and writes
 * the body, and the caller then reads the response stream. Failures are reported through
 * OCMExceptionHandler with generic connection messages rather than the underlying exception.
 */
package oracle.security.oca.admin;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.sql.Connection;

import oracle.security.oca.context.OCMContext;
import oracle.security.oca.context.OCMExceptionHandler;
import oracle.security.oca.exception.OCMException;
import oracle.security.oca.mesg.OCMBaseMgrSR;
import oracle.security.oca.util.OCMAdminTrace;
import oracle.security.oca.util.OCMStdOutput;
import oracle.security.oca.util.OCMStrings;

public class OCMStartStop {

  /**
   * Returns true only when the context yields a non-null connection, and releases it in finally so
   * the probe holds no connection afterwards. If getDBConnection itself throws, c is still null,
   * so the "DB null" message is reported instead of the raw exception. If the handler returns
   * normally, the method answers false.
   */
  private static boolean getDBStatus() throws OCMException {
    Connection c = null;
    try {
      c = OCMContext.getDBConnection();
      if (c == null) {
        return false;
      } else {
        return true;
      }
    } catch (Exception e) {
      if (c == null) {
        OCMExceptionHandler.handler(new Exception(OCMStrings.getString(
            "OCAAMsgDBNull")));

      } else {
        OCMExceptionHandler.handler(e);
      }
      return false;
    } finally {
      if (c != null) {
        OCMContext.relDBConnection(c);
      }
    }
  }

  public static boolean poolStatus(String adminPassword, String args_s,
      byte[] encKey, String port) throws OCMException {
    boolean status = false;
    try {
      boolean dbflag = getDBStatus();
      // The key bytes are decoded as UTF-8 and then URL-encoded so they can travel as a form
      // field; bytes that are not valid UTF-8 become replacement characters during decoding.
      String oca_enc =
          URLEncoder.encode(new String(encKey, "UTF-8"), "UTF-8");
      String process = "STATUS_OCA";
      String passwd =
          URLEncoder.encode(new String(adminPassword.getBytes(), "UTF-8"),
              "UTF-8");

      OCMAdminTrace.admin("OCMStartStop" + " db flag " + dbflag);

      BufferedReader in = null;

      // When the database probe fails, no request is sent and status stays false.
      if (dbflag) {

        in = null;
        OCMAdminTrace.admin("OCMStartStop" + " db flag " + dbflag);

        OCMAdminTrace.admin("OCMStartStop" + " db flag "
            + OCMBaseMgrSR.s_protocol);

        // For the status command the body reads
        // adminPasswd=<encoded>&ocakey=<encoded>&request=STATUS_OCA&cmdline=cmdline.
        HttpURLConnection urlConnection =
            initialize("https://localhost:" + port + "/oca/mainServlet",
                "adminPasswd=" + passwd + "&ocakey=" + oca_enc + "&request="
                    + process + "&cmdline=" + "cmdline");
        in =
            new BufferedReader(new InputStreamReader(
                urlConnection.getInputStream(), "UTF-8"));
        String cl;
        // DEC_FAILURE lines print an authentication message and reading continues. The first other
        // line decides the result: OCA_UP gives true and anything else gives false. If the stream
        // ends after only DEC_FAILURE lines, status stays false.
        while ((cl = in.readLine()) != null) {
          OCMAdminTrace.admin(" server output " + cl);
          if (cl.equalsIgnoreCase("DEC_FAILURE")) {
            String msg =
                OCMStrings.getString("OCAAErrDecFail")
                    + OCMStrings.getString("OCAAMsgAuthFailed");
            OCMStdOutput.out(msg);
            continue;
          } else if (cl.equalsIgnoreCase("OCA_UP")) {
            status = true;
            break;
          } else {
            status = false;
            break;
          }
        }
        in.close();
      }
    } catch (Exception e) {
      // This is also reached if initialize reported a failure and returned null, because the null
      // connection is dereferenced when its input stream is requested.
      OCMAdminTrace.admin("OCMStartStop", "poolStatus", e.getMessage());
      OCMExceptionHandler.handler(new Exception(OCMStrings
          .getString("OCAAErrCon")
          + " " + OCMStrings.getString("OCAAErrProcessCommand")));
    }

    return status;

  }

  /**
   * Reports the outcome only on standard output; callers get no return value.
   */
  public static void createPools(String adminPassword, String args_s,
      byte[] encKey, String port) throws OCMException {
    try {
      boolean dbflag = getDBStatus();
      if (dbflag) {
        BufferedReader in = null;
        String oca_enc =
            URLEncoder.encode(new String(encKey, "UTF-8"), "UTF-8");
        String process = "START_OCA";
        String passwd =
            URLEncoder.encode(new String(adminPassword.getBytes(), "UTF-8"),
                "UTF-8");

        HttpURLConnection urlConnection =
            initialize("https://localhost:" + port + "/oca/mainServlet",
                "adminPasswd=" + passwd + "&ocakey=" + oca_enc + "&request="
                    + process + "&cmdline=" + "cmdline");
        in =
            new BufferedReader(new InputStreamReader(
                urlConnection.getInputStream(), "UTF-8"));
        String cl;
        // Only the first line that is not DEC_FAILURE counts. SUCCESS, OCAAMsgStartAlready and
        // OCAMailSignWalletMissing each print their own message, and any other text prints the
        // not-started connection error.
        while ((cl = in.readLine()) != null) {
          if (cl.equalsIgnoreCase("SUCCESS")) {
            OCMStdOutput.out("\n" + OCMStrings.getString("OCAMsgStarted"));
            break;
          } else if (cl.equalsIgnoreCase("OCAAMsgStartAlready")) {
            OCMStdOutput.out("\n"
                + OCMStrings.getString("OCAAMsgAlreadyStarted"));
            break;
          } else if (cl.equalsIgnoreCase("DEC_FAILURE")) {
            String msg =
                OCMStrings.getString("OCAAErrDecFail")
                    + OCMStrings.getString("OCAAMsgAuthFailed");
            OCMStdOutput.out("\n" + msg);
            continue;
          } else if (cl.equalsIgnoreCase("OCAMailSignWalletMissing")) {
            OCMStdOutput.out("\n"
                + OCMStrings.getString("OCAMailSignWalletMissing"));
            break;
          } else {
            OCMStdOutput.out("\n" + OCMStrings.getString("OCAAMsgError") + ":"
                + OCMStrings.getString("OCAErrNotStarted") + " "
                + OCMStrings.getString("OCAAErrCon"));
            break;
          }
        }
        in.close();
      }
    } catch (Exception e) {
      OCMAdminTrace.admin("OCMStartStop", "createPools", e.getMessage());
      OCMExceptionHandler.handler(new Exception("\n"
          + OCMStrings.getString("OCAAErrCon") + " "
          + OCMStrings.getString("OCAAErrProcessCommand")));
    }
  }

  /**
   * Returns true when the server replies SUCCESS or already-stopped, and also when the operator
   * declines the force prompt. It returns false on the wallet message, on any other reply, on an
   * empty reply, or when the database probe fails.
   */
  public static boolean closePools(String adminPassword, String args_s,
      byte[] encKey, String port) throws OCMException {
    boolean exit = false;
    try {
      boolean dbflag = getDBStatus();
      if (dbflag) {
        BufferedReader in = null;
        boolean force = false;
        String oca_enc =
            URLEncoder.encode(new String(encKey, "UTF-8"), "UTF-8");
        String process = "STOP_OCA";
        String passwd =
            URLEncoder.encode(new String(adminPassword.getBytes(), "UTF-8"),
                "UTF-8");

        // When the context reports that connections are still open, the operator is asked on
        // stderr whether to force the stop, and the answer is read from stdin.
        if (!OCMContext.checkForNoConnections()) {

          Object[] objArgs = new Object[1]; // Create and fill the first element
          objArgs[0] = OCMStrings.getString("n");

          BufferedReader reader =
              new BufferedReader(new InputStreamReader(System.in));
          String str = null;

          System.err.print("\n"
              + OCMStrings.getString("OCAAMsgForcePrompt") + " ("
              + OCMStrings.getString("y") + "/" + OCMStrings.getString("n")
              + ")" + " [" + OCMStrings.getString("OCAAMsgDefault", objArgs)
              + "]:");
          str = reader.readLine();
          // The answer is compared case-insensitively with the localized "y" and "Y" strings. Any
          // other input, including an empty line, cancels the stop.
          if (str.equalsIgnoreCase(OCMStrings.getString("y"))
              || str.equalsIgnoreCase(OCMStrings.getString("Y"))) {
            force = true;
          } else {
            OCMStdOutput.out(OCMStrings.getString("OCAErrStopped"));
            // Cancelling returns true without contacting the server.
            return true;
          }
        }

        String tmp_str = null;
        if (force == false) {
          tmp_str = "https://localhost:" + port + "/oca/mainServlet";
        } else {
          tmp_str = "https://localhost:" + port + "/oca/mainServlet";
        }
        HttpURLConnection urlConnection =
            initialize(tmp_str, "adminPasswd=" + passwd + "&ocakey=" + oca_enc
                + "&request=" + process + "&cmdline=" + "cmdline");
        in =
            new BufferedReader(new InputStreamReader(
                urlConnection.getInputStream(), "UTF-8"));
        String cl;
        // The reply is handled like the start command, except that SUCCESS and the already-stopped
        // reply both set exit to true.
        while ((cl = in.readLine()) != null) {
          if (cl.equalsIgnoreCase("SUCCESS")) {
            OCMStdOutput.out("\n" + OCMStrings.getString("OCAMsgStopped"));
            exit = true;
            break;
          } else if (cl.equalsIgnoreCase("OCAAMsgStopAlready")) {
            OCMStdOutput.out("\n"
                + OCMStrings.getString("OCAAMsgAlreadyStopped"));
            exit = true;
            break;
          } else if (cl.equalsIgnoreCase("DEC_FAILURE")) {
            String msg =
                OCMStrings.getString("OCAAErrDecFail")
                    + OCMStrings.getString("OCAAMsgAuthFailed");
            OCMStdOutput.out("\n" + msg);
            continue;
          } else if (cl.equalsIgnoreCase("OCAMailSignWalletMissing")) {
            OCMStdOutput.out("\n"
                + OCMStrings.getString("OCAMailSignWalletMissing"));
            break;
          } else {
            OCMStdOutput.out("\n" + OCMStrings.getString("OCAAMsgError") + ":"
                + OCMStrings.getString("OCAErrStopped") + " "
                + OCMStrings.getString("OCAAErrCon"));
            break;
          }
        }
        in.close();
      }
    } catch (Exception e) {
      OCMAdminTrace.admin("OCMStartStop", "closePools", e.getMessage());
      OCMExceptionHandler.handler(new Exception("\n"
          + OCMStrings.getString("OCAAErrCon") + " "
          + OCMStrings.getString("OCAAErrProcessCommand")));
    }
    return exit;
  }

  /**
   * Opens a POST connection with output enabled and caching off, then writes and closes the
   * request body. The caller must call getInputStream afterwards to receive the reply. If any step
   * throws, the handler is invoked and, if it returns, null is returned.
   */
  private static HttpURLConnection initialize(String actionUrl, String request)
      throws OCMException {
    HttpURLConnection urlConnection = null;
    try {
      // This JVM-wide property is set again on every call and makes URL look for protocol handlers
      // in the named package prefix.
      System.setProperty("java.protocol.handler.pkgs", "HTTPClient");
      URL temp = new URL(actionUrl);
      urlConnection = (HttpURLConnection) temp.openConnection();
      urlConnection.setRequestMethod("POST");
      urlConnection.setDoOutput(true);
      urlConnection.setUseCaches(false);
      DataOutputStream server =
          new DataOutputStream(urlConnection.getOutputStream());
      // writeBytes keeps only the low byte of each char. The body is ASCII here because every
      // variable part has been URL-encoded.
      server.writeBytes(request);
      server.flush();
      server.close();
    } catch (Exception e) {
      OCMAdminTrace.admin("OCMStartStop", "initialize", e.getMessage());
      OCMExceptionHandler.handler(new Exception(OCMStrings
          .getString("OCAAErrCon")
          + " " + OCMStrings.getString("OCAAErrProcessCommand")));
    }
    return urlConnection;
  }
}
