/*
 * Turns the admin tool's command-line words into key/value entries on one OCMDNInfo, which
 * parseArgs returns. The constructor stores the argument array and its count. parseArgs matches
 * the first word without regard to case, checks the argument count and flags, and records a
 * numeric COMMAND_INDEX with the option values. Helper parsers read fixed positions of the same
 * m_args and write into the same m_info. With "-file", the arguments are rebuilt from a properties
 * file, m_args and m_noOfArgs are replaced, and parseArgs runs again. Every error is passed to
 * OCMExceptionHandler.handler.
 */
package oracle.security.oca.admin;

import java.io.FileInputStream;
import java.util.Enumeration;

import oracle.security.oca.context.OCMExceptionHandler;
import oracle.security.oca.exception.OCMException;
import oracle.security.oca.mesg.OCMBaseMgrSR;
import oracle.security.oca.util.OCMAdminTrace;
import oracle.security.oca.util.OCMProperties;
import oracle.security.oca.util.OCMStrings;

/*
 * This class is used to parse the command line arguments
 */

public class OCMParseAdminToolArgs {
  /**
   * Result built up by parseArgs and every helper, including the recursive run started from a
   * properties file, so entries from all of them end up in one object.
   */
  private OCMDNInfo m_info;

  /**
   * Words being parsed; parseConfigFileArgs swaps in an array rebuilt from a file before parsing
   * again.
   */
  private String[] m_args;

  /**
   * Cached length of m_args; every bounds check uses it, so it is reset whenever m_args is
   * replaced.
   */
  private int m_noOfArgs;

  /**
   * constructor OCMParseAdminToolArgs.
   * <p>
   * 
   * @param args
   *          the arguments
   * @throws OCMException
   *           if an exception occurs
   */
  public OCMParseAdminToolArgs(String[] args) throws OCMException {
    // A null array fails at the length read below, and that exception goes to the handler instead
    // of escaping as a raw NullPointerException.
    try {
      m_args = args;
      // Created once per parser, so every parseArgs call on this instance adds to the same result
      // object.
      m_info = new OCMDNInfo();

      m_noOfArgs = m_args.length;
    } catch (Exception e) {
      OCMExceptionHandler.handler(e);
    }
  }

