/*
 * Prints command-line help for the ocactl admin tool and for the installer, then ends the process.
 * Each public static method handles one command and takes a flag: true prints a one-line error
 * built from the OCAAMsgError and command-usage message keys, and false prints the syntax followed
 * by a localized purpose line. Every method finishes with System.exit(0), so control never returns
 * to the caller and the exit status is 0 in both branches. Message text comes from OCMStrings,
 * with String arrays supplying the values substituted into a message. The only shared state is two
 * static strings used for layout.
 */
package oracle.security.oca.admin;

import oracle.security.oca.util.OCMStrings;
import oracle.security.oca.util.OCMUtility;

/** 
 *This class is used to print the usage statements for the tools.
 */
public class OCMAdminToolUsage
{
   /**
    * Five spaces that indent the command list printed by help; only help uses it.
    */
   private static String spcStr = "     ";
   /**
    * Platform line separator taken from the JVM's line.separator property; used only by
    * installerUsage to split the installer syntax into lines, while the other methods append a
    * literal "\n".
    */
   private static String newLine = System.getProperty("line.separator");

   /**
    * help Usage method.
    *
    * @param err whether to display the error statement.
    */
    public static void help(boolean err)
    {
       // A leading blank line separates the help text from whatever the console already shows;
       // every method starts the same way.
       System.out.println();
       // With err set, only the generic ocactl usage error is shown and the command list is
       // skipped.
       if(err)
       {
          // The error message has no arguments, unlike the per-command methods, which pass the
          // command name to OCAAErrCommandUsage.
          System.out.println(OCMStrings.getString("OCAAMsgError")+":"+
			            OCMStrings.getString("OCAAErrOcactlUsage")+"\n");
       }
       else
       {
          System.out.println(OCMStrings.getString("OCAAMsgUsage")+
                               ": ocactl <command>");
          // spcStr plus two spaces puts "<command>" at column 7, so each following "|" line, with
          // twelve spaces after spcStr, lines its bar up under the ":" of ":=".
          System.out.println(spcStr+"  <command> := start");
          System.out.println(spcStr+"            | stop");
          System.out.println(spcStr+"            | status");
          System.out.println(spcStr+"            | setpasswd");
          System.out.println(spcStr+"            | generatewallet");
          System.out.println(spcStr+"            | convertwallet");
          System.out.println(spcStr+"            | importwallet");
          System.out.println(spcStr+"            | revokecert");
          System.out.println(spcStr+"            | renewcert");
          System.out.println(spcStr+"            | updateconnection");
          System.out.println(spcStr+"            | changesecurity");
          System.out.println(spcStr+"            | set");
          System.out.println(spcStr+"            | clear");
          System.out.println(spcStr+"            | linksso");
          System.out.println(spcStr+"            | unlinksso");
          System.out.println(spcStr+"            | help");
          // After the list, a localized hint is printed; this is the only line in the non-error
          // branch that comes from a message key without a prefix.
          System.out.println(OCMStrings.getString("OCAAMsgCommandUsage"));
       }
       // The JVM terminates here with status 0 whichever branch ran, so any code after a call to
       // help is unreachable in practice.
       System.exit(0);
    }

   /**
    * update password for the cert or db.
    *
    * @param err whether to display the error statement.
    */
    public static void changePasswdUsage(boolean err)
    {
       System.out.println();
       if(err)
       {
          // The command name goes in a one-element array so OCMStrings can substitute it into the
          // shared OCAAErrCommandUsage message; every per-command method repeats this pattern with
          // its own name.
          String cmd1[] = {"setpasswd"};
          System.out.println(OCMStrings.getString("OCAAMsgError")+":"+
		     OCMStrings.getString("OCAAErrCommandUsage",cmd1)+
                                   "\n");
       }
       else
       {
          // The accepted -type values are written literally here, so they must be kept in step by
          // hand with whatever the setpasswd command parser accepts.
          System.out.println(OCMStrings.getString("OCAAMsgUsage")+
                   ": setpasswd -type {CA | CASSL | DB | LDAP | CASMIME}");
          System.out.println(OCMStrings.getString("OCAAMsgPurpose")+
                                      ":"+
                    OCMStrings.getString("OCAAMsgSetPasswd")+"\n");
       }
       // Exit status 0 even when err is true; scripts cannot tell a usage error from a help
       // request by the exit code.
       System.exit(0);
    }

