package oracle.security.oca.xml;

import oracle.security.oca.context.OCMExceptionHandler;
import oracle.security.oca.exception.OCMException;
import oracle.security.oca.policy.parameter.OCMPolicyPredicate;
import oracle.security.oca.util.OCMAdminTrace;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Writes one policy predicate into a DOM node; like the parameter wrapper, it needs updatePredNode
 * to supply the node and document first.
 */
final public class OCAXMLPolicyPredWrapper
{
	// Referencing policy predicate node
	private Node       m_predNode   = null;
	private XMLDocument            m_XMLDoc     = null;

	// Referencing OCMPolicyPredicate
	private OCMPolicyPredicate m_policyPredicate = null;

	// Constructor
	public OCAXMLPolicyPredWrapper(OCMPolicyPredicate pred)
		{ m_policyPredicate = pred; }

	public OCMPolicyPredicate getPolicyPredicate()
		{return m_policyPredicate;}

	final private static String s_EXPRESSION 	    = "EXPRESSION";
	final private static String s_NAME 	 	 	    = "NAME";
	final private static String s_PREDICATE_PARAMETER 	 = "PREDICATE-PARAMETER";
	final private static String s_PARAMETER_VALUE 	 = "PARAMETER-VALUE";
	final private static String s_NUMBER 	    	 = "NUMBER";
	final private static String s_TRUE 	 	 		 = "TRUE";
	final private static String s_FALSE 	 		 = "FALSE";
	final private static String s_STRING   	     = "STRING";
	final private static String s_BOOLEAN    	     = "BOOLEAN";
	final private static String s_VALUE 	  	     = "VALUE";

    // /////////////////////////////////////////////////////////////////
	// Method to get the predicate expression
	// /////////////////////////////////////////////////////////////////
    public String getExpression()
		{return m_policyPredicate.getExpression();}

	// /////////////////////////////////////////////////////////////////
	// Adds the EXPRESSION sub-node to the predicate node
	// /////////////////////////////////////////////////////////////////
	public void setExpression(String expr) throws OCMException
	{
		try {
			// The trace tag names OCMPolicyPredicate, not this class, so search traces under that
			// name.
			OCMAdminTrace.write("OCMPolicyPredicate", "setExpression", "Before setExpression");
			Element _expr = m_XMLDoc.createElementNS("http://www.oracle.com", s_EXPRESSION);
			_expr.appendChild(m_XMLDoc.createTextNode(expr));
			m_predNode.appendChild(_expr);
		} catch (Exception e) {
			// Call the exception handler
			OCMExceptionHandler.handler(e);
		}
	}

	// Method to get predicates of given predicate
	public String[] getPredicates()
	{
		return m_policyPredicate.getPredicates();
	}

	// ///////////////////////////////////////////////////////////////////
	// Method to get array of predicate name value pairs
	// ///////////////////////////////////////////////////////////////////
	public String[][] getPredicateValues()
	{
		return m_policyPredicate.getPredicateValues();
	}

	// /////////////////////////////////////////////////////////////////////
	// Set the predicate parameter nodes from the name value pairs
	// /////////////////////////////////////////////////////////////////////
	public void setPredicateValues(String[][] predicates) throws OCMException
	{
		// Each name/value pair becomes PREDICATE-PARAMETER containing NAME and PARAMETER-VALUE, in
		// array order; each row must hold at least two entries.
		try {
			// Create Policy Predicate default node and add to policy predicate node
			for(int i=0;i<predicates.length;i++)
			{
				Element _pred = m_XMLDoc.createElementNS("http://www.oracle.com", s_PREDICATE_PARAMETER);
				Element _name = m_XMLDoc.createElementNS("http://www.oracle.com", s_NAME);
				_name.appendChild(m_XMLDoc.createTextNode(predicates[i][0]));
				_pred.appendChild(_name);
				Element _pValue = m_XMLDoc.createElementNS("http://www.oracle.com", s_PARAMETER_VALUE);
				String _value = predicates[i][1];
				String valType = null;
				try {
					// If the value is an integer then it is of the type "Number"
					Integer.parseInt(_value);
					valType = s_NUMBER;
				} catch (Exception ex1) {
					// The value is of type "Boolean" or "String". If it is True or False then it is boolean
					if(predicates[i][1].equals(s_TRUE)||predicates[i][1].equals(s_FALSE))
						valType = s_BOOLEAN;
					else
						valType = s_STRING;
				}

				Element _value1 = m_XMLDoc.createElementNS("http://www.oracle.com", valType);
				// Boolean values go into a VALUE attribute and others into text, matching the
				// layout used for parameters.
				if(valType.equals(s_BOOLEAN))
					_value1.setAttribute(s_VALUE, predicates[i][1]);
				else
					_value1.appendChild(m_XMLDoc.createTextNode(predicates[i][1]));

				_pValue.appendChild(_value1);

				_pred.appendChild(_pValue);
				m_predNode.appendChild(_pred);
			}
		} catch (Exception e) {
			// Call the exception handler
			OCMExceptionHandler.handler(e);
		}
	}

	// ///////////////////////////////////////////////////////////////////
	// Method to get predicate value of a predicate name
	// ///////////////////////////////////////////////////////////////////
	public String getPredicateValue(String pred)
	{
		return m_policyPredicate.getPredicateValue(pred);
	}

	// /////////////////////////////////////////////////////////////////
	// This method is called from OCAXMLRuleConfigWrapper class
	// It updates the predicate node by adding sub-nodes to it
	// /////////////////////////////////////////////////////////////////
	public void updatePredNode(Node predNode, XMLDocument xmlDoc) throws OCMException
	{
		try {
			m_XMLDoc = xmlDoc;
			OCMAdminTrace.write("OCMPolicyPredicate", "updatePredNode", " Before updating predicate node");
			m_predNode = predNode;
			// EXPRESSION is written before the parameters; deletePredicate finds a predicate by
			// its EXPRESSION text.
			setExpression(getExpression());
			setPredicateValues(getPredicateValues());
			OCMAdminTrace.write("OCMPolicyPredicate", "updatePredNode", "After updating predicate node");
		} catch (Exception e) {
			// Call the exception handler
			OCMExceptionHandler.handler(e);
		}
	}
}