  /**
   * parses the arguments
   * <p>
   * 
   * 
   * @return the parsed parameters
   * @throws OCMException
   *           if there is an error
   */
  public OCMDNInfo parseArgs() throws OCMException {
    OCMAdminTrace.admin(" Entering parseArgs");

    int index = 0;

    int i = 0;

    try {
      // With no words at all, the general help is shown with exit set to false, and the process
      // then ends with status 0.
      if (m_noOfArgs < 1) {
        help(false);

        System.exit(0);
      }

      if ((m_args[index] != null) && m_args[index].equalsIgnoreCase("start")) {

        // start, stop and status copy the PROTOCOL system property into the shared static
        // s_protocol before any command runs.
        OCMBaseMgrSR.s_protocol = System.getProperty("PROTOCOL");

        // Each command is stored as a number, here 1 for start, and a trailing word makes this a
        // usage error.
        if (m_noOfArgs == 1)
          m_info.addStringValue("COMMAND_INDEX", Integer.toString(1));
        else {
          OCMAdminToolUsage.ocmStartUsage(true);
        }
      } else if ((m_args[index] != null) && m_args[index].equalsIgnoreCase("stop")) {
        OCMBaseMgrSR.s_protocol = System.getProperty("PROTOCOL");

        if (m_noOfArgs == 1)
          m_info.addStringValue("COMMAND_INDEX", Integer.toString(2));
        else {
          OCMAdminToolUsage.ocmStopUsage(true);
        }
      } else if ((m_args[index] != null) && m_args[index].equalsIgnoreCase("status")) {
        OCMBaseMgrSR.s_protocol = System.getProperty("PROTOCOL");

        if (m_noOfArgs == 1)
          m_info.addStringValue("COMMAND_INDEX", Integer.toString(3));
        else {
          OCMAdminToolUsage.ocmStatusUsage(true);
        }
      } else if ((m_args[index] != null) && m_args[index].equalsIgnoreCase("setpasswd")) {
        // Expected form is "setpasswd -type name", exactly three words, where the word after -type
        // is stored as USER.
        if (m_noOfArgs != 3)
          OCMAdminToolUsage.changePasswdUsage(true);

        index++;

        if ((index < m_noOfArgs) && (m_args[index] != null) && m_args[index].equalsIgnoreCase("-type")) {
          index++;

          if ((index < m_noOfArgs)) {
            i = 1;

            m_info.addStringValue("COMMAND_INDEX", Integer.toString(4));
            m_info.addStringValue("USER", m_args[index]);
          }
        }

        // i stays 0 unless -type and its value were both found, so any other shape reports usage.
        if (i == 0) {
          OCMAdminToolUsage.changePasswdUsage(true);
        }
      } else if ((m_args[index] != null) && m_args[index].equalsIgnoreCase("set")) {
        // The set form has exactly seven words, for example "set -type db -host h -port 1521 -sid
        // s" is rejected for having nine.
        if (m_noOfArgs != 7)
          OCMAdminToolUsage.ocmSetUsage(true);

        index++;

        if ((index < m_noOfArgs)) {
          OCMAdminTrace.admin(" log params " + m_args[index]);

          if ((m_args[index] != null) && m_args[index].equalsIgnoreCase("-type")) {
            index++;

            if ((index < m_noOfArgs)) {
              OCMAdminTrace.admin(" log params " + m_args[index]);

              // db maps to COMMAND_INDEX 5, ldap to 6, and log or trace to 7, each handing the
              // words from index 3 on to its own helper.
              if ((m_args[index] != null) && m_args[index].equalsIgnoreCase("db")) {
                i = 1;
                parseAdminParams(1);

                m_info.addStringValue("COMMAND_INDEX", Integer.toString(5));
              } else if ((m_args[index] != null) && m_args[index].equalsIgnoreCase("ldap")) {
                i = 1;
                parseLdapParams(1);

                m_info.addStringValue("COMMAND_INDEX", Integer.toString(6));
              } else if (m_args[index].equalsIgnoreCase("log") || m_args[index].equalsIgnoreCase("trace")) {
                i = 1;
                OCMAdminTrace.admin(" parse log params " + m_args[index]);
                parseLogTraceParams();

                m_info.addStringValue("COMMAND_INDEX", Integer.toString(7));
                // LOG_TYPE keeps the word exactly as typed, so "LOG" and "log" reach later code
                // unchanged.
                m_info.addStringValue("LOG_TYPE", m_args[index]);
              }
            }
          }
        }

        if (i == 0) {
          OCMAdminToolUsage.ocmSetUsage(true);
        }
      } else if ((m_args[index] != null) && (m_args[index].equalsIgnoreCase("generatewallet") || m_args[index].equalsIgnoreCase("renewcert"))) {
        // generatewallet and renewcert share this parser: 8 versus 13 selects both the
        // COMMAND_INDEX stored and which usage text is shown.
        int commandVal = 0;

        if (m_args[index].equalsIgnoreCase("renewcert")) {
          commandVal = 13;
        } else {
          commandVal = 8;
        }

        index++;

        if ((commandVal == 8) && (m_noOfArgs != 3))
          OCMAdminToolUsage.generateCertUsage(true);

        if ((commandVal == 13) && (m_noOfArgs != 3))
          OCMAdminToolUsage.renewCertUsage(true);

        if ((index < m_noOfArgs) && (m_args[index] != null) && m_args[index].equalsIgnoreCase("-type")) {
          index++;

          if ((index < m_noOfArgs)) {
            // COMMAND_INDEX is written as soon as a value follows -type, before the value is
            // checked, so an unknown type still leaves it set.
            m_info.addStringValue("COMMAND_INDEX", Integer.toString(commandVal));

            // CERT_TYPE codes are CA 1, CASSL 4, LDAP 5 and casmime 6; webadmin, code 7, is
            // accepted only for renewcert.
            if ((m_args[index] != null) && m_args[index].equalsIgnoreCase("CA")) {
              i = 1;

              m_info.addStringValue("CERT_TYPE", Integer.toString(1));
            } else if ((m_args[index] != null) && m_args[index].equalsIgnoreCase("CASSL")) {
              i = 1;
              m_info.addStringValue("CERT_TYPE", Integer.toString(4));
            } else if ((m_args[index] != null) && m_args[index].equalsIgnoreCase("LDAP")) {
              i = 1;
              m_info.addStringValue("CERT_TYPE", Integer.toString(5));
            } else if ((m_args[index] != null) && m_args[index].equalsIgnoreCase("casmime")) {
              i = 1;
              m_info.addStringValue("CERT_TYPE", Integer.toString(6));
            } else if ((m_args[index] != null) && m_args[index].equalsIgnoreCase("webadmin")) {
              if (commandVal == 13) {
                i = 1;
                m_info.addStringValue("CERT_TYPE", Integer.toString(7));
              }
            }
          }
        }

        if ((commandVal == 8) && (i == 0)) {
          OCMAdminToolUsage.generateCertUsage(true);
        } else if ((commandVal == 13) && (i == 0)) {
          OCMAdminToolUsage.renewCertUsage(true);
        }
      } else if ((m_args[index] != null) && m_args[index].equalsIgnoreCase("importwallet")) {
        index++;

        if (m_noOfArgs != 3)
          OCMAdminToolUsage.importCertUsage(true);

        if ((index < m_noOfArgs) && (m_args[index] != null) && m_args[index].equalsIgnoreCase("-type")) {
          index++;

          if ((index < m_noOfArgs)) {
            // importwallet reuses COMMAND_INDEX 8 and tells itself apart by CERT_TYPE: subca 2 and
            // CASSL 3.
            m_info.addStringValue("COMMAND_INDEX", Integer.toString(8));

            if ((m_args[index] != null) && m_args[index].equalsIgnoreCase("subca")) {
              i = 1;
              m_info.addStringValue("CERT_TYPE", Integer.toString(2));
            } else if ((m_args[index] != null) && m_args[index].equalsIgnoreCase("CASSL")) {
              i = 1;

              m_info.addStringValue("CERT_TYPE", Integer.toString(3));
            }
          }
        }

        if (i == 0) {
          OCMAdminToolUsage.importCertUsage(true);
        }
      } else if ((m_args[index] != null) && m_args[index].equalsIgnoreCase("revokecert")) {
        // Three words give "revokecert -type ca" or webadmin; five add "-reason value".
        if ((m_noOfArgs != 3) && (m_noOfArgs != 5))
          OCMAdminToolUsage.revokeCertUsage(true);
        index++;

        if ((index < m_noOfArgs) && (m_args[index] != null) && m_args[index].equalsIgnoreCase("-type")) {
          index++;

          if ((index < m_noOfArgs)) {
            if ((m_args[index] != null) && m_args[index].equalsIgnoreCase("ca")) {
              i = 1;
              m_info.addStringValue("COMMAND_INDEX", Integer.toString(9));
            } else if ((m_args[index] != null) && m_args[index].equalsIgnoreCase("webadmin")) {
              i = 1;
              m_info.addStringValue("COMMAND_INDEX", Integer.toString(12));
            }
          }

          // Moves past the type value to look for an optional reason.
          index++;

          if ((index < m_noOfArgs)) {
            // Once more words follow the type, success is cleared, so they must form a valid
            // -reason pair. For "revokecert -type ca -reason KEY_COMPROMISE", the type sets i to
            // 1, index 3 resets it, and the reason at index 4 sets it again.
            i = 0;

            if ((m_args[index] != null) && m_args[index].equalsIgnoreCase("-reason")) {
              index++;

              // Only these eight reason names are accepted, compared without regard to case, and
              // REV_REASON keeps the word as typed.
              if ((index < m_noOfArgs)
                  && (m_args[index].equalsIgnoreCase("KEY_COMPROMISE") || m_args[index].equalsIgnoreCase("CA_COMPROMISE") || m_args[index].equalsIgnoreCase("AFFILIATION_CHANGE")
                      || m_args[index].equalsIgnoreCase("SUPERSEDED") || m_args[index].equalsIgnoreCase("CESSATION_OF_OPERATION") || m_args[index].equalsIgnoreCase("CERTIFICATE_HOLD")
                      || m_args[index].equalsIgnoreCase("REMOVE_FROM_CRL") || m_args[index].equalsIgnoreCase("UNSPECIFIED"))) {
                i = 1;
                m_info.addStringValue("REV_REASON", m_args[index]);
              }
            }
          }
        }

        if (i == 0) {
          OCMAdminToolUsage.revokeCertUsage(true);
        }
      } else if ((m_args[index] != null) && m_args[index].equalsIgnoreCase("convertwallet")) {
        // parseConvertCertParams reads from index 2, so only the -format flag at index 1 is
        // checked here.
        if ((m_noOfArgs != 3) && (m_noOfArgs != 5))
          OCMAdminToolUsage.convertCertUsage(true);
        index++;

        if ((index < m_noOfArgs)) {
          OCMAdminTrace.admin(m_args[index]);

          if ((m_args[index] != null) && m_args[index].equalsIgnoreCase("-format")) {
            i = 1;
            parseConvertCertParams();
            m_info.addStringValue("COMMAND_INDEX", Integer.toString(10));
          }
        }

        if (i == 0) {
          OCMAdminToolUsage.convertCertUsage(true);
        }
      } else if ((m_args[index] != null) && m_args[index].equalsIgnoreCase("clear")) {
        // parseClearParams checks its own count of exactly five words before COMMAND_INDEX 11 is
        // recorded.
        parseClearParams();
        m_info.addStringValue("COMMAND_INDEX", Integer.toString(11));
      } else if ((m_args[index] != null) && m_args[index].equalsIgnoreCase("updateconnection")) {
        // updateconnection, linksso and unlinksso record their command code first and take no
        // options, so any extra non-null word reports usage.
        m_info.addStringValue("COMMAND_INDEX", Integer.toString(14));
        index++;

        if ((index < m_noOfArgs) && (m_args[index] != null)) {
          OCMAdminToolUsage.updateSchemaUsage(true);
        }
      } else if ((m_args[index] != null) && m_args[index].equalsIgnoreCase("changesecurity")) {
        // Expected form is "changesecurity -server_auth_port n", exactly three words.
        if (m_noOfArgs != 3)
          OCMAdminToolUsage.changeSecurityUsage(true);

        m_info.addStringValue("COMMAND_INDEX", Integer.toString(17));
        index++;

        boolean found = false;

        if ((index < m_noOfArgs) && (m_args[index] != null) && m_args[index].equalsIgnoreCase("-server_auth_port")) {
          index++;

          if ((index < m_noOfArgs) && (m_args[index] != null)) {
            String[] argsObj2 = new String[1];
            argsObj2[0] = m_args[index];

            // A value that is not a number and one at or below zero both reach the catch, which
            // reports the same invalid-port message for either case.
            try {
              if (Integer.parseInt(m_args[index]) <= 0) {
                throw new Exception(OCMStrings.getString("OCAAMsgError") + ":" + OCMStrings.getString("OCAAErrInvalidPort", argsObj2));
              }
            } catch (Exception e) {
              OCMExceptionHandler.handler(new Exception(OCMStrings.getString("OCAAMsgError") + ":" + OCMStrings.getString("OCAAErrInvalidPort", argsObj2)));
            }

            // The port is stored as the original string, not as the parsed number.
            m_info.addStringValue("SERVER_AUTH_PORT", m_args[index]);
            found = true;
          }
        }

        if (!found) {
          OCMAdminToolUsage.changeSecurityUsage(true);
        }
      } else if ((m_args[index] != null) && m_args[index].equalsIgnoreCase("linksso")) {
        m_info.addStringValue("COMMAND_INDEX", Integer.toString(15));
        index++;

        if ((index < m_noOfArgs) && (m_args[index] != null)) {
          OCMAdminToolUsage.linkSSOUsage(true);
        }
      } else if ((m_args[index] != null) && m_args[index].equalsIgnoreCase("unlinksso")) {
        m_info.addStringValue("COMMAND_INDEX", Integer.toString(16));
        index++;

        if ((index < m_noOfArgs) && (m_args[index] != null)) {
          OCMAdminToolUsage.unlinkSSOUsage(true);
        }
      } else if (m_args[index].equalsIgnoreCase("help")) {
        // help parses its own trailing words to choose which usage text to show.
        parseHelpParams();
      }

      else if (m_args[index].equalsIgnoreCase("-file")) {
        // The word after -file names a properties file that supplies the real command; with no
        // file name, nothing more is recorded.
        index++;

        if ((index < m_noOfArgs) && (m_args[index] != null)) {
          parseConfigFileArgs(m_args[index]);
        }
      } else
        help(true);
    } catch (Exception e) {
      OCMAdminTrace.admin("Error in parsing the command");
      OCMExceptionHandler.handler(e);
    }

    return m_info;
  }

