/*
 * Copies an OCMRuleConfig into a DOM rule element of an XMLDocument. It replaces or appends the
 * NAME, DESCRIPTION, CLASS-NAME and ENABLED children and builds PARAMETER-DETAILS and
 * PREDICATE-DETAILS sections. updateRuleNode stores the document and the rule node in fields that
 * the setters read, then runs the setters in a fixed order, each taking its value from the config
 * through the matching getter. Parameter and predicate content is written by
 * OCAXMLPolicyParamWrapper and OCAXMLPolicyPredWrapper, which receive the same document.
 * Exceptions inside each step are passed to OCMExceptionHandler.handler.
 */
package oracle.security.oca.xml;

import java.util.Vector;

import oracle.security.oca.context.OCMExceptionHandler;
import oracle.security.oca.exception.OCMException;
import oracle.security.oca.policy.parameter.OCMPolicyParameter;
import oracle.security.oca.policy.parameter.OCMPolicyPredicate;
import oracle.security.oca.policy.parameter.OCMRuleConfig;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

final public class OCAXMLRuleConfigWrapper
{
	// Referencing Rule
	private Node                m_ruleNode = null;
	/**
	 * Source of every value written into the rule node; set once by the constructor and only read
	 * afterwards.
	 */
	private OCMRuleConfig   m_ruleConfig = null;
	/**
	 * Creates every new element. It must be the document that owns m_ruleNode, because DOM
	 * appendChild and replaceChild reject nodes created by another document.
	 */
	private XMLDocument             m_XMLDoc = null;

	final private static String s_NAME              = "NAME";
	final private static String s_VALUE             = "VALUE";
	final private static String s_DESCRIPTION       = "DESCRIPTION";
	final private static String s_CLASS_NAME        = "CLASS-NAME";
	final private static String s_ENABLED           = "ENABLED";
	final private static String s_EXPRESSION        = "EXPRESSION";
	final private static String s_PARAM_NAME        = "PARAM-NAME";
	final private static String s_PARAMETER_DETAILS = "PARAMETER-DETAILS";
	final private static String s_PREDICATE_DETAILS = "PREDICATE-DETAILS";
	final private static String s_OCA_RULE_DETAILS  = "OCA-RULE-DETAILS";
	final private static String s_PARAMETER         = "PARAMETER";
	final private static String s_PREDICATE         = "PREDICATE";
	private static String m_policyStartNode = "POLICY";

	// Public Constructor
	public OCAXMLRuleConfigWrapper(OCMRuleConfig rConfig)
		{ m_ruleConfig = rConfig; }

	// Method to get the Rule Config
	public OCMRuleConfig getRuleConfig() {return m_ruleConfig;}

	// Method to get the Rule Name
	public String getRuleName()
	{
		return m_ruleConfig.getRuleName();
	}

	// /////////////////////////////////////////////////////////////
	// Set the RULE-NAME
	// /////////////////////////////////////////////////////////////
	public void setRuleName(String name) throws OCMException
	{
		try {
			NodeList children = m_ruleNode.getChildNodes();
			int index = children.getLength();
			Node child = null;
			boolean found=false;
			// Only direct children of the rule node are searched, and the loop stops at the first
			// match, so when found is true, child is that NAME node. An element made with
			// createElementNS and no prefix has node name "NAME", so a later call finds the one
			// written here instead of adding a second.
			for(int i=0;i<index;i++)
			{
				child = children.item(i);
				String childNodeName = child.getNodeName();
				if(childNodeName.equals(s_NAME))
				{
					found = true;
					break;
				}
			}
			Element rule1 = m_XMLDoc.createElementNS("http://www.oracle.com", s_NAME);
			rule1.appendChild(m_XMLDoc.createTextNode(name));
			// Replacing in place keeps the element's position among its siblings; a first-time
			// NAME is appended after all existing children.
			if(found==true)
				m_ruleNode.replaceChild(rule1, child);
			else
				m_ruleNode.appendChild(rule1);
		} catch (Exception e) {
			// Call the exception handler
			OCMExceptionHandler.handler(e);
		}
	}

	// Method to get the Rule description
	public String getRuleDescription()
		{
			return m_ruleConfig.getRuleDescription();
		}