    /** 
    * start command usage.
    *
    * @param err whether to print the error usage.
    */
    public static void ocmStartUsage(boolean err)
    {
       System.out.println();
       if(err)
       {
          String cmd2[] = {"start"};
          System.out.println(OCMStrings.getString("OCAAMsgError")+":"+
	  	             OCMStrings.getString("OCAAErrCommandUsage",cmd2)+
                                   "\n");
       }
       else
       {
          // start takes no options, so the syntax line is just the command name.
          System.out.println(OCMStrings.getString("OCAAMsgUsage")+
                                     ": start");
          System.out.println(OCMStrings.getString("OCAAMsgPurpose")+
                                     ":"+
                         OCMStrings.getString("OCAAMsgStartPool")+"\n");
       }
       System.exit(0);
    }

    /**
    * stop command usage.
    *
    * @param err whether to display the error usage.
    */
    public static void ocmStopUsage(boolean err)
    {
       System.out.println();
       if(err)
       {
          String cmd3[] = {"stop"};
          System.out.println(OCMStrings.getString("OCAAMsgError")+":"+
	  	   	       OCMStrings.getString("OCAAErrCommandUsage",cmd3)+
                                    "\n");
       }
       else
       {
          // Like start, stop is shown with no arguments.
          System.out.println(OCMStrings.getString("OCAAMsgUsage")+
                                      ": stop");
          System.out.println(OCMStrings.getString("OCAAMsgPurpose")+
                                      ":"+
                          OCMStrings.getString("OCAAMsgStopPool")+"\n");
       }
       System.exit(0);
    }

   /**
    * status command usage.
    *
    * @param err whether to display the error usage.
    */
   public static void ocmStatusUsage(boolean err)
   {
      System.out.println();
      if(err)
      {
         String cmd4[] = {"status"};
         System.out.println(OCMStrings.getString("OCAAMsgError")+":"+
	 	            OCMStrings.getString("OCAAErrCommandUsage",cmd4)+
                                  "\n");
      }
      else
      {
         // status also takes no options.
         System.out.println(OCMStrings.getString("OCAAMsgUsage")+
                                    ": status");
         System.out.println(OCMStrings.getString("OCAAMsgPurpose")+
                                    ":"+
                            OCMStrings.getString("OCAAMsgOCAStatus")+"\n");
      }
      System.exit(0);
   }

   /**
    * generatecert command usage.
    *
    * @param err whether to display the error usage.
    */
   public static void generateCertUsage(boolean err)
   {
      System.out.println();
      if(err)
      {
         String cmd5[] = {"generatewallet"};
         System.out.println(OCMStrings.getString("OCAAMsgError")+":"+
	 	              OCMStrings.getString("OCAAErrCommandUsage",cmd5)+
                                    "\n");
      }
      else
      {
         // Unlike setpasswd, the type list here has no DB entry.
         System.out.println(OCMStrings.getString("OCAAMsgUsage")+
                               ": generatewallet -type {CA | CASSL | LDAP | CASMIME}");
         System.out.println(OCMStrings.getString("OCAAMsgPurpose")+
                                    ":"+
                          OCMStrings.getString("OCAAMsgGenCert")+"\n");
      }
      System.exit(0);
   }

    /**
    * importcert command usage.
    *
    * @param err whether to display the error usage.
    */
    public static void importCertUsage(boolean err)
    {
       System.out.println();
       if(err)
       {
          String cmd6[] = {"importwallet"};
          System.out.println(OCMStrings.getString("OCAAMsgError")+
					     ":"+
                      OCMStrings.getString("OCAAErrCommandUsage",cmd6)+
                                   "\n");
       }
       else
       {
          // importwallet lists SUBCA as its only type.
          System.out.println(OCMStrings.getString("OCAAMsgUsage")+
                                       ": importwallet -type {SUBCA}");
          System.out.println(OCMStrings.getString("OCAAMsgPurpose")+
                                        ":"+
                        OCMStrings.getString("OCAAMsgInstallCert")+"\n");
       }
       System.exit(0);
    }

