package oracle.security.oca.xmlconfig;

import java.io.InputStream;
import java.util.Hashtable;

import oracle.security.oca.context.OCMExceptionHandler;
import oracle.security.oca.exception.OCMException;
import oracle.security.oca.util.OCADBUtil;
import oracle.security.oca.util.OCMAdminTrace;

/**
 * OCA Configuration class without input configuration file.
 */
public class OCALdapAdminConfig {
    /**
     * Hashtable that contains configuration parameters.
     */
    protected Hashtable m_configTable = new Hashtable(); // Config params

    /**
     * Internally used interface to fetch or update information from/into the DB.
     */
    private OCADBUtil m_dbUtil = new OCADBUtil();

    /**
     * Method loads the configuration parameters from the DB.
     */
    public void loadParameters() throws OCMException {
        try {
            // Replaces the whole table with the DB contents, discarding any local entries.
            m_configTable = m_dbUtil.getConfigParameter();
        } catch (Exception e) {
            OCMExceptionHandler.handler(e);
        }
    }

    /**
     * Method is used to update the configuration information for an attribute.
     *
     * @param p_attrName  This is the name of the configuration property
     * @param p_attrValue This is the value of the configuration property
     */
    public void setAttributeValue(String p_attrName, String p_attrValue) throws OCMException {
        try {
            // The DB is updated first. If it throws, the handler is invoked and the cached table
            // is left unchanged.
            m_dbUtil.updateConfigData(p_attrName, p_attrValue);
            // Remove-then-put leaves the same mapping as put alone would. A null name or value
            // makes Hashtable throw NullPointerException here, after the DB write.
            m_configTable.remove(p_attrName);
            m_configTable.put(p_attrName, p_attrValue);
        } catch (Exception e) {
            OCMExceptionHandler.handler(e);
        }
    }

    /**
     * Method is used to fetch the configuration information for an attribute.
     *
     * @param p_attrName Name of the configuration property.
     *
     * @return a String containing the value of the property.
     */
    public String getAttributeValue(String p_attrName) {
        // Returns null for unknown names. A non-String value stored under the name would cause a
        // ClassCastException.
        return (String) m_configTable.get(p_attrName);
    }

    /**
     * Method writes a message to the admin trace.
     *
     * @param p_message Message to log.
     */
    public void showDebug(String p_message) {
        // Both trace tags are passed as empty strings.
        OCMAdminTrace.write("", "", p_message);
    }

    /**
     * Method to update configuration data stored in the DB from a stream.
     *
     * @param p_attrName  Name of the configuration property.
     * @param inputStream This is the value of the configuration property
     */
    public void updateConfigData(String p_attrName, InputStream inputStream) throws OCMException {
        try {
            // Unlike setAttributeValue, this writes only to the DB and does not touch
            // m_configTable, so getAttributeValue will not see the streamed value until
            // loadParameters runs again.
            m_dbUtil.updateConfigData(p_attrName, inputStream);
        } catch (Exception e) {
            OCMExceptionHandler.handler(e);
        }
    }
}