  /**
   * Rebuilds a command line from a properties file and parses it again. COMMAND becomes word 0,
   * NO_ARGS gives the length of the array, and the other words are filled by position from the
   * named keys in the tables below. For example, NO_ARGS=7 with COMMAND=set and a TYPE of db
   * gives: set, TYPEFLAG, TYPE, HOSTTAG, HOST, PORTTAG, PORT. A missing or non-numeric NO_ARGS, a
   * NO_ARGS below 1, or positions beyond a table all throw, and that exception goes to the
   * handler.
   */
  private void parseConfigFileArgs(String filename) throws OCMException {
    try {
      int i = 0;
      OCMProperties props = new OCMProperties();
      props.load(new FileInputStream(filename));

      String[] typeflag = { "TYPEFLAG", "TYPE" };
      String[] reverkvalues = { "TYPEFLAG", "TYPE", "REASON", "REV_REASON" };
      String[] adminflags = { "HOSTTAG", "HOST", "PORTTAG", "PORT", "SIDTAG", "SID" };
      String[] ldapflags = { "HOSTTAG", "HOST", "PORTTAG", "PORT", "LDAPURLTAG", "LDAPURL", "LDAPFLAGTAG", "LDAPFLAG", "LDAPAUTHTAG", "LDAPAUTH" };
      String[] logflags = { "MODEFLAG", "MODE", "STATEFLAG", "STATE", "DESTTAG", "DEST", "LEVELTAG", "LEVEL" };
      String[] convert = { "FORMATTAG", "SSOTAG", "WALLETTAG", "WALLETURL" };
      String[] clearvalues = { "TYPEFLAG", "TYPE", "MODEFLAG", "MODE" };

      Enumeration enum1 = props.propertyNames();

      // Every property is copied into the result under its own key, so later code sees file
      // entries that never become words.
      while (enum1.hasMoreElements()) {
        String aKey = (String) (enum1.nextElement());
        m_info.addStringValue(aKey, props.getProperty(aKey));
      }

      // Marks the result as coming from a file and not from the command line.
      m_info.addStringValue("FILE", "FILE");

      String cmd = props.getProperty("COMMAND");
      int no = Integer.parseInt(props.getProperty("NO_ARGS"));
      String[] argObjs = new String[no];
      argObjs[0] = cmd;
      OCMAdminTrace.admin("command name " + argObjs[0]);

      // rebuild the command line from the properties file
      if (argObjs[0].equalsIgnoreCase("start") || argObjs[0].equalsIgnoreCase("stop") || argObjs[0].equalsIgnoreCase("status")) {
        OCMBaseMgrSR.s_protocol = System.getProperty("PROTOCOL");
      } else if (argObjs[0].equalsIgnoreCase("set")) {
        i++;

        if (i < no) {
          argObjs[i] = props.getProperty(typeflag[i - 1]);

          if ((argObjs[i] != null) && argObjs[i].equalsIgnoreCase("-type")) {
            i++;

            if (i < no) {
              argObjs[i] = props.getProperty(typeflag[i - 1]);

              if ((argObjs[i] != null) && argObjs[i].equalsIgnoreCase("db")) {
                i++;

                while (i < no) {
                  // Word positions from 3 on map to table entries i - 3, so NO_ARGS can exceed the
                  // table length by at most 3.
                  argObjs[i] = props.getProperty(adminflags[i - 3]);
                  i++;
                }
              } else if ((argObjs[i] != null) && argObjs[i].equalsIgnoreCase("ldap")) {
                i++;

                while (i < no) {
                  argObjs[i] = props.getProperty(ldapflags[i - 3]);
                  i++;
                }
              } else if ((argObjs[i] != null) && (argObjs[i].equalsIgnoreCase("log") || argObjs[i].equalsIgnoreCase("trace"))) {
                i++;

                while (i < no) {
                  argObjs[i] = props.getProperty(logflags[i - 3]);
                  i++;
                }
              }
            }
          }
        }
      } else if (argObjs[0].equalsIgnoreCase("generatewallet") || argObjs[0].equalsIgnoreCase("importwallet") || argObjs[0].equalsIgnoreCase("renewcert") || argObjs[0].equalsIgnoreCase("setpasswd")) {
        i++;

        while (i < no) {
          // These commands take only "-type value", so words 1 and 2 come from TYPEFLAG and TYPE.
          argObjs[i] = props.getProperty(typeflag[i - 1]);
          i++;
        }
      } else if (argObjs[0].equalsIgnoreCase("revokecert")) {
        i++;

        while (i < no) {
          // Words 3 and 4 come from REASON and REV_REASON, which gives the five-word revokecert
          // form with its reason.
          argObjs[i] = props.getProperty(reverkvalues[i - 1]);
          i++;
        }
      }

      if (argObjs[0].equalsIgnoreCase("convertwallet")) {
        i++;

        while (i < no) {
          argObjs[i] = props.getProperty(convert[i - 1]);
          i++;
        }
      }

      if (argObjs[0].equalsIgnoreCase("clear")) {
        i++;

        while (i < no) {
          argObjs[i] = props.getProperty(clearvalues[i - 1]);
          i++;
        }
      }

      // The next free slot after the command's words holds the HELP property. For COMMAND=help
      // with NO_ARGS=2 this gives "help value", while the set, wallet and revoke loops have
      // already filled the array, so nothing is added.
      i++;

      if (i < no) {
        argObjs[i] = props.getProperty("HELP");
      }

      OCMAdminTrace.admin("leaving   parseConfigFileArgs");

      // Replaces the shared words and their count before parseArgs runs again, so every helper
      // reads the rebuilt array.
      m_args = argObjs;
      m_noOfArgs = m_args.length;
      parseArgs();
    } catch (Exception e) {
      OCMAdminTrace.admin("Error in parsing the file");
      OCMExceptionHandler.handler(e);
    }

  }