    /**
    * revokecert usage command.
    *
    * @param err whether to display the error usage.
    */
    public static void revokeCertUsage(boolean err)
    {
       System.out.println();
       if(err)
       {
          String cmd7[] = {"revokecert"};
          System.out.println(OCMStrings.getString("OCAAMsgError")+":"+
	  	             OCMStrings.getString("OCAAErrCommandUsage",cmd7)+
                                   "\n");
       }
       else
       {
          // The trailing space after the closing brace sits before the optional -reason block
          // printed on the following lines.
          System.out.println(OCMStrings.getString("OCAAMsgUsage")+
                                     ": revokecert -type {CA | WEBADMIN} ");
          // The reason list is indented with literal spaces rather than spcStr, so its alignment
          // depends only on these string literals; the square brackets mark -reason as optional.
          System.out.println("                 [-reason {KEY_COMPROMISE |");
          System.out.println("                           CA_COMPROMISE |");
          System.out.println("                           AFFILIATION_CHANGE |");
          System.out.println("                           SUPERSEDED |");
          System.out.println("                           CESSATION_OF_OPERATION |");
          System.out.println("                           CERTIFICATE_HOLD |");
          System.out.println("                           REMOVE_FROM_CRL |");
          // The closing "}]" ends both the choice set and the optional bracket opened two lines
          // earlier.
          System.out.println("                           UNSPECIFIED}]");
          System.out.println(OCMStrings.getString("OCAAMsgPurpose")+
                                      ":"+
                        OCMStrings.getString("OCAAMsgRevokeCACert")+"\n");
       }
       System.exit(0);
    }

    /**
    * convertcert usage command.
    *
    * @param err whether to display the error usage.
    */
    public static void convertCertUsage(boolean err)
    {
       System.out.println();
       if(err)
       {
          String cmd8[] = {"convertwallet"};
          System.out.println(OCMStrings.getString("OCAAMsgError")+":"+
	  	             OCMStrings.getString("OCAAErrCommandUsage",cmd8)+
                                   "\n");
       }
       else
       {
          // Only SSO is offered as a format, and the wallet location is shown as optional.
          System.out.println(OCMStrings.getString("OCAAMsgUsage")+": convertwallet -format SSO [-walletwrl <wallet location>]");
          System.out.println(OCMStrings.getString("OCAAMsgPurpose")+
                                      ":"+
                      OCMStrings.getString("OCAAMsgConverCert")+"\n");
       }
       System.exit(0);
    }

    /**
    * clear logs usage command.
    *
    * @param err whether to display the error usage.
    */
    public static void clearUsage(boolean err)
    {
       System.out.println();
       if(err)
       {
         String cmd9[] = {"clear"};
         System.out.println(OCMStrings.getString("OCAAMsgError")+":"+
	  	            OCMStrings.getString("OCAAErrCommandUsage",cmd9)+
                                   "\n");
       }
       else
       {
          // The -type and -mode choices are printed literally; note there is no space between "|"
          // and "TRACE" in this string.
          System.out.println(OCMStrings.getString("OCAAMsgUsage")+
                     ": clear -type {LOG |TRACE} -mode {OCA | ADMIN}");
          System.out.println(OCMStrings.getString("OCAAMsgPurpose")+
                         ":"+OCMStrings.getString("OCAAMsgClearLog")+"\n");
       }
       System.exit(0);
    }
		