	// /////////////////////////////////////////////////////////////////////////
	// Set the RULE-DESCRIPTION
	// /////////////////////////////////////////////////////////////////////////
	public void setRuleDescription(String desc) throws OCMException
	{
		// Same find-then-replace-or-append steps as setRuleName, keyed on DESCRIPTION.
		try {
			NodeList children = m_ruleNode.getChildNodes();
			int index = children.getLength();
			Node child = null;
			boolean found=false;
			for(int i=0;i<index;i++)
			{
				child = children.item(i);
				String childNodeName = child.getNodeName();
				if(childNodeName.equals(s_DESCRIPTION))
				{
					found = true;
					break;
				}
			}
			Element rule1 = m_XMLDoc.createElementNS("http://www.oracle.com", s_DESCRIPTION);
			rule1.appendChild(m_XMLDoc.createTextNode(desc));
			if(found==true)
				m_ruleNode.replaceChild(rule1, child);
			else
				m_ruleNode.appendChild(rule1);
		} catch (Exception e) {
			// Call the exception handler
			OCMExceptionHandler.handler(e);
		}
	}

	// Method to get the Class Name
	public String getClassName()
	{
		return m_ruleConfig.getClassName();
	}

	// /////////////////////////////////////////////////////////////////////////
	// Set the CLASS-NAME
	// /////////////////////////////////////////////////////////////////////////
	public void setClassName(String className) throws OCMException
	{
		// Same find-then-replace-or-append steps as setRuleName, keyed on CLASS-NAME.
		try {
			NodeList children = m_ruleNode.getChildNodes();
			int index = children.getLength();
			Node child = null;
			boolean found=false;
			for(int i=0;i<index;i++)
			{
				child = children.item(i);
				String childNodeName = child.getNodeName();
				if(childNodeName.equals(s_CLASS_NAME))
				{
					found = true;
					break;
				}
			}
			Element rule1 = m_XMLDoc.createElementNS("http://www.oracle.com", s_CLASS_NAME);
			rule1.appendChild(m_XMLDoc.createTextNode(className));
			if(found==true)
				m_ruleNode.replaceChild(rule1, child);
			else
				m_ruleNode.appendChild(rule1);
		} catch (Exception e) {
			// Call the exception handler
			OCMExceptionHandler.handler(e);
		}
	}

	// Method to get the Rule enabled status
	public boolean getRuleEnabled()
	{
		// The config value goes through the Boolean constructor and is unwrapped; a String
		// argument gives true only for "true" in any letter case.
		return (new Boolean(m_ruleConfig.getRuleEnabled())).booleanValue();
	}

	// /////////////////////////////////////////////////////////////////////////////
	// Set the RULE-ENABLED
	// /////////////////////////////////////////////////////////////////////////////
	public void setRuleEnabled(String value) throws OCMException
	{
		try {
			int index;
			Node child=null;
			boolean found=false;

			// Without a rule node nothing is written and no exception reaches the handler.
			if(m_ruleNode == null)
				return;

			NodeList children = m_ruleNode.getChildNodes();
			index = children.getLength();
			for(int i=0;i<index;i++)
			{
				child = children.item(i);
				String childNodeName = child.getNodeName();
				if(childNodeName.equals(s_ENABLED))
				{
					found = true;
					break;
				}
			}
			Element enableString = m_XMLDoc.createElementNS("http://www.oracle.com", s_ENABLED);
			// Unlike NAME or DESCRIPTION, the flag is stored as a VALUE attribute rather than as
			// text; updateRuleNode passes "TRUE" or "FALSE".
			enableString.setAttribute("VALUE", value);
			if(found==true)
				m_ruleNode.replaceChild(enableString, child);
			else
				m_ruleNode.appendChild(enableString);
		} catch (Exception e) {
			// Call the exception handler
			OCMExceptionHandler.handler(e);
		}
	}

	// Method to get the parameters of given rule
	public Vector getParameters()
		{ return m_ruleConfig.getParameters(); }

	// /////////////////////////////////////////////////////////////////////////////
	// Set the PARAMETER-DETAILS
	// /////////////////////////////////////////////////////////////////////////////
	public void setParameters(Vector parameters) throws OCMException
	{
		if(m_ruleNode == null)
			return;

		// A null vector leaves any existing PARAMETER-DETAILS untouched.
		if(parameters!=null)
			for(int k=0; k< parameters.size(); k++)
			{
				// The loop bound comes from the argument, but elements come from getParameters();
				// updateRuleNode passes that same vector, so the indexes line up there.
				OCMPolicyParameter param = (OCMPolicyParameter)getParameters().elementAt(k);
				this.addParameterToRule(new OCAXMLPolicyParamWrapper(param));
			}
	}

	// ////////////////////////////////////////////////////////////////////////////////
	// Method to get the array of predicates of given rule
	// ////////////////////////////////////////////////////////////////////////////////
	public Vector getPredicates()
	{ return m_ruleConfig.getPredicates(); }

