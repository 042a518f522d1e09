package oracle.security.oca.xml;

import java.util.Locale;

import oracle.security.oca.exception.OCMException;
import oracle.security.oca.exception.OCMXMLInvalidValueException;
import oracle.security.oca.mesg.OCMBaseMgrSR;
import oracle.security.oca.policy.parameter.OCMRuleConfig;
import oracle.security.oca.util.OCADBUtil;
import oracle.security.oca.util.OCMAdminTrace;
import oracle.security.oca.util.OCMConstants;
import oracle.security.oca.util.OCMUtility;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;


/**
 * <CODE>OCMXMLUtility</CODE> parses and writes the Oracle Certificate
 * Manager configuration.
 */



public class OCMXMLUtility
{
  /** Document object containing XML document */
  protected XMLDocument m_XMLDoc = null;

  /** Locale object for this XML document */
  protected Locale      m_XMLLang = null;

  /** Turns debugging output for this class on and off */
  protected String      m_debug = "OFF";

  /** Document Root NODE */
  private String m_documentRootNode = "OCA";
 
  private String m_ocmxml = OCMBaseMgrSR.OCA_CONF_FILE;

  /** Reference to Policy class */
   
  private OCMXMLPolicy policy;
    
  /** Reference to Admin class */
    
  private OCMXMLAdmin admin;

  /** Reference to LDAP Class */

  private OCMXMLLdap ldap;

	/** Path of the Configuration File */
	private String configFile = null;

  /**
   * Constructor
   */
  
  public OCMXMLUtility()
  {
    // A preset ORACLE_HOME constant takes precedence over the lookup.
    String oracle_home = OCMConstants.s_ORACLE_HOME;
    if ( oracle_home == null )
      oracle_home = OCMUtility.getOracleHome();
    configFile = oracle_home + OCMBaseMgrSR.OCA_CONF_FILE;
    policy = new OCMXMLPolicy();
    admin = new OCMXMLAdmin(configFile);
    ldap = new OCMXMLLdap(configFile);
    
    
  }


  /**
   * configFile stays null here. The given path goes straight to the admin and LDAP readers.
   */
  public OCMXMLUtility(String xmlFilePath)
  {
    
    String temp = xmlFilePath;

    policy = new OCMXMLPolicy();
    admin = new OCMXMLAdmin(temp);
    
    ldap = new OCMXMLLdap(temp);
    
  }
  

  /**
   * Constructor
   * @param docLang Document locale
   */
  
  public OCMXMLUtility(Locale docLang)
  {

    // Runs the default constructor first, so the readers exist before the locale is stored.
    this();
    m_XMLLang     = docLang;

  }


  /**
   * This will initialize the utility
   */
  
  
  public void initializeUtility() throws OCMException, Exception
  {
            
    // Order matters. parsePolicy runs only after all three fetches, and the document is taken from
    // admin last. The catch blocks rethrow unchanged.
    try
    {
      OCMAdminTrace.write("OCMXLUtility", "initializeUtility", "Entering");
    // The admin reader parses the stored document first; the later fetches rely on the same
    // database configuration.
    admin.fetchInfo();
	OCMAdminTrace.write("OCMXMLUtility", "initializeUtility", "Done admin fetchInfo");

      policy.fetchInfo();
	OCMAdminTrace.write("OCMXMLUtility", "initializeUtility", "Done policy fetchInfo");
    ldap.fetchInfo();
      OCMAdminTrace.write("OCMXMLUtility", "initializeUtility", "Done ldap fetchInfo");
    // Runs after policy.fetchInfo, which loads what the rules are parsed from.
    policy.parsePolicy();
	OCMAdminTrace.write("OCMXMLUtility", "initializeUtility", "Done parsePolicy");
    // Only the admin reader's document is kept for the node helpers below.
    m_XMLDoc = admin.getXMLDocument();
	OCMAdminTrace.write("OCMXMLUtility", "initializeUtility", "Done admin getXMLdocument");
    }
    catch(OCMException oe)
    {
      throw oe;
    }
    catch(Exception e)
    {
      throw e;      
    }

	OCMAdminTrace.write("OCMXMLUtility", "initializeUtility", "Exiting");

  }
  
  /**
   * Obtain the root node of the XML Utility
   * @return Node
   */
  public Node getRootNode()
  {
    // Valid only after initializeUtility; before that m_XMLDoc is null. Returns the first element
    // named "OCA", or null if there is none.
    return(m_XMLDoc.getElementsByTagName(m_documentRootNode).item(0));
  }

  
  /**
   * Get a node by name
   * @param tagName Tag name of the Node
   * @return Node for that specific name.
   */
  public Node getNodeByTagName(String tagName)
  {
    // Returns only the first matching element, or null when the tag is absent.
    return(m_XMLDoc.getElementsByTagName(tagName).item(0));
  }

  