  /**
   * Mode 1 scans from index 3, after "set -type ldap", storing each value under its flag name. For
   * "set -type ldap -host h -port 389", -host at 3 stores h at 4, -port at 5 stores 389 at 6, and
   * the loop ends at 7. Words it does not know are skipped one at a time. Mode 2 reads positions 0
   * to 2 as port, host and flag.
   */
  public void parseLdapParams(int totalParams) throws OCMException {
    try {
      int i = 0;

      if (totalParams == 1) {
        i = 3;

        while (i <= (m_noOfArgs - 1)) {
          if (m_args[i].equalsIgnoreCase("-host")) {
            i++;

            if ((i <= (m_noOfArgs - 1)) && (m_args[i] != null)) {
              m_info.addStringValue("-host", m_args[i]);
            }
          } else if (m_args[i].equalsIgnoreCase("-port")) {
            i++;

            if ((i <= (m_noOfArgs - 1)) && (m_args[i] != null)) {
              m_info.addStringValue("-port", m_args[i]);
            }
          } else if (m_args[i].equalsIgnoreCase("-ldapflag")) {
            i++;

            if ((i <= (m_noOfArgs - 1)) && (m_args[i] != null)) {
              m_info.addStringValue("-ldapflag", m_args[i]);
            }
          } else if (m_args[i].equalsIgnoreCase("-ldapwrl")) {
            i++;

            if ((i <= (m_noOfArgs - 1)) && (m_args[i] != null)) {
              m_info.addStringValue("-ldapwrl", m_args[i]);
            }
          } else if (m_args[i].equalsIgnoreCase("-ldapauth")) {
            i++;

            if ((i <= (m_noOfArgs - 1)) && (m_args[i] != null)) {
              m_info.addStringValue("-ldapauth", m_args[i]);
            }
          }

          // Steps past the value just stored, or past a word that matched no flag.
          i++;
        }
      }

      else if (totalParams == 2) {
        m_info.addStringValue("-port", m_args[0]);
        m_info.addStringValue("-host", m_args[1]);
        m_info.addStringValue("-ldapflag", m_args[2]);
      }

      OCMAdminTrace.admin("leaving   parseLdapParams");
    } catch (Exception e) {
      OCMAdminTrace.admin("error in parsing  LdapParams");

      OCMExceptionHandler.handler(e);
    }
  }