	// ////////////////////////////////////////////////////////////////////////////////
	// Set the PREDICATE-DETAILS
	// ////////////////////////////////////////////////////////////////////////////////
	public void setPredicates(Vector predicates) throws OCMException
	{
		// If there is no entry for RULE node return since we can't add predicate node without it
		if(m_ruleNode == null )
			return;

		// The null check here means a null vector keeps the old PREDICATE-DETAILS, while an empty
		// vector clears its children.
		if(predicates != null)
			this.addPredicateToRule(predicates);
	}

	// /////////////////////////////////////////////////////////////////////////////
	// Add Policy Parameter node to the Rule Node
	// /////////////////////////////////////////////////////////////////////////////
	private void addParameterToRule(OCAXMLPolicyParamWrapper ParamWrapper) throws OCMException
	{
		// Becomes false as soon as any PARAMETER-DETAILS child is seen, so a new details section
		// is created only when the rule has none.
		boolean addNew = true;
		try {
			NodeList children = m_ruleNode.getChildNodes();
			int index = children.getLength();
			Node child = null;
			boolean found=false;
			Node target = null;
			Node details = null;
			for(int i=0;i<index && !found;i++)
			{
				child = children.item(i);
				String tagName = child.getNodeName();
				if(tagName.equals(s_PARAMETER_DETAILS))
				{
					addNew = false;
					details = child;
					NodeList allParams = child.getChildNodes();
					int paramCount = allParams.getLength();
					// Each child of the details node is treated as a PARAMETER, and its own
					// children are searched for the name.
					for(int j=0;j<paramCount && !found;j++)
					{
						target = allParams.item(j);
						NodeList paramNodes = target.getChildNodes();
						int len=paramNodes.getLength();
						for(int k=len-1;k>=0;k--)
						{
							Node pn = paramNodes.item(k);
							String name = pn.getNodeName().toUpperCase();
							// The node name is upper-cased first, so a param-name tag in any
							// letter case also matches.
							if(name.equals("PARAM-NAME"))
							{
								// The first child is taken as the name text; an empty PARAM-NAME
								// has no child, so n is null and the resulting exception goes to
								// the handler.
								Node n = pn.getChildNodes().item(0);
								if(n.getNodeValue().equals(ParamWrapper.getParameterName()))
								{
									found = true;
									break;
								}
							}
						}
					}
					// The old PARAMETER is removed and a rebuilt one is appended, so a replaced
					// parameter moves to the end: updating A in details holding A, B, C leaves B,
					// C, A.
					if(found)
					{
						child.removeChild(target);
						Element parameter = m_XMLDoc.createElementNS("http://www.oracle.com", "PARAMETER");
						ParamWrapper.updateParamNode(parameter, m_XMLDoc);
						child.appendChild(parameter);
					}
				}
			}
			if(found==false)
			{
				// A parameter with no match gets a new PARAMETER-DETAILS when none exists yet;
				// otherwise it is appended to the existing details node.
				if(addNew==true)
				{
					// Builds a new details section holding this one parameter and appends it after
					// all existing rule children.
					Element paramDetails = m_XMLDoc.createElementNS("http://www.oracle.com", "PARAMETER-DETAILS");
					Element paramElem = m_XMLDoc.createElementNS("http://www.oracle.com", "PARAMETER");
					ParamWrapper.updateParamNode(paramElem, m_XMLDoc);
					paramDetails.appendChild(paramElem);
					m_ruleNode.appendChild(paramDetails);
				}
				else
				{
					Element paramElem = m_XMLDoc.createElementNS("http://www.oracle.com", "PARAMETER");
					ParamWrapper.updateParamNode(paramElem, m_XMLDoc);
					details.appendChild(paramElem);
				}
			}
		} catch (Exception e) {
			// Call the exception handler
			OCMExceptionHandler.handler(e);
		}
	}

