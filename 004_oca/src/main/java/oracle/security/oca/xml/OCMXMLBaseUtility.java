package oracle.security.oca.xml;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Locale;

import oracle.security.oca.exception.OCMException;
import oracle.security.oca.mesg.OCMBaseMgrSR;
import oracle.security.oca.util.OCADBUtil;
import oracle.security.oca.util.OCMAdminTrace;
import oracle.security.oca.util.OCMUtility;
import oracle.xml.parser.schema.XSDBuilder;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;



/**
 * Shared base for module configuration readers. The document is parsed once per instance.
 * Subclasses keep their lookup values in m_configTable.
 */
public class OCMXMLBaseUtility
{
  /** Document object containing XML document */
  protected XMLDocument m_XMLDoc = null;
  
  /** Locale object for this XML document */
  protected Locale      m_XMLLang = null;
  
  /** filename of configuration file */
  protected String m_XMLFileName = OCMUtility.getOracleHome() + OCMBaseMgrSR.OCA_CONF_FILE;
  
  /** filename of XML Schema file */
  protected String m_XMLXSDName  = OCMUtility.getOracleHome() + "/oca/conf/oca.xsd";

  /** Turns debugging output for this class on and off */
  protected boolean      m_debug = false;
  
  /** Pointer to Hashtable with valid configuration                   
   * information for this part of the application */
  protected Hashtable m_configTable = null;
  
  /** Document Root NODE */
  protected String m_documentRootNode = "OCA"; 
  
  /** Module specific Start Node */
  protected String m_startNode = null;

  /**
   * Guards initializeUtility so the schema and the stored document are parsed at most once per
   * instance.
   */
  private boolean init = false;

  public static final String OCA_XSD_FILE = "/oracle/security/oca/conf/oca.xsd";

  /**
   * Constructor
   * @param filename Contains the full path name of the configuration file
   * @param moduleStartNode Contains the XML Node in the XML file for this module.
   */
  public OCMXMLBaseUtility(String filename, String moduleStartNode)
  {
    // The table starts empty, so lookups return null until a subclass fills it.
    m_configTable = new Hashtable();

    //Initialize the configuration filename
    if(filename != null) 
       m_XMLFileName   = filename;
    
    // Only the two-argument constructor sets the file name and the default locale. With the
    // one-argument form m_XMLLang stays null.
    m_startNode = moduleStartNode;

    //Get the locale for the client's machine.
    m_XMLLang       = Locale.getDefault();

    //Default to turning off debugging
    m_debug         = false;
    
  }


  
  /**
   * Constructor
   * @param moduleStartNode Contains the XML Node in the XML file for this module.
  */


  public OCMXMLBaseUtility(String moduleStartNode)
  {
    m_configTable = new Hashtable();

    m_startNode = moduleStartNode;

    
  }
  
  
  
  /** 
   * Turn debugging output for this class on.
   */
  
  public void startDebug()
  {
    m_debug = true;
  }
  
  
  
  /**
   * Turn debugging output for this class off.
   */
  public void stopDebug()
  {
    m_debug = false;
  }



  /**
   * Write a message to the admin trace.
   */
  public void showDebug(String dString)
  {
    OCMAdminTrace.admin("OCMXMLBaseUtility","OCMXMLBaseUtility", dString);
  }
  
  

  /**
   * Basic initialization for all modules.  This will
   * parse the XML document, but it will not go through 
   * the XML tree.
   */
  public void initializeUtility() throws OCMException, Exception
  {
    // The flag is set before any parsing. If a call throws, later calls still return at once and
    // do not retry.
    if(init) return;
    else init = true;

    //Start with a new XML Document
    DOMParser m_parser = new DOMParser();
    m_parser.setPreserveWhitespace(false);
    //Load the XML Schema file.
    XSDBuilder builder = new XSDBuilder();

    // The schema comes from the classpath resource OCA_XSD_FILE, not from m_XMLXSDName.
    InputStream oca_xsd_file = this.getClass().getResourceAsStream(OCA_XSD_FILE);
    if(oca_xsd_file == null) showDebug("Couldn't find " + OCA_XSD_FILE + " in the jar");


    ByteArrayInputStream oca_xml;

    // Get the db conf data
    OCADBUtil dbu = new OCADBUtil();
    // The parsed document is the "OCA_XML" entry from the database, not m_XMLFileName. The cast
    // requires getConfigData to return a ByteArrayInputStream.
    oca_xml = (ByteArrayInputStream) dbu.getConfigData("OCA_XML");

    //Put the schema in the parser
    m_parser.setXMLSchema(builder.build(oca_xsd_file, null));


    // Parser diagnostics go to standard error, not to the admin trace.
    m_parser.setErrorStream(System.err);
    // 3 selects schema validation
    m_parser.setValidationMode(3);

    // The locale is null when the one-argument constructor was used, so the parser's default stays
    // in place.
    if(m_XMLLang != null)
      m_parser.setLocale(m_XMLLang);

    
    // Validates against the schema set above, so the schema must be installed before this call.
    m_parser.parse(oca_xml);

    //Set the document variable if we've not initialized it.
    if (m_XMLDoc == null)
      m_XMLDoc = m_parser.getDocument();

  }

  
  /**
   * This will get the XML document for this module
   */
  public XMLDocument getXMLDocument()
  {
    // Returns null until initializeUtility has completed.
    return(m_XMLDoc);
  }
  
}