  /**
   * Same scan as parseLdapParams, but stores ADMIN_HOST, ADMIN_PORT and ADMIN_SID. In mode 2,
   * positions 0 to 2 are read as sid, port and host.
   */
  public void parseAdminParams(int totalParams) throws OCMException {
    try {
      OCMAdminTrace.admin(" enteirng parseAdminParams");

      int i = 0;

      if (totalParams == 1) {
        i = 3;

        while (i <= (m_noOfArgs - 1)) {
          if (m_args[i].equalsIgnoreCase("-host")) {
            i++;

            if ((i <= (m_noOfArgs - 1)) && (m_args[i] != null)) {
              m_info.addStringValue("ADMIN_HOST", m_args[i]);
            }
          } else if (m_args[i].equalsIgnoreCase("-port")) {
            i++;
            if ((i <= (m_noOfArgs - 1)) && (m_args[i] != null)) {
              m_info.addStringValue("ADMIN_PORT", m_args[i]);
            }
          } else if (m_args[i].equalsIgnoreCase("-sid")) {
            i++;
            if ((i <= (m_noOfArgs - 1)) && (m_args[i] != null)) {
              m_info.addStringValue("ADMIN_SID", m_args[i]);
            }
          }

          i++;
        }
      }

      else if (totalParams == 2) {
        m_info.addStringValue("ADMIN_SID", m_args[0]);
        m_info.addStringValue("ADMIN_PORT", m_args[1]);
        m_info.addStringValue("ADMIN_HOST", m_args[2]);
      }

      // Only checks that ADMIN_PORT, when present, parses as an integer; the number itself is
      // thrown away and the string entry stays as stored.
      try {
        String port = m_info.getString("ADMIN_PORT");
        int portno = 0;
        if (port != null) {
          portno = Integer.parseInt(port);
        }
      } catch (Exception e) {
        OCMExceptionHandler.handler(new Exception(OCMStrings.getString("OCMErrInvalidPort")));
      }

      OCMAdminTrace.admin(" leaving parseAdminParams");
    } catch (Exception e) {
      OCMAdminTrace.admin("error in parsing  admin Params");
      OCMExceptionHandler.handler(e);
    }
  }