	// /////////////////////////////////////////////////////////////////////////////
	// Add Policy Predicate node to the Rule Node
	// /////////////////////////////////////////////////////////////////////////////
	private void addPredicateToRule(Vector predicates) throws OCMException
	{
		boolean addNew = true;
		try {
			// First remove the subnodes if exists and then add new nodes
			NodeList children = m_ruleNode.getChildNodes();
			int index = children.getLength();
			Node child = null;
			Node target = null;
			// The loop stops at the first PREDICATE-DETAILS, leaving child pointing at it for the
			// append branch below.
			for(int i=0;i<index && addNew;i++)
			{
				child = children.item(i);
				String tName = child.getNodeName();
				if(tName.equals(s_PREDICATE_DETAILS))
				{
					addNew = false;
					// This is the predicate details subnode
					// Remove all child nodes before adding new ones
					NodeList predList = child.getChildNodes();
					int len = predList.getLength();
					// Children are removed from last to first because the NodeList is live;
					// removing forward would shift later nodes down and skip every other one.
					for(int j=len-1;j>=0;j--)
					{
						Node pn = predList.item(j);
						child.removeChild(pn);
					}
				}
			}

			// Add new Predicate nodes either as part of existing structure or create a new structure
			for(int k=0;k<predicates.size();k++)
			{
				// Elements are read from getPredicates() while the bound is the argument's size;
				// updateRuleNode passes that same vector.
				OCMPolicyPredicate policyPredicate = (OCMPolicyPredicate)getPredicates().elementAt(k);
				OCAXMLPolicyPredWrapper ppWrapper = new OCAXMLPolicyPredWrapper(policyPredicate);
        		// If the details node is not present add it here
				if(addNew)
				{
					Element predDetails = m_XMLDoc.createElementNS("http://www.oracle.com", s_PREDICATE_DETAILS);
					Element predElem = m_XMLDoc.createElementNS("http://www.oracle.com", s_PREDICATE);
					ppWrapper.updatePredNode(predElem, m_XMLDoc);
					predDetails.appendChild(predElem);
					m_ruleNode.appendChild(predDetails);
					// Later iterations append into this new section, so three predicates with no
					// existing details produce one PREDICATE-DETAILS holding three PREDICATE
					// elements.
					child = predDetails;
					addNew = false;
				} else {
					Element predElem = m_XMLDoc.createElementNS("http://www.oracle.com", s_PREDICATE);
					ppWrapper.updatePredNode(predElem, m_XMLDoc);
					child.appendChild(predElem);
				}
			}
		} catch (Exception e) {
			// Call the exception handler
			OCMExceptionHandler.handler(e);
		}
	}

	//////////////////////////////////////////////////////////////////////////////
	//Delete predicate node
	///////////////////////////////////////////////////////////////////////////////
	public void deletePredicate(String pred, Node predDetails) throws OCMException
	{
		boolean foundNode = false;
		try {
			NodeList children = predDetails.getChildNodes();
			int len = children.getLength();
			// The match is looked for three levels down. Child is a direct child of predDetails,
			// pn is a child of child, and ex is a child of pn. If ex is an EXPRESSION, the whole
			// pn is removed from child.
			for(int i=0;i<len && !foundNode;i++)
			{
				Node child = children.item(i);
				NodeList nodes  = child.getChildNodes();
				int len1 = nodes.getLength();
				for(int j=0;j<len1 && !foundNode ;j++)
				{
					Node pn = nodes.item(j);
					NodeList subNodes = pn.getChildNodes();
					int len3 = subNodes.getLength();
					for(int k=0;k<len3;k++)
					{
						// See if this node is the predicate node to be deleted
						Node ex = subNodes.item(k);
						NodeList exp = ex.getChildNodes();
						// The tag is compared upper-cased, but the expression text at 693 must
						// match pred exactly, including letter case.
						String name = ex.getNodeName().toUpperCase();
						if(name.equals(s_EXPRESSION))
						{
							Node n = ex.getChildNodes().item(0);
							if(n.getNodeValue().equals(pred))
							{
								child.removeChild(pn);
								foundNode = true;
								// The break leaves only the innermost loop; foundNode then stops
								// the two outer loops, so only the first matching node is removed.
								break;
							}
						}
					}
				}
			}
		} catch (Exception e) {
			// Call the exception handler
			OCMExceptionHandler.handler(e);
		}
	}

	// /////////////////////////////////////////////////////////////////////////////
	// Update the Rule Node dynamically for the Rule Config  
	// /////////////////////////////////////////////////////////////////////////////
	public void updateRuleNode(Node rule, XMLDocument xmlDoc) throws OCMException
	{
		try {
			// Both fields are assigned before any setter runs, because every setter reads them.
			m_XMLDoc = xmlDoc;
			m_ruleNode=rule;
			setRuleName(getRuleName());
			setRuleDescription(getRuleDescription());
			setClassName(getClassName());
			// The boolean becomes "true" or "false" and is upper-cased, so true is written as
			// "TRUE".
			setRuleEnabled((new Boolean(getRuleEnabled())).toString().toUpperCase());
			// Parameters are written before predicates. Each of the two calls returns early when
			// the rule node is null.
			setParameters(getParameters());
			setPredicates(getPredicates());
		} catch (Exception e) {
			// Call the exception handler
			OCMExceptionHandler.handler(e);
		}
	}
}
