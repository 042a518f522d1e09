package oracle.security.oca.xml;

import oracle.security.oca.context.OCMExceptionHandler;
import oracle.security.oca.exception.OCMException;
import oracle.security.oca.policy.parameter.OCMPolicyParameter;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Writes one policy parameter into a DOM node; the target node and document are set only by
 * updateParamNode, so the set methods need that call first.
 */
final public class OCAXMLPolicyParamWrapper
{
	// Referencing policy param node
	private Node	      m_paramNode 	= null;
	private XMLDocument   m_XMLDoc  	= null;

	// Referencing OCMPolicyParamter
	private OCMPolicyParameter m_ocaParameter = null;

	/**
	 * Holds the parameter only; no XML is written until updateParamNode supplies a node.
	 */
	public OCAXMLPolicyParamWrapper(OCMPolicyParameter param)
		{ m_ocaParameter = param; }

	public OCMPolicyParameter getPolicyParameter() {return m_ocaParameter;}

	final private static String s_PARAM_NAME = "PARAM-NAME";
	final private static String s_ALLOWABLE  = "ALLOWABLE";
	final private static String s_DEFAULT    = "DEFAULT";
	final private static String s_BOOLEAN    = "BOOLEAN";
	final private static String s_STRING     = "STRING";
	final private static String s_NUMBER     = "NUMBER";
	final private static String s_TRUE       = "TRUE";
	final private static String s_FALSE      = "FALSE";
	final private static String s_VALUE      = "VALUE";

    // ////////////////////////////////////////
	// Set Allowable nodes in a policy parameter node.
	// Value types: 1 = string, 2 = number, 3 = boolean
	// ////////////////////////////////////////
	public void setAllowables(String[] values) throws OCMException
	{
		try {
			String type = null;

			// A value type other than 1, 2 or 3 leaves type null, and the element creation below
			// then fails into the exception handler.
			if(getValueType() == 2)
			   	type = s_NUMBER;
			else
				if(getValueType() == 1)
			   		type = s_STRING;
			else
				if(getValueType() == 3)
			   		type = s_BOOLEAN;

			// Create Allowable node and add it to policy parameter node
			Element paramOptions = m_XMLDoc.createElementNS("http://www.oracle.com", s_ALLOWABLE);
			// Each allowable becomes its own typed child under one ALLOWABLE element, kept in
			// array order; an empty array still appends an empty ALLOWABLE.
			for(int i=0;i<values.length;i++)
			{
				Element values1 = m_XMLDoc.createElementNS("http://www.oracle.com", type);
				// Boolean values are stored in a VALUE attribute, while string and number values
				// are stored as element text.
				if(getValueType() == 3)
					values1.setAttribute(s_VALUE, values[i]);
				else
					values1.appendChild(m_XMLDoc.createTextNode(values[i]));

				paramOptions.appendChild(values1);
			}
			m_paramNode.appendChild(paramOptions);
		} catch(Exception e) {
			// Call the exception handler
			OCMExceptionHandler.handler(e);
		}
	}

	// Method to get Allowables
	public String[] getAllowables() {return m_ocaParameter.getAllowables();}

	// Method to get DefaultValue
	public String getDefaultValue() {return m_ocaParameter.getDefaultValue();}

	// Method to set default value
	public void setValueType(int vType) throws OCMException
	{
		String type = null;
		// Maps the numeric type to the element name used under DEFAULT: 1 gives STRING, 2 gives
		// NUMBER, 3 gives BOOLEAN.
		if(vType == 2)
			type = s_NUMBER;
		else if(vType == 1)
			type = s_STRING;
		else if(vType == 3)
			type = s_BOOLEAN;
		try {
			Element _default = m_XMLDoc.createElementNS("http://www.oracle.com", s_DEFAULT);
			Element values = m_XMLDoc.createElementNS("http://www.oracle.com", type);
			// An unknown type leaves type null, so this call throws and the handler gets a
			// NullPointerException.
			if(type.equals(s_BOOLEAN))
				values.setAttribute("VALUE", getDefaultValue().toUpperCase());
			else
				values.appendChild(m_XMLDoc.createTextNode(getDefaultValue()));

			_default.appendChild(values);

			m_paramNode.appendChild(_default);
		} catch (Exception e) {
			// Call the exception handler
			OCMExceptionHandler.handler(e);
		}
	}

	// Get value type of given parameter
	public int getValueType() {return m_ocaParameter.getValueType();}

	// Method to get parameter Name
	public String getParameterName() {return m_ocaParameter.getParameterName();}

	// Method to set parameter name
	public void setParameterName(String value) throws OCMException
	{
		try {
			Element paramName = m_XMLDoc.createElementNS("http://www.oracle.com", s_PARAM_NAME);
			paramName.appendChild(m_XMLDoc.createTextNode(value));
			m_paramNode.appendChild(paramName);
		} catch (Exception e) {
			// Call the exception handler
			OCMExceptionHandler.handler(e);
		}
	}

	// /////////////////////////////////////////////////////////////////////////////////////
	// This method is called from OCAXMLRuleConfigWrapper in addParameterToRule() method
	// It updates the param node by adding sub-nodes to it
	// /////////////////////////////////////////////////////////////////////////////////////
	public void updateParamNode(Node paramNode, XMLDocument xmlDoc) throws OCMException
	{
		try {
			m_paramNode = paramNode;
			m_XMLDoc = xmlDoc;
			// The order fixes the child order: PARAM-NAME, then DEFAULT, then ALLOWABLE. Readers
			// that look for PARAM-NAME in a PARAMETER rely on it being present.
			setParameterName(getParameterName());
			setValueType(getValueType());
			setAllowables(getAllowables());
		} catch (Exception e) {
			// Call the exception handler
			OCMExceptionHandler.handler(e);
		}
	}
}