  /**
   * Expects "-mode admin" or "-mode oca" at indexes 3 and 4, then scans from index 5 for "-state
   * on" or "-state off". For "set -type log -mode admin -state on", this stores LOG_MODE admin and
   * LOG_STATE ON.
   */
  private void parseLogTraceParams() throws OCMException {
    try {
      int i = 3;
      int j = 0;
      String state = new String();
      String level = new String();
      String destination = new String();
      int found = 0;
      int mode = 0;
      OCMAdminTrace.admin("parseLogTraceParams" + m_args[i - 1]);

      // The strict check against m_noOfArgs - 1 requires a word at index 4, so fewer than five
      // words leave mode at 0 and report usage.
      if (i < (m_noOfArgs - 1)) {
        OCMAdminTrace.admin("parseLogTraceParams" + m_args[i]);

        if (m_args[i].equalsIgnoreCase("-mode")) {
          i++;
          OCMAdminTrace.admin("parseLogTraceParams" + m_args[i]);

          if (i <= (m_noOfArgs - 1)) {
            if (m_args[i].equalsIgnoreCase("admin")) {
              m_info.addStringValue("LOG_MODE", m_args[i]);
              mode = 1;
            } else if (m_args[i].equalsIgnoreCase("oca")) {
              m_info.addStringValue("LOG_MODE", m_args[i]);
              mode = 1;
            }
          }
        }
      }

      if (mode == 0) {
        OCMAdminToolUsage.ocmSetUsage(true);
      }

      i++;

      // Nothing after the mode pair also reports usage, so a state setting is expected.
      if (i > (m_noOfArgs - 1)) {
        OCMAdminToolUsage.ocmSetUsage(true);
      }

      while (i <= (m_noOfArgs - 1)) {
        OCMAdminTrace.admin("m_args[" + i + "]" + m_args[i]);
        OCMAdminTrace.admin(m_args[i]);

        if (m_args[i].equalsIgnoreCase("-STATE")) {
          OCMAdminTrace.admin("argumrnt no " + i + " m_args length " + m_args.length + "::: " + (m_noOfArgs - 1));
          i++;

          if (i <= (m_noOfArgs - 1)) {
            OCMAdminTrace.admin(" state " + m_args[i]);

            if (m_args[i].equalsIgnoreCase("on")) {
              // The state is stored in upper case whatever case was typed, and any value other
              // than on or off reports usage.
              m_info.addStringValue("LOG_STATE", "ON");
            } else if (m_args[i].equalsIgnoreCase("off")) {
              m_info.addStringValue("LOG_STATE", "OFF");
            } else {
              OCMAdminToolUsage.ocmSetUsage(true);
            }
          } else
            OCMAdminToolUsage.ocmSetUsage(true);
        }

        i++;
      }

      OCMAdminTrace.admin("leaving  parsing of log Params");
    } catch (Exception e) {
      OCMAdminTrace.admin("error in parsing  log Params");
      OCMExceptionHandler.handler(e);
    }

  }

