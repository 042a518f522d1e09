package oracle.security.oca.xml;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

import oracle.security.oca.exception.OCMException;
import oracle.security.oca.util.OCADBUtil;
import oracle.security.oca.util.OCMStrings;
import oracle.security.oca.util.OCMUtility;



/**
 * LDAP connection settings. They come from the database parameters plus the host:port line of
 * oca.conf.
 */
public class OCMXMLLdap extends OCMXMLBaseUtility
{
  /** The module specific start node */
  private static String m_startNode    = "LDAP";
  
  /** Cipher Suite Node */
  private static String m_cipherSuiteNode = "LDAP-SSL-CIPHER-SUITES";
  
  /** The base node specification */
  private static String m_NodeValue      = "VALUE";

  /** Agent Name Node */
  private static String m_agentName = "LDAP-AGENT";

  /** Host Name Node */
  private static String m_hostName = "LDAP-HOST";

  /**
   * Bind DN Node
   * The default value of the node is LDAP-AGENT's value
   *
   */ 
  private static String m_bindDN = "LDAP-BIND-DN";

  /** Port Number Node */
  private static String m_portNum = "LDAP-PORT";

  /** SSL Authentication Mode */
  private static String m_SSLAuthMode = "LDAP-SSL-MODE";

  /** SSL Wallet Location */
  private static String m_SSLWalletLoc = "LDAP-WALLET-URL";

  /**
   * SSL Wallet Password
   */
  private static String m_SSLWalletPassword = "<ssl-wallet-password>";

  /**
   * Static, so the bind password and wallet password are shared by every instance. A setter on one
   * instance changes what all the others return.
   */
  private static String m_bindPassword = "<ldap-bind-password>";

  /**
   * Publish Certificate Flag
   * <ul>
   * <li>on indicates that the certificate will be published to LDAP server.</li>
   * <li>any value else will result in certificates not being published.</li>
   * </ul>
   */ 

  private static String m_publishCert_flag = "LDAP-PUBLISH-CERT";
  private static String m_on_flag = "ON";

  /**
   * Static override for the bind DN. While it is null, getBindDN falls back to the LDAP-AGENT
   * value.
   */
  private static String bindDN = null;

  /**
   * Constructor to get the configuration from Oracle File
   */

  public OCMXMLLdap(String xmlFile)
  {
    super(xmlFile, m_startNode);
  }

  
  /**
   * Fetch the LDAP information from the DB and from Host/port file.
   */
  public void fetchInfo() throws OCMException, Exception
  {
    String temp;

    // Parses and validates the stored document first, so a schema failure stops the fetch before
    // the table is replaced.
    initializeUtility();
    //Get the configuration data from db
    OCADBUtil dbu = new OCADBUtil();
    // Replaces the whole table. Any values put there earlier, including the cipher array, are
    // dropped and read again.
    m_configTable = dbu.getConfigParameter();

    //Also get the Host/port information from oca.conf file.
    String []substitute = new String[1];
 
    //Create the String to locate.
    String strFile = OCMUtility.addString(new String[] {OCMUtility.getOracleHome(),"/oca/conf/oca.conf"});
    strFile = OCMUtility.createFilePath(strFile);
    substitute[0] = strFile;
      
    File aFile = new File(strFile);
    // The file must exist; otherwise a localized message naming the path is thrown.
    if(!aFile.exists())
    {
      throw new Exception(OCMStrings.getString("OCADbConfNotFound",substitute));
    }
    
    FileInputStream fStream = new FileInputStream(strFile);
    BufferedReader iStream  = new BufferedReader(new InputStreamReader(fStream));
      
    // The first line is skipped. The second line must have the form host:port.
    iStream.readLine();
    temp = iStream.readLine();
 
    //Retrieve the hostname and port

    int index = temp.indexOf(":");
    // Example: "dbhost:1521" gives the host "dbhost" and the port "1521". The second line must
    // contain a colon, or substring(0, -1) throws.
    String hostName = temp.substring(0, index);

    String port = temp.substring(index+1);

    // Insert hostname into hashtable
    m_configTable.put(m_hostName, hostName);
    // Insert port number into hashtable
    m_configTable.put(m_portNum, port);

    // cipher suites tokenized and put into a String array.  Pass this array
    // into the hashtable
    String cString = (String)m_configTable.get(m_cipherSuiteNode);
    // tokenize it
    StringTokenizer cTokens = new StringTokenizer(cString, ";");
    // now create the array and feed the contents into the array
    String cArray[] = new String[cTokens.countTokens()];
    // Example: "A;B;" gives the array {"A","B"}, because empty tokens are dropped. The table entry
    // changes from a String to a String[].
    int cCounter = 0;
    while(cTokens.hasMoreTokens())
    {
      cArray[cCounter] =  cTokens.nextToken();
      cCounter++;
    }
    // Add the array to the HashTable
    m_configTable.put(m_cipherSuiteNode, cArray);
  }