  /**
   * Get the Next Node
   * @param parameter1 value for current Node
   * @return Node for the next Node in the structure
   */
  public Node getNextNode(Node parameter1)
  {
    // Since whitespace is not preserved, siblings are usually elements, but comment nodes can
    // still appear.
    return(parameter1.getNextSibling());
  }
  


  /**
   * Get the Previous Node
   * @param paramenter value for current Node
   * @return Node for the previous Node in the structure
   */
  public Node getPreviousNode(Node paramenter)
  {
    return(paramenter.getPreviousSibling());
  }
  

  /**
   * Get the Children Node
   * @param paramenter value for the Node
   * @return NodeList to get find out the children.
   */
  public NodeList getChildren(Node paramenter)
  {
    return(paramenter.getChildNodes());
  }
  

  /**
   * Checks to see if this is last Node in the structure.
   * @param nodeTest value of the Node to be verified.
   * @return boolean - true if it is a last Node, false otherwise.
   */
  public boolean isLastNode(Node nodeTest)
  {
    // True when the node has no following sibling at any level, not only among elements.
    if(nodeTest.getNextSibling() == null)
      return(true);
    else
      return(false);
  }


  /**
   * Checks to see if node is the first in the structure.
   * @param nodeTest value of the Node to be verified.
   * @return boolean - true if it is a first Node, false otherwise.
   */

  public boolean isFirstNode(Node nodeTest)
  {
    if(nodeTest.getPreviousSibling() == null)
      return(true);
    else
      return(false);
  }
  


  /**
   * Checks to see if node is a parent node
   * @param nodeTest value to be verified
   * @return boolean  - true if its a parent Node.
   */
  
  public boolean isParentNode(Node nodeTest)
  {
    // Any child counts, including text nodes.
    return(nodeTest.hasChildNodes());
  }
  

  
  /**
   * Write configuration changes to the stored configuration data
   * and reload the admin information.
   * @param attrName Name of the attribute to change
   * @param attrValue New  attribute value set for that setting.
   */  

  public void writeConfigInformation(String attrName,String attrValue) throws  
                 OCMXMLInvalidValueException, Exception
  {

    // The change goes to the database table, not to a file, whatever this message says.
    showDebug("Method writeConfigInformation: Writing Configuration changes to oca.xml");
    OCADBUtil dbu = new OCADBUtil();
    
    dbu.updateConfigData(attrName,attrValue);
    // Reloads admin values so that later reads see the update. LDAP and policy values are not
    // reloaded.
    admin.fetchInfo();
   
  }



   /**
   * Turn debugging output for this class on.
   */
  
  public void startDebug()
  {
    m_debug = "ON";
  }


  
  /**
   * Turn debugging output for this class off.
   */
  public void stopDebug()
  {
    m_debug = "OFF";
  }

  
 
  
  /**
   * Print a debugging message if debugging is on.
   */
  public void showDebug(String dString)
  {
    // Prints only when the flag is exactly "ON", which startDebug sets.
    if (m_debug.equals("ON"))
      System.out.println(dString);
  }
  


  /** 
   * API used by the java clients to get the admin information
   */

  public String getAdminConfigInformation(String s)
  {
    return admin.getConfigInformation(s);
  }


  
  /** 
   * API used by the java clients to get the policy information
   */
  public OCMRuleConfig getPolicyConfigInformation(String s)
  {
    OCMRuleConfig temp = null;
    // Any failure is hidden and reported as null. Callers cannot tell "not configured" from
    // "error".
    try
    {
      temp = policy.getConfigInformation(s);
    }
    catch(Exception e)
    {
      temp = null;
    }
    return temp;
  }



  /** 
   * API used by the java clients to get the policy information
   */
  public String[] getPolicyRuleOrder(String s)
  {
    // Same as above: errors and missing order both yield null.
    String[] temp = null;
    try
    {
      temp = policy.getRuleOrder(s);
    }
    catch(Exception e)
    { 
      temp = null;
    }
    return temp;
  }



  /**
   * Returns OCMXMLLdap reference
   */
  public OCMXMLLdap getXMLLdap()
  {
    // Returns the shared reader itself, so setters called on it affect this utility too.
    return ldap;
  }

}