  /**
   * Reads from index 2, after "convertwallet -format". "convertwallet -format sso" is accepted
   * with no wallet location. "convertwallet -format sso -walletwrl loc" stores loc as WALLET_LOC,
   * and any other word at index 3 reports usage.
   */
  private void parseConvertCertParams() throws OCMException {
    try {
      int i = 2;
      int found = 0;

      if (i < m_noOfArgs) {
        OCMAdminTrace.admin(m_args[i]);

        if ((m_args[i] != null) && m_args[i].equalsIgnoreCase("sso")) {
          i++;

          if (i < m_noOfArgs) {
            OCMAdminTrace.admin(m_args[i]);

            if ((m_args[i] != null) && m_args[i].equalsIgnoreCase("-walletwrl")) {
              i++;

              if (i < m_noOfArgs) {
                found = 1;
                m_info.addStringValue("WALLET_LOC", m_args[i]);
              }
            }
          } else {
            found = 1;
          }
        }
      }

      if (found == 0) {
        OCMAdminToolUsage.convertCertUsage(true);
      }
    } catch (Exception e) {
      OCMExceptionHandler.handler(e);
    }
  }

  /**
   * Accepts only "clear -type log|trace -mode admin|oca", which checks the count of five words
   * first. LOG_TYPE is recorded before the mode is checked, so it stays set even when the mode is
   * rejected.
   */
  private void parseClearParams() {
    int i = 1;
    int found = 0;

    if (m_noOfArgs != 5) {
      OCMAdminToolUsage.clearUsage(true);
    }

    if (i < m_noOfArgs) {
      OCMAdminTrace.admin(m_args[i]);

      if ((m_args[i] != null) && m_args[i].equalsIgnoreCase("-type")) {
        i++;

        if (i < m_noOfArgs) {
          OCMAdminTrace.admin(m_args[i]);

          if ((m_args[i].equalsIgnoreCase("log") || m_args[i].equalsIgnoreCase("trace"))) {
            m_info.addStringValue("LOG_TYPE", m_args[i]);
            i++;

            if (i < m_noOfArgs) {
              if (m_args[i].equalsIgnoreCase("-mode")) {
                OCMAdminTrace.admin(m_args[i]);
                i++;

                if (i < m_noOfArgs) {
                  if (m_args[i].equalsIgnoreCase("admin")) {
                    m_info.addStringValue("LOG_MODE", m_args[i]);
                    found = 1;
                  } else if (m_args[i].equalsIgnoreCase("oca")) {
                    m_info.addStringValue("LOG_MODE", m_args[i]);
                    found = 1;
                  }
                }
              }
            }
          }
        }
      }
    }

    if (found == 0) {
      OCMAdminToolUsage.clearUsage(true);
    }
  }