    /**
    * installer usage command.
    *
    * @param err not used.
    */
    public static void installerUsage(boolean err)
    {
       System.out.println();
       // A StringBuffer collects the multi-line installer syntax so it can be printed in one
       // println after the localized prefix.
       StringBuffer sb = new StringBuffer();
   
       // The class name printed here is literal text; it is not derived from any class in this
       // code.
       sb.append("java oracle.security.ocm.admin.OCMInstaller [-dbHost <database-host-name>]")
         .append(newLine)
         .append("           [-dbPort <database-port-number] [-dbSid <database-SID>]")
         .append(newLine)
         .append("           -dbPasswd <oca-schema-password> -ocaDN <ca-distinguished-name>")
         .append(newLine)
         .append("           -ocaPasswd <ca-admin-password> ")
         .append(newLine)
         .append("           [-oidHost <oid-host-name >] [-oidPort <oid-port-number>]")
         .append(newLine)
         .append("           oidsslpasswd <oid-ssl-wallet-password> -oidFlag <ON/OFF> ");
         
       // Here the prefix is joined with ":" and no space, so the output reads "Usage:java ..."
       // directly.
       System.out.println(
                  OCMStrings.getString("OCAAMsgUsage")+":"+sb.toString());
       // The err parameter is never read, so both true and false produce the same output before
       // exiting.
       System.exit(0);
    }


    /**
    * Prints the ocactl usage error.
    *
    */
    public static void helpUsage()
    {
       // Prints the same error as help(true), but takes no flag and therefore has no non-error
       // form.
       System.out.println();
       System.out.println(
                  OCMStrings.getString("OCAAMsgError")+":"+
                  OCMStrings.getString("OCAAErrOcactlUsage")+"\n");
       System.exit(0);
    }
	
    /**
    * Renew certificate command usage.
    *
    * @param err whether to display the error usage.
    */
    public static void renewCertUsage(boolean err)
    {
       System.out.println();
       if(err)
       {
          // Each method gives its array a different name, but these are all local, so the names do
          // not interact.
          String cmd10[] = {"renewcert"};
          System.out.println(OCMStrings.getString("OCAAMsgError")+":"+
	  	          OCMStrings.getString("OCAAErrCommandUsage",cmd10)+
                                   "\n");
       }
       else
       {
          // renewcert accepts the widest type list, including WEBADMIN, which setpasswd does not
          // list.
          System.out.println(OCMStrings.getString("OCAAMsgUsage")+
                   ": renewcert -type {CA | CASSL | LDAP | CASMIME | WEBADMIN}");
          System.out.println(OCMStrings.getString("OCAAMsgPurpose")+
                                      ":"+
                     OCMStrings.getString("OCAAMsgRenewCert")+"\n");
       }
       System.exit(0);
    }

    /**
    * Specifies log and trace command usage.
    *
    * @param err whether to display the error usage.
    */
    public static void ocmSetUsage(boolean err)
    {
       System.out.println();
       if(err)
       {
         String cmd11[] = {"set"};
         System.out.println(OCMStrings.getString("OCAAMsgError")+":"+
	  	          OCMStrings.getString("OCAAErrCommandUsage",cmd11)+
                                   "\n");
       }
       else
       {
          // set has three required options; -state is the only one not shared with clear.
          System.out.println(OCMStrings.getString("OCAAMsgUsage")+
                            ": set -type {LOG | TRACE} -mode {OCA | ADMIN} -state {ON | OFF}");
          System.out.println(OCMStrings.getString("OCAAMsgPurpose")+
                           ":"+OCMStrings.getString("OCAAMsgSet")+"\n");
       }
       System.exit(0);
    }