  /**
   * Get the list of Cipher Suites
   * @return A String array containing the cipher suites or null if 
   *         none are set.
   */
  public String []getOCMCipherSuites() throws OCMException, Exception 
  {
    // The result is the array stored by fetchInfo. Calling this before fetchInfo yields null.
    return( (String[]) m_configTable.get(m_cipherSuiteNode) );
  }
  


  /**
   * Get the Agent Name
   * @return String of Agent Name
   */
  public String getAgentName()
  {
    return (String) m_configTable.get(m_agentName);
  }
  

  /**
   * Get the CRL LDAP Location
   * @return String of the LDAP Location for the CRL
   */
  public String getCrlLoc()
  {
    return (String) m_configTable.get("CRL-LDAP-LOC");
  }

  /**
   * Get the Host Name
   * @return String of Host Name
   */
  public String getHostName()
  {
    return (String) m_configTable.get(m_hostName);
  }

  /**
   * Get the Port Number
   * @return int of Port Number
   */
  public int getPortNum()
  {
    String pNum = (String) m_configTable.get(m_portNum);
    // Throws NumberFormatException when the port is missing or not numeric.
    return(new Integer(pNum)).intValue();
  }

  /**
   * Get the Bind DN
   * @return String of Bind DN
   */
  public String getBindDN()
  {

    // A DN set with setBindDN takes precedence over the agent name.
    if (bindDN == null)
      return (String) m_configTable.get(m_agentName);
    else
      return (String)bindDN;
 
  }
  
  /**
  * Get the Bind Password
  * @return String of the Bind Password
  */
  public String getBindPass()
  {
    return (String)m_bindPassword;
  }

  /**
   * Get the SSLAuthentication Mode
   * @return String of SSLAuthMode
   */
  public String getSSLAuthMode()
  {
    return (String) m_configTable.get(m_SSLAuthMode);
  }

  /**
   * Get the SSL Wallet Location
   * @return String of the SSL Wallet Location
   */
  public String getSSLWalletLoc()
  {
    return (String) m_configTable.get(m_SSLWalletLoc);
  }

  /**
   * Return Boolean value of whether the certificate should be published to directory.
   * @return Boolean of flag being set.
   */
  public boolean getIsPublishCert()
  {
    String temp = (String)m_configTable.get(m_publishCert_flag);
    // The check ignores case, so "on" and "On" also enable publishing. The flag must be present in
    // the table.
    if(temp.equalsIgnoreCase(m_on_flag))
      return true;
    else
      return false;
  }

  /**
   * Get the SSL Wallet Password
   * @return String of the SSL Wallet Password
   */
  public String getSSLWalletPassword()
  {
    return (String)m_SSLWalletPassword;
  }


  /**
   * OCMXMLLdap API used by the Java client to set the Secure Bind Information 
   * for talking with directory.
   */

  public void setBindPass(String tempPass)
  {
        // Writes the shared static field, see m_bindPassword.
        m_bindPassword = tempPass;
  }

  /**
   * OCMXMLLdap API used by the Java client to set the Bind DN
   */
 
  public void setBindDN(String tempDN)
  {
    bindDN = tempDN;
  }


  /**
   * OCMXMLLdap API used by the client side to set the wallet 
   * password for Wallet that contains the information that is
   * needed for secure bind to Directory.
   */

  public void setSSLWalletPassword(String tempPassword)
  {
    m_SSLWalletPassword = tempPassword;
  }

}
