package oracle.security.oca.xml;

import java.util.Locale;
import java.util.StringTokenizer;

import oracle.security.oca.exception.OCMException;
import oracle.security.oca.util.OCADBUtil;

/**
 * Concrete Class - Responsible for providing an interface for fetching the
 * data from xml using "OCMXMLBaseUtility" class.
 * 
 */
public class OCMXMLAdmin extends OCMXMLBaseUtility {

	// Tag <ADMIN>
	private static String m_adminStartNode = "ADMIN";

	// trace level <TRACE-LEVEL>
	private String m_Trace = "TRACE";
	private String m_TraceLevel = "TRACE-LEVEL";

	// log <LOG>
	private String m_Log = "LOG";

	// Individual NODE VALUE
	private String m_NodeValue = "VALUE";

	// cipher suite under <LDAP>
	private String m_cipherSuiteNode = "LDAP-SSL-CIPHER-SUITES";

	/**
	 * Public constructor
	 * 
	 * @param filename
	 *            - A string containing the name of XML file that needs to be
	 *            fetched.
	 */
	public OCMXMLAdmin(String filename) {

		// Reads the ADMIN section; the locale is set after super, so construction uses the base
		// default.
		super(filename, m_adminStartNode);

		// Set domain specific locale
		m_XMLLang = Locale.getDefault();

	}

	/**
	 * Method getConfigInforamtion() - returns the data(value) for a given key.
	 * 
	 * @param key -
	 *            Looks for this key in the configuration data and returns
	 *            its corresponding value.
	 * @return String containing the value for the key.
	 * 
	 */
	public String getConfigInformation(String key) {

		showDebug("Method getAdminInformation: Fetching Admin module Information.");
		// Values are read from the table loaded by fetchInfo. The level keys below throw
		// NullPointerException if their entry is missing.
		String strProperty = (String) m_configTable.get(key);

		// Check if requested parameter is one of the following-
		// ADMIN-TRACE-LEVEL, ADMIN-LOG-LEVEL, OCM-TRACE-LEVEL,
		// OCM-LOG-LEVEL. If so convert the trace level from string to
		// integer so that it can be of use in setting the trace and log
		// levels.
		if (key.equals("ADMIN-TRACE-LEVEL") || key.equals("ADMIN-LOG-LEVEL")
				|| key.equals("OCM-TRACE-LEVEL")
				|| key.equals("OCM-LOG-LEVEL")) {

			// Named levels map to ascending numbers: ALL maps to Integer.MIN_VALUE so that it
			// passes every threshold, and FATAL maps to 70. Unknown names are returned unchanged.
			if (strProperty.equals("ALL")) {
				strProperty = String.valueOf(Integer.MIN_VALUE);

			} else if (strProperty.equals("ADMIN")) {
				strProperty = String.valueOf(10);

			} else if (strProperty.equals("USER")) {
				strProperty = String.valueOf(20);

			} else if (strProperty.equals("INFO")) {
				strProperty = String.valueOf(40);

			} else if (strProperty.equals("WARNING")) {
				strProperty = String.valueOf(50);

			} else if (strProperty.equals("ERROR")) {
				strProperty = String.valueOf(60);

			} else if (strProperty.equals("FATAL")) {
				strProperty = String.valueOf(70);
			}
		}

		return strProperty;
	}

	/**
	 * This function initialize the utility class before refreshing the new data
	 */
	public void fetchInfo() throws OCMException, Exception {

		initializeUtility();
		// The table comes from the database, replacing any values from the XML that the base class
		// loaded.
		m_configTable = new OCADBUtil().getConfigParameter();

		// Get value from the configtable
		String suites = (String) m_configTable.get(m_cipherSuiteNode);

		// Parse the string to fill in the array
		StringTokenizer tokenizer = new StringTokenizer(suites, ";");

		// Splits a list separated by ";" into an array, skipping empty tokens; for example, "A;;B"
		// becomes {"A","B"}. A missing entry throws.
		String[] array = new String[tokenizer.countTokens()];

		int index = 0;

		while (tokenizer.hasMoreTokens()) {
			array[index] = tokenizer.nextToken();
			index++;
		}

		// Replace hashtable entry with String [] object
		m_configTable.put(m_cipherSuiteNode, array);
	}
}