    /**
    * Update connection command usage.
    *
    * @param err whether to display the error usage.
    */
    public static void updateSchemaUsage(boolean err)
    {
       System.out.println();
       if(err)
       {
          String cmd12[] = {"updateconnection"};
          System.out.println(OCMStrings.getString("OCAAMsgError")+":"+
	  	              OCMStrings.getString("OCAAErrCommandUsage",cmd12)+
                                  "\n");
       }
       else
       {
          // updateconnection itself takes no options; the detail is in the purpose text, which
          // names a configuration file.
          System.out.println(OCMStrings.getString("OCAAMsgUsage")+
                                     ": updateconnection");
          // The Oracle home and the relative configuration path are passed as a two-element array
          // to OCMUtility.addString, and its result goes to createFilePath to form the file path
          // shown to the user.
          String cmd13[] = {OCMUtility.getOracleHome(), "/oca/conf/oca.conf"};
          // A one-element array is created empty so it can carry the computed path into the
          // message as its substitution argument.
          String cmd14[] = new String[1];
          
          // Any exception from building the path is swallowed; cmd14[0] then stays null and the
          // purpose message is still printed with that value.
          try
          {
            cmd14[0] = OCMUtility.createFilePath(OCMUtility.addString(cmd13));
          }
          catch(Exception e) {}
                
          System.out.println(OCMStrings.getString("OCAAMsgPurpose")+
                                      ":"+
                    OCMStrings.getString("OCAAMsgUpdateSchema",cmd14)+
                                      "\n");
       }
       System.exit(0);
    }

    /**
    * changesecurity command usage.
    *
    * @param err whether to display the error usage.
    */
    public static void changeSecurityUsage(boolean err)
    {
       System.out.println();
       if(err)
       {
          String cmd15[] = {"changesecurity"};
          System.out.println(OCMStrings.getString("OCAAMsgError")+":"+
	  	          OCMStrings.getString("OCAAErrCommandUsage",cmd15)+
                                  "\n");
       }
       else
       {
          // The port option is printed inside braces as part of the syntax.
          System.out.println(OCMStrings.getString("OCAAMsgUsage")+
                                      ": "+"changesecurity"+" {-server_auth_port port}");
          // Same configuration-file path construction as in updateSchemaUsage, feeding the
          // OCAAMsgUpdateOIDSSO message instead.
          String cmd16[] = {OCMUtility.getOracleHome(), "/oca/conf/oca.conf"};
          String cmd17[] = new String[1];
          // On failure cmd17[0] stays null, exactly as in updateSchemaUsage.
          try
          {
            cmd17[0] = OCMUtility.createFilePath(OCMUtility.addString(cmd16));
          }
          catch(Exception e) {}
                
          System.out.println(OCMStrings.getString("OCAAMsgPurpose")+
                                      ":"+
                    OCMStrings.getString("OCAAMsgUpdateOIDSSO",cmd17)+
                                      "\n");
       }
       System.exit(0);
    }

    /**
    * linksso command usage.
    *
    * @param err whether to display the error usage.
    */
    public static void linkSSOUsage(boolean err)
    {
       System.out.println();
       if(err)
       {
          String cmd18[] = {"linksso"};
          System.out.println(OCMStrings.getString("OCAAMsgError")+":"+
	  	          OCMStrings.getString("OCAAErrCommandUsage",cmd18)+
                                  "\n");
       }
       else
       {
          // linksso takes no options, so only the bare command name is printed.
          System.out.println(OCMStrings.getString("OCAAMsgUsage")+
                                      ": "+"linksso");
               
          System.out.println(OCMStrings.getString("OCAAMsgPurpose")+
                                      ":"+
                    OCMStrings.getString("OCAAMsgLinkSSO")+"\n");
       }
       System.exit(0);
    }

    /**
    * unlinksso command usage.
    *
    * @param err whether to display the error usage.
    */
    public static void unlinkSSOUsage(boolean err)
    {
       System.out.println();
       if(err)
       {
          // This reuses the local name cmd18 from linkSSOUsage; the two arrays are in separate
          // methods and are unrelated.
          String cmd18[] = {"unlinksso"};
          System.out.println(OCMStrings.getString("OCAAMsgError")+":"+
	  	          OCMStrings.getString("OCAAErrCommandUsage",cmd18)+
                                  "\n");
       }
       else
       {
          // unlinksso also takes no options.
          System.out.println(OCMStrings.getString("OCAAMsgUsage")+
                                      ": "+"unlinksso");
          System.out.println(OCMStrings.getString("OCAAMsgPurpose")+
                                      ":"+
                    OCMStrings.getString("OCAAMsgUnLinkSSO")+"\n");
       }
       // Like every method in the class, this one exits the JVM with status 0 instead of
       // returning.
       System.exit(0);
    }

}
