package oracle.security.oca.xml;

/**
 * Configuration reader for the "CA" section. It reads values from the inherited table only.
 */
public class OCMXMLCa extends OCMXMLBaseUtility
{
  /** The module specific start node */
  private static String m_caStartNode    = "CA";
  
  /** The base node specification */
  private        String m_NodeValue      = "VALUE";

  /**
   * Constructor to get the configuration from a specific file.
   */

  public OCMXMLCa(String xmlFile)
  {
     // A null xmlFile keeps the default configuration path from the base class.
     super(xmlFile, m_caStartNode);
  }
  
  
  /**
   * Get the configuration Information for the CA module.
   * @param caItemName Identifier for the value to get.
   */
  public String getConfigInformation(String caItemName)
  {
    showDebug("Method getCAInformation: Fetching CA module Information.");
    // Returns null for unknown names. Nothing here fills the table, so values appear only if
    // another caller fills it.
    return( (String)m_configTable.get(caItemName) );
  }

}