  /**
   * Reads the last word. With exactly two words, as in "help set", it picks that command's usage
   * text without exiting, and an unknown word shows the general help with exit. With one or more
   * than two words, only a final "help" gives the general help without exit. For example, "help
   * set ldap" ends in ldap and shows help with exit.
   */
  private void parseHelpParams() {
    int i = m_noOfArgs - 1;

    if (m_noOfArgs == 2) {
      if (m_args[i].equalsIgnoreCase("start")) {
        OCMAdminToolUsage.ocmStartUsage(false);
      } else if (m_args[i].equalsIgnoreCase("stop")) {
        OCMAdminToolUsage.ocmStopUsage(false);
      } else if (m_args[i].equalsIgnoreCase("status")) {
        OCMAdminToolUsage.ocmStatusUsage(false);
      } else if (m_args[i].equalsIgnoreCase("setpasswd")) {
        OCMAdminToolUsage.changePasswdUsage(false);
      } else if (m_args[i].equalsIgnoreCase("generatewallet")) {
        OCMAdminToolUsage.generateCertUsage(false);
      } else if (m_args[i].equalsIgnoreCase("renewcert")) {
        OCMAdminToolUsage.renewCertUsage(false);
      } else if (m_args[i].equalsIgnoreCase("importwallet")) {
        OCMAdminToolUsage.importCertUsage(false);
      } else if (m_args[i].equalsIgnoreCase("revokecert")) {
        OCMAdminToolUsage.revokeCertUsage(false);
      } else if (m_args[i].equalsIgnoreCase("convertwallet")) {
        OCMAdminToolUsage.convertCertUsage(false);
      } else if (m_args[i].equalsIgnoreCase("clear")) {
        OCMAdminToolUsage.clearUsage(false);
      } else if (m_args[i].equalsIgnoreCase("updateconnection")) {
        OCMAdminToolUsage.updateSchemaUsage(false);
      } else if (m_args[i].equalsIgnoreCase("changesecurity")) {
        OCMAdminToolUsage.changeSecurityUsage(false);
      } else if (m_args[i].equalsIgnoreCase("set")) {
        OCMAdminToolUsage.ocmSetUsage(false);
      } else if (m_args[i].equalsIgnoreCase("linksso")) {
        OCMAdminToolUsage.linkSSOUsage(false);
      } else if (m_args[i].equalsIgnoreCase("unlinksso")) {
        OCMAdminToolUsage.unlinkSSOUsage(false);
      } else if (m_args[i].equalsIgnoreCase("help")) {
        OCMAdminToolUsage.helpUsage();
      } else {
        help(true);
      }
    } else if ((m_noOfArgs > 2) || (m_noOfArgs < 2)) {
      if (m_args[i].equalsIgnoreCase("help")) {
        help(false);
      } else {
        help(true);
      }
    }
  }

  /**
   * Delegates to the general usage text and passes on whether the tool should exit after it.
   */
  private void help(boolean exit) {
    OCMAdminToolUsage.help(exit);

  }

 
}
