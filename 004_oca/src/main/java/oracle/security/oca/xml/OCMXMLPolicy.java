/*
 * Loads policy settings from an XML DOM document into a shared table, checks them, and edits both
 * the document and the table. fetchInfo reads ORDER-SECTION into "TYPE.SECTION" keys that map to
 * ordered arrays of rule names, and RULE-SECTION into rule-name keys that map to OCMRuleConfig
 * objects; getRuleOrder and getConfigInformation read those two kinds of entry back. parsePolicy
 * walks the RA.REQUEST, RA.REVOKE and RA.RENEW orders and checks rule names, repeats, missing
 * details, plugin classes, parameters and predicates. Each edit method that takes an OCMRuleConfig
 * puts it in the table, reruns parsePolicy, undoes the table change if that fails, and then edits
 * the matching DOM nodes, so fetchInfo must have run first. getXMLByteArray serializes the edited
 * document.
 */
package oracle.security.oca.xml;

import java.io.ByteArrayOutputStream;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.security.oca.context.OCMExceptionHandler;
import oracle.security.oca.exception.OCMException;
import oracle.security.oca.exception.OCMXMLInvalidParseException;
import oracle.security.oca.policy.OCACustomPolicyPlugin;
import oracle.security.oca.policy.OCMPolicyPlugin;
import oracle.security.oca.policy.parameter.OCMPolicyParameter;
import oracle.security.oca.policy.parameter.OCMPolicyPredicate;
import oracle.security.oca.policy.parameter.OCMRuleConfig;
import oracle.security.oca.util.OCMStrings;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class OCMXMLPolicy extends OCMXMLBaseUtility
{
     //Elements for Policy Order Section
   private static final String    s_POLICY                 = "POLICY";
   private static final String    s_ORDER_SECTION          = "ORDER-SECTION";

    //Elements for Policy Rule Section.
   private static final String    s_RULE_SECTION           = "RULE-SECTION";
   private static final String    s_NAME                   = "NAME";
   private static final String    s_CLASS_NAME             = "CLASS-NAME";
   private static final String    s_DESCRIPTION            = "DESCRIPTION";
   private static final String    s_ENABLED                = "ENABLED";

   /**
    * Tags for parameter and predicate details; fetchPolicyParamDetails and fetchPolicyPredDetails
    * upper-case node names before comparing, so these must stay upper case.
    */
   private static final String    s_PARAMETER_DETAILS      = "PARAMETER-DETAILS";
   private static final String    s_PREDICATE_DETAILS      = "PREDICATE-DETAILS";
   private static final String    s_PARAM_NAME             = "PARAM-NAME";
   private static final String    s_DEFAULT                = "DEFAULT";
   private static final String    s_ALLOWABLE              = "ALLOWABLE";
   private static final String    s_STRING                 = "STRING";
   private static final String    s_NUMBER                 = "NUMBER";
   private static final String    s_BOOLEAN                = "BOOLEAN";
   private static final String    s_EXPRESSION             = "EXPRESSION";
   private static final String    s_PREDICATE_PARAMETER    = "PREDICATE-PARAMETER";

   /**
    * The "TYPE.SECTION" order keys that parsePolicy validates, in the same form fetchInfo builds
    * from the ORDER-SECTION tree.
    */
   private static final String[]  s_POLICY_RULES           = {"RA.REQUEST", "RA.REVOKE" , "RA.RENEW"};

   private static final String    s_VALUE                  = "VALUE";
   private static final String    s_RULE                   = "RULE";

   /**
    * Names of the groups under RULE-SECTION; only the OCA-POLICY-RULES group gets parameters and
    * predicates attached in fetchPolicyRules.
    */
   private static final String    s_OCA_POLICY_RULES       = "OCA-POLICY-RULES";
   private static final String    s_CUSTOM_POLICY_RULES    = "CUSTOM-POLICY-RULES";

   /**
    * Element name for a new custom rule's details, created by addCustomPolicyRule when no element
    * with that rule name exists.
    */
   private static final String    s_CUSTOM_RULE_DETAILS    = "CUSTOM-RULE-DETAILS";

    /**
     * Constructor
     */
    public OCMXMLPolicy()
    {
        // Pass the appropriate param group name to the base constructor
        super(s_POLICY );
    }

   /**
    * Get the rule Order of a  policy.
    *
    * @param policySectionName
    *
    * @return String[] - Rules in a policy in an order in which they
    *                    are to be executed.
    */
    public String[] getRuleOrder(String policySectionName)
    {
        // Keys take the form "TYPE.SECTION", for example "RA.RENEW"; an unknown key gives null,
        // and a rule-name key would give an OCMRuleConfig and fail the cast.
        return (String[])m_configTable.get(policySectionName);
    }

   /**
    * Get the configuration information for a rule.
    *
    * @param ruleName
    *
    * @return OCMRuleConfig - Returns information of the rule.
    */
    public OCMRuleConfig getConfigInformation(String ruleName)
    {
        // Keys are rule names exactly as read from the NAME element, so lookup is case-sensitive;
        // a "TYPE.SECTION" key would hold a String[] and fail the cast.
        return (OCMRuleConfig)m_configTable.get(ruleName);
    }

   /**
    * Parse the XML document to fetch the Policy information
    * and create the OCMRuleConfig information object and each object
    * represents configuration information of a rule using OCMRuleConfig class and
    * each object is stored in a hastable with respective rulename as the
    * key.
    *
    * @throws OCMException
    * @throws Exception
    */
    public void fetchInfo() throws OCMException, Exception
    {
        // Runs before any access to m_XMLDoc or m_configTable in this method.
        initializeUtility();

        showDebug("Method fetchPolicyInfo: Fetching Policy Information.");

      // Get the node for Order Section and create corresponding configTable.
        NodeList orderSectionNodeList = m_XMLDoc.getElementsByTagName(s_ORDER_SECTION).item(0).getChildNodes();

        // Two-level walk: each child of ORDER-SECTION is a policy type such as RA, each grandchild
        // is a section such as RENEW, and each great-grandchild is one rule element whose first
        // child is its name text; every child node is read this way, so the document must not keep
        // whitespace text nodes between elements.
        for(int count=0; count<orderSectionNodeList.getLength(); count++)
        {
            Node orderSectionNode     = orderSectionNodeList.item(count);
            String policyName         = orderSectionNode.getNodeName(); // Get OCM Policy Type.(RA,OCM ... )

            NodeList orderNodesList   = orderSectionNode.getChildNodes(); // Get the child nodes for the OCM Policy Type.

            for(int subCount=0; subCount<orderNodesList.getLength(); subCount++)
            {
                Node orderNode         = orderNodesList.item(subCount);
                String policySection   = orderNode.getNodeName();
                showDebug("Method fetchPolicyInfo: Fetching rules for policy " + policyName + "." + policySection);
                NodeList ruleNodesList = orderNode.getChildNodes();
                int ruleNodeCount      = ruleNodesList.getLength();
                // The array has one slot per child, so a section with three rule elements gives a
                // three-name array stored under, for example, "RA.RENEW".
                String[] rules         = new String[ruleNodeCount];

                for(int ruleCount=0; ruleCount<ruleNodeCount; ruleCount++)
                {
                    Node rule = ruleNodesList.item(ruleCount);
                    NodeList ruleDetailsList = rule.getChildNodes();
                    rules[ruleCount] = ruleDetailsList.item(0).getNodeValue();
                }
                // Create the configTable for RULE ORDER information.
                // key = POLICY_TYPE.POLICY_TYPE_SECTION
                // value = Array of policy rules.
                m_configTable.put(policyName + "." + policySection, rules);
            }
        }

        showDebug("Method fetchPolicyInfo: Fetching Rule Details");

     // Get the node for Rule Section and parse other tag (which contain tag details for policy rule parameters)
        NodeList ruleSection = (m_XMLDoc.getElementsByTagName(s_RULE_SECTION).item(0)).getChildNodes();
        // Each child of RULE-SECTION is a group of rule details; only the group named
        // OCA-POLICY-RULES is parsed with its flag set to true.
        int ruleSectionVal = ruleSection.getLength();
        Node ruleNode= null;

        for(int counter = 0; counter < ruleSectionVal; counter++)
       {
          ruleNode  = ruleSection.item(counter);

          if(ruleNode.getNodeName().equals(s_OCA_POLICY_RULES))
             fetchPolicyRules(ruleNode.getChildNodes(), true);
          else
             fetchPolicyRules(ruleNode.getChildNodes(), false);
      }
    }

   /**
    * Builds one OCMRuleConfig per child of a rule group and stores it under its rule name; a later
    * rule with the same name replaces the earlier entry in the table.
    */
   private void fetchPolicyRules(NodeList nodeList, boolean removeDescription)
    {
        OCMRuleConfig        policyConfig;
        NodeList           ocaPolicyDetails = nodeList;

        Node ocaPolicyDetail       = null;
        NodeList ruleDetails       = null;
        Node ruleDetail            = null;

        String nodeName            = null;
        String ruleName            = null;
        String ruleDescription     = null;
        String className           = null;
        // A rule is enabled unless its ENABLED element says otherwise, so a missing ENABLED
        // element leaves "TRUE".
        String enabled             = "TRUE";

        Vector predicates          = null;
        Vector parameters          = null;

        int numberOfPolicyParams   = ocaPolicyDetails.getLength();
        numberOfPolicyParams       = ocaPolicyDetails.getLength();

        for(int ruleDetailCount=0; ruleDetailCount<numberOfPolicyParams; ruleDetailCount++)
        {
            ocaPolicyDetail = ocaPolicyDetails.item(ruleDetailCount);
            ruleDetails = ocaPolicyDetail.getChildNodes();

            int numberOfRuleDetails = ruleDetails.getLength();
            // All per-rule values are reset here so a rule that lacks, for example, a DESCRIPTION
            // does not inherit the previous rule's value.
            nodeName = null; ruleName = null; ruleDescription = null; className = null; enabled = "TRUE"; parameters = null; predicates = null;

            for(int count=0; count<numberOfRuleDetails; count++)
            {
                ruleDetail = ruleDetails.item(count);

                nodeName = ruleDetail.getNodeName();

                showDebug("Method fetchPolicyInfo: Fetcing nodes for " + nodeName);
                if(nodeName.equals(s_NAME))
                    ruleName = ruleDetail.getChildNodes().item(0).getNodeValue();
                else if(nodeName.equals(s_CLASS_NAME))
                    className = ruleDetail.getChildNodes().item(0).getNodeValue();
                else if(nodeName.equals(s_DESCRIPTION))
                    ruleDescription = ruleDetail.getChildNodes().item(0).getNodeValue();
                else if(nodeName.equals(s_ENABLED))
                {
                    // The attribute is upper-cased, so "false", "False" and "FALSE" all disable
                    // the rule; any other value, such as "no", leaves it enabled.
                    String enabledValue = ((Element)ruleDetail).getAttribute(s_VALUE).toUpperCase();

                    if(enabledValue.equals("FALSE"))
                        enabled = "FALSE";
                }
                else if(nodeName.equals(s_PARAMETER_DETAILS))
                    parameters = fetchPolicyParamDetails(ruleDetail);
                else if(nodeName.equals(s_PREDICATE_DETAILS))
                    predicates = fetchPolicyPredDetails(ruleDetail);
            }

            showDebug("Method fetchPolicyInfo: Setting values into OCMRuleConfiguration");

            // The constructor receives whatever was found; any tag missing from the rule stays
            // null here.
            policyConfig = new OCMRuleConfig(ruleName, ruleDescription, className, enabled); // Create the rule configuration information object.

            // Only rules from the OCA-POLICY-RULES group keep their parsed parameters and
            // predicates; for other groups these are parsed and then not stored on the config.
            if(removeDescription)
            {
              policyConfig.setParameters(parameters);
              policyConfig.setPredicates(predicates);
            }
            // Create the Policy Rule Configuration value.
            m_configTable.put(ruleName, policyConfig); // Key = RuleName, Value  = ConfigurationInformation.
        }
    }

   /**
    * Parse the respective policy rule configuration information.
    *
    * @param ruleConfig
    *        Rule configuration information which is to be parsed.
    *
    * @throws OCMException
    * @throws Exception
    */
    private void parseOCMRuleConfig(OCMRuleConfig ruleConfig) throws OCMException, Exception
    {
        showDebug("Method parseOCARuleConfig: Checking if policy plugin classes exist.");
        // Checks the plugin class, then each parameter, then each predicate against those
        // parameters; any failed check throws and stops parsePolicy at this rule.
        String rulePlugin = ruleConfig.getClassName();
        String[] dynaGenMessage = new String[1];
        dynaGenMessage[0] = rulePlugin;
        Class pluginClass = null;

        try
        {
            // A class that cannot be loaded is only an error when the rule has at least one
            // parameter; otherwise pluginClass stays null and the type check below is skipped.
            pluginClass = Class.forName(rulePlugin);
        }
        catch (Exception e)
        {
            if(ruleConfig.getParameters() != null && ruleConfig.getParameters().size() != 0)
                throw new OCMException(OCMStrings.getString("OCASMIClassNotAvailable", dynaGenMessage));
        }

        if(pluginClass != null)
        {
            // The class is instantiated with its no-argument constructor just to test its type,
            // and the instance must be an OCMPolicyPlugin or an OCACustomPolicyPlugin.
            Object obj = pluginClass.newInstance();
            if (!((obj instanceof OCMPolicyPlugin) ||
                    (obj instanceof OCACustomPolicyPlugin)))
                throw new OCMException(OCMStrings.getString("OCASMIClassNotOCMPlugin", dynaGenMessage));
        }

        // The parameter names returned here are what parsePredicateDetails checks predicate names
        // against.
        Vector policyParameters   = ruleConfig.getParameters(); // values need to be parsed.
        String[] parameterReturnValue = null;

      // Parse tag details to check
      // Check if the parameter default exist in allowable list.
       if(policyParameters != null)
           parameterReturnValue = parseParameterDetails(policyParameters, ruleConfig.getRuleName());

       showDebug("Method parseOCARuleConfig: Checking Predicate Details.");

       // Predicates are checked after parameters because each predicate name must match a
       // parameter name and its value must match that parameter's allowables.
       Vector predicateValues = ruleConfig.getPredicates(); // values need to be parsed.
       if(predicateValues != null)
           parsePredicateDetails(parameterReturnValue, predicateValues, policyParameters, ruleConfig.getRuleName());
    }

   /**
    * Parse parameter details of a rule to check
    * 1. Two parameters cannot have same names.
    * 2. Default value of number type parameter is a number.
    * 3. Default value is one of the allowable value.
    *
    * @param parameters
    *        Vector with information of all the
    *        parameters of a rule.
    * @param ruleName
    *        Name of the rule which has this parameter.
    *
    * @throws OCMException
    */
    private String[] parseParameterDetails(Vector parameters, String ruleName) throws OCMException
    {
        // Checks each parameter's type and default in one pass, then checks name uniqueness in a
        // second pass, and returns the names in list order.
        OCMPolicyParameter policyParam;
        String[] dynaGenMessage;

        int numOfParameters    = parameters.size();
        String[] parameterName = new String[numOfParameters];

        for(int count =0; count < numOfParameters; count++)
        {
            policyParam = (OCMPolicyParameter)parameters.get(count);
            String name = policyParam.getParameterName();
            showDebug("Method parseParameterDetails: Checking parameter " + name);
            parameterName[count] = name;

            String[] values = policyParam.getAllowables();
            // The default is upper-cased once here, and each allowable is upper-cased below, so
            // "Yes" matches an allowable of "YES".
            String defaultValue = policyParam.getDefaultValue().toUpperCase();

            int valueType = policyParam.getValueType();
            int checkAllowables = 0;

            showDebug("Method parseParameterDetails: Checking parameter data type");

            // Value type codes come from fetchPolicyParamDetails: 1 for STRING, 2 for NUMBER, 3
            // for BOOLEAN.
            if(valueType == 2) // Number type
            {
                try
                {
                   // Only the parse matters; "42" passes, while "4.2" or "forty" throws a
                   // NumberFormatException that becomes an OCAXMLUtilValueType error naming the
                   // parameter.
                   Integer.parseInt(defaultValue);
                }
                catch(NumberFormatException exp)
                {
                   dynaGenMessage = new String[1];
                   dynaGenMessage[0] = name;
                   throw new OCMXMLInvalidParseException("OCAXMLUtilValueType", dynaGenMessage);
                }
            }

            // Booleans skip this test; for strings and numbers the default must equal one of the
            // allowables, ignoring case.
            if(!(valueType == 3)) // Boolean type doesn't need it
            {
                showDebug("Method parseParameterDetails: Checking if Default value is one of Allowables.");
                // checkAllowables works as a flag: it becomes 1 on any match and the loop keeps
                // scanning without breaking.
                for(int count1 = 0; count1 < values.length; count1++)
                {
                    if((values[count1].toUpperCase()).equals(defaultValue.toUpperCase()))
                        checkAllowables = 1;
                }

                // For example, a default of "LOW" with allowables {"HIGH", "MEDIUM"} leaves the
                // flag at 0 and throws OCAXMLUtilInvalidDefault for that parameter.
                if(checkAllowables == 0)
                {
                    dynaGenMessage = new String[1];
                    dynaGenMessage[0] = name;
                    throw new OCMXMLInvalidParseException("OCAXMLUtilInvalidDefault", dynaGenMessage);
                }
            }
        }

        showDebug("Method parseParameterDetails: Checking if parameter names are distinct.");

        // Each name is counted against the whole array, itself included, so a count above 1 means
        // a repeat; names {"A", "B", "A"} give a count of 2 for "A" and throw
        // OCAXMLUtilDuplicateParam naming the rule. The comparison is case-sensitive.
        for(int number = 0; number < numOfParameters; number++)
        {
            int count = 0;

            for(int iter = 0; iter < numOfParameters; iter++)
            {
                if(parameterName[iter].equals(parameterName[number]))
                    count++;
            }

            if(count > 1)
            {
                dynaGenMessage = new String[1];
                dynaGenMessage[0] = ruleName;
                throw new OCMXMLInvalidParseException("OCAXMLUtilDuplicateParam", dynaGenMessage);
            }
        }

        // The caller passes this array straight to parsePredicateDetails.
        return parameterName;
    }

   /**
    * Fetch information about the parameters.
    *
    * @param ruleDetail
    *        Node.
    *
    * @return Vector of ParameterConfiguration objects.
    * Contains parameter configuration information objects.
    * @see OCMPolicyParameter
    */
    private Vector fetchPolicyParamDetails(Node ruleDetail)
    {
        // Each child of PARAMETER-DETAILS becomes one OCMPolicyParameter, and each of that child's
        // elements fills one field, chosen by its upper-cased tag name.
        Vector parameters   = new Vector();

        showDebug("Method fetchPolicyParamDetails: Fetching Parameter Details for rule");

        NodeList paramDetails = ruleDetail.getChildNodes();
        Node parameter        = null ;
        NodeList paramDetail1 = null ;
        Node paramDetailElement    = null ;
        String nodeName       = null ;
        String defaultValue   = null;

        int numOfParameters = paramDetails.getLength();

        for(int parameterCount=0; parameterCount<numOfParameters; parameterCount++)
        {
            showDebug("Method fetchPolicyParamDetails: Creating Instance of OCMPolicyParameter");
            OCMPolicyParameter policyParameter = new OCMPolicyParameter();

            parameter = paramDetails.item(parameterCount);
            paramDetail1 = parameter.getChildNodes();
            int numOfParameterAttributes = paramDetail1.getLength();

            for(int j=0; j<numOfParameterAttributes; j++)
            {
                showDebug("Method fetchPolicyParamDetails: Fetching Attributes under a parameter");
                paramDetailElement = paramDetail1.item(j);
                String[] allowables = null;
                NodeList paramElements = paramDetailElement.getChildNodes();
                // Upper-casing makes the tag match case-insensitive, so "param-name" is read like
                // "PARAM-NAME".
                nodeName = (paramDetailElement.getNodeName()).toUpperCase();

                if(nodeName.equals(s_PARAM_NAME))
                    policyParameter.setParameterName(paramDetailElement.getChildNodes().item(0).getNodeValue());
                else if(nodeName.equals(s_DEFAULT))
                {
                    defaultValue = null;
                    // The first child of DEFAULT is a typed element, for example NUMBER holding
                    // text "10" or BOOLEAN holding a VALUE attribute; its tag decides both how the
                    // value is read and the type code.
                    nodeName = paramDetailElement.getChildNodes().item(0).getNodeName().toUpperCase();

                    if(nodeName.equals(s_BOOLEAN))
                        defaultValue = ((Element)paramDetailElement.getChildNodes().item(0)).getAttribute(s_VALUE);
                    else
                        defaultValue = paramDetailElement.getChildNodes().item(0).getChildNodes().item(0).getNodeValue();

                    showDebug("Method fetchPolicyParamDetails: Setting default value for Parameter");
                    policyParameter.setDefaultValue(defaultValue);

                    // A tag other than STRING, NUMBER or BOOLEAN leaves the type code unset on the
                    // parameter.
                    if(nodeName.equals(s_STRING))
                        policyParameter.setValueType(1);
                    else if(nodeName.equals(s_NUMBER))
                        policyParameter.setValueType(2);
                    else if(nodeName.equals(s_BOOLEAN))
                        policyParameter.setValueType(3);
                }
                else if(nodeName.equals(s_ALLOWABLE))
                {
                    showDebug("Method fetchPolicyParamDetails: Checking Default Value Against Allowables");

                    // The type code is read from the parameter, so DEFAULT must come before
                    // ALLOWABLE in the XML for boolean allowables to be read from the attribute.
                    int numberOfValues = paramElements.getLength();
                    allowables = new String[numberOfValues];

                    // Boolean allowables are held in the VALUE attribute of the first element.
                    if(!(policyParameter.getValueType() == 3))
                      for(int k=0; k<numberOfValues; k++)
                        allowables[k] = paramElements.item(k).getChildNodes().item(0).getNodeValue();
                    else
                    {
                      // For a boolean only slot 0 is filled; the other slots of the array stay
                      // null.
                      allowables[0] = ((Element)paramElements.item(0)).getAttribute(s_VALUE);
                    }

                    policyParameter.setAllowables(allowables);
                }
            }
            // Every child of PARAMETER-DETAILS yields an entry here, even when it had none of the
            // known tags.
            parameters.add(policyParameter); // Create the parameter list
        }
        return parameters;
    }

   /**
    * Fetch all the predicate details.
    * Returns a vector with predicate values.
    *
    * @param predicateDetail
    *        Node.
    *
    * @return Vector of PredicateValues
    * @see OCMPolicyPredicate
    */
    private Vector fetchPolicyPredDetails(Node predicateDetail)
    {
        // Each child of PREDICATE-DETAILS becomes one OCMPolicyPredicate that holds an expression
        // and a table of (parameter name, value) pairs.
        Vector predicateValues = new Vector();

        String predicateName   = null ;
        String paramValue      = null ;

        showDebug("Method fetchPolicyPredDetails: Fetching Policy Predicate Details");

        NodeList predicateValue    = predicateDetail.getChildNodes();
        Node predicateElement       = null;
        Node predElement1       = null;
        NodeList predicateParams   = null;
        Node predParam         = null;

        int numberOfPredicates = predicateValue.getLength();

        for(int count=0; count < numberOfPredicates; count++)
        {
            showDebug("Method fetchPolicyPredDetails: Fetching Predicate Details");

            predicateElement = predicateValue.item(count);
            NodeList predicateDetails = predicateElement.getChildNodes();
            int numberOfPredicateDetails = predicateDetails.getLength();
            OCMPolicyPredicate policyPredicate = new OCMPolicyPredicate();
            // The table has one row fewer than the child count because the EXPRESSION child takes
            // no row; with EXPRESSION first and two PREDICATE-PARAMETER children there are three
            // children, two rows, and the parameters at indexes 1 and 2 land in rows 0 and 1.
            String[][] values = new String[numberOfPredicateDetails-1][2];

            for(int index = 0; index < numberOfPredicateDetails; index++)
            {
                predElement1 = predicateDetails.item(index);
                String tagName = predElement1.getNodeName();

                // Tag names are upper-cased before matching, so any case of "expression" is
                // accepted.
                if(tagName.toUpperCase().equals(s_EXPRESSION))
                    policyPredicate.setExpression(predElement1.getChildNodes().item(0).getNodeValue());
                else if(tagName.toUpperCase().equals(s_PREDICATE_PARAMETER))
                {
                    predicateParams = predElement1.getChildNodes();
                    predicateName= null;
                    paramValue=null;

                    for(int var = 0; var < predicateParams.getLength(); var++)
                    {
                        predParam = predicateParams.item(var);

                        // Inside a PREDICATE-PARAMETER, the NAME child gives the parameter name
                        // and any other child holds a typed value element, read from its VALUE
                        // attribute for BOOLEAN or from its text for the other types.
                        if(predicateParams.item(var).getNodeName().toUpperCase().equals("NAME"))
                            predicateName = predParam.getChildNodes().item(0).getNodeValue();
                        else
                        {
                            if(((Element)(predParam.getChildNodes().item(0))).getTagName().equalsIgnoreCase(s_BOOLEAN))
                                paramValue = ((Element)predParam.getChildNodes().item(0)).getAttribute(s_VALUE);
                            else
                                paramValue = predParam.getChildNodes().item(0).getChildNodes().item(0).getNodeValue();
                        }
                    }
                    // The index - 1 offset relies on EXPRESSION being the first child; a
                    // PREDICATE-PARAMETER at index 0 would use row -1.
                    values[index-1][0] = predicateName;
                    values[index-1][1] = paramValue;
                }
                // The same array is set on every pass and filled in place, so the predicate ends
                // up holding all rows.
                policyPredicate.setPredicateValues(values);
            }
            // One predicate object is added per child of PREDICATE-DETAILS.
            predicateValues.add(policyPredicate);
        }
        return predicateValues;
    }

   /**
    * Parse all the predicate details to to check if
    * 1. Predicate name is a parameter name.
    * 2. Predicate value is one of the allowable value.
    *
    * @param parameterNames
    * @param predicateValues
    * @param parameters
    * @param ruleName
    *
    * @throws OCMException
    */
    public void parsePredicateDetails(String[] parameterNames, Vector predicateValues, Vector parameters, String ruleName)
                           throws OCMException
    {
        // For every row of every predicate, the name must equal one of the rule's parameter names,
        // and the value must equal one of that parameter's allowables unless the parameter is
        // boolean.
        int numberOfPredicates = predicateValues.size();
        String[] dynaGenMessage;
        int checkPredicate=0;
        OCMPolicyPredicate policyPredicate = null;
        showDebug("Method parsePredicateDetails: Checking for Predicates.");
        for(int outerIndex = 0; outerIndex < numberOfPredicates; outerIndex++)
        {
            policyPredicate = (OCMPolicyPredicate) predicateValues.get(outerIndex);
            String[][] predicateValue = policyPredicate.getPredicateValues();
            showDebug("Method parsePredicateDetails: Checking if predicate Name exists as a Parameter for the rule.");
            for(int innerIndex = 0; innerIndex < predicateValue.length; innerIndex++)
            {
                checkPredicate = 0;
                // Name matching is case-sensitive; a row named "level" against a parameter "LEVEL"
                // fails and throws OCAXMLUtilInvalidPredicate naming both the predicate and the
                // rule.
                for(int index = 0; index < parameterNames.length; index++)
                {
                  if((predicateValue[innerIndex][0]).equals(parameterNames[index]))
                  {
                    checkPredicate =1;
                    break;
                  }
                }
                if(checkPredicate == 0)
                {
                    dynaGenMessage = new String[2];
                    dynaGenMessage[0] = predicateValue[innerIndex][0];
                    dynaGenMessage[1] = ruleName;
                    throw new OCMXMLInvalidParseException("OCAXMLUtilInvalidPredicate", dynaGenMessage);
                }

                showDebug("Method parsePredicateDetails: Checking if predicate value is among allowable.");

                // Each parameter with the row's name is checked; the earlier name check ensures at
                // least one exists.
                for(int paramIndex = 0; paramIndex < parameters.size(); paramIndex++)
                {
                    OCMPolicyParameter policyParam = (OCMPolicyParameter)parameters.elementAt(paramIndex);
                    if((policyParam.getParameterName()).equals(predicateValue[innerIndex][0]))
                    {
                        String[] allowables = policyParam.getAllowables();
                        int predValCheck = 0;

                        if(!(policyParam.getValueType() == 3))
                        {
                            for(int index = 0; index < allowables.length; index++)
                            {
                                // Unlike the default check in parseParameterDetails, this
                                // comparison is case-sensitive, so a value of "high" does not
                                // match an allowable of "HIGH".
                                if((predicateValue[innerIndex][1]).equals(allowables[index]))
                                {
                                    predValCheck =1;
                                    break;
                                }
                            }
                        }
                        else
                        {
                            predValCheck = 1; // Boolean values are not checked against allowables.
                        }

                        if(predValCheck == 0)
                        {
                            dynaGenMessage = new String[1];
                            dynaGenMessage[0] = predicateValue[innerIndex][0];
                            throw new OCMXMLInvalidParseException("OCAXMLUtilInvalidPredValue", dynaGenMessage);
                        }
                    }
                }
            }
        }
    }

   /**
    * Parse the policies to check configuration correctness of
    * all the policies.
    *
    * @throws OCMXMLInvalidParseException
    * @throws Exception
    */
    public void parsePolicy() throws OCMXMLInvalidParseException, Exception
    {
        String[] dynaGenMessage;
        OCMRuleConfig policyConfig;

        showDebug("Method parsePolicy: Fetching OCM Policy Rules.");
        // Only these three order keys are checked, so sections of other policy types are neither
        // validated nor checked for missing details here.
        for(int count =0; count < s_POLICY_RULES.length; count++)
        {
            // A section with no key in the table gives null here; each key comes from fetchInfo or
            // from an edit method that rewrote the order.
            String[] policyRules = getRuleOrder(s_POLICY_RULES[count]);

            for(int index = 0; index < policyRules.length; index++)
            {
                String ruleName = policyRules[index];

                showDebug("Method parsePolicy: Checking if Rule Name \"" + ruleName + "\" has spaces");

                // Replacing every space with '%' changes the string only when it contains a space,
                // so "My Rule" becomes "My%Rule", the two differ, and OCAXMLUtilSpaceFnd is thrown
                // for that name.
                if(!(ruleName.equalsIgnoreCase(ruleName.replace(' ','%'))))
                {
                    dynaGenMessage = new String[1];
                    dynaGenMessage[0] = ruleName;
                    throw new OCMXMLInvalidParseException("OCAXMLUtilSpaceFnd", dynaGenMessage);
                }

               /* Check if the a rule name is repeated in the order section.
                * E.g Say there are three rules Rule1, Rule2 and Rule3 for
                * RA.RENEW. Now in RA.RENEW  if Rule2 appear more than
                * once then throw an exception.
                */
                showDebug("Method parsePolicy: Checking if Rule Name \"" + ruleName + "\" has repitition");

                // Each rule is counted against the whole order, itself included and ignoring case;
                // an order of {"R1", "R2", "r2"} gives a count of 2 for "R2".
                int count_1 = 0;
                for(int loopCount = 0; loopCount < policyRules.length; loopCount++)
                {
                    if(ruleName.equalsIgnoreCase(policyRules[loopCount]))
                        count_1++;
                }

                if(count_1 > 1) // rule repeated.
                {
                    dynaGenMessage = new String[1];
                    // The message names the section, such as "RA.RENEW", not the repeated rule.
                    dynaGenMessage[0] = s_POLICY_RULES[count];
                    throw new OCMXMLInvalidParseException("OCAXMLUtilRuleRepeat", dynaGenMessage);
                }
            }
            // Check that the rules in every policy section in order section have a respective entry
            // in rule details section.

            showDebug("Method parsePolicy: Checking if Rules have corresponsing details");
            // A rule listed in an order but absent from the table has no detail entry, which is
            // reported as OCAXMLUtilNoDetail before any other rule in that section is parsed
            // further.
            for(int ruleNo = 0 ; ruleNo < policyRules.length; ruleNo++)
            {
                policyConfig = getConfigInformation(policyRules[ruleNo]); // get the rule configuration information.
                if(policyConfig==null)
                {
                    // Missing rule detail section for the rule.
                    dynaGenMessage = new String[1];
                    dynaGenMessage[0] = policyRules[ruleNo];
                    throw new OCMXMLInvalidParseException("OCAXMLUtilNoDetail", dynaGenMessage);
                }
                else
                {
                    // Every rule that has details is fully checked, including its plugin class, so
                    // one bad rule anywhere in the three sections fails the whole call.
                    parseOCMRuleConfig(policyConfig); //  Parse the rule configuration information.
                }
            }
        }
    }

   /**
    * This method changes the order of all the rule orders in a policy.
    *
    * @param policySectionName. This is passed as String of ruletype.policysection
    *        (RA.RENEW)
    * @param newOrder
    * @throws OCMException
    */
    public void changePolicyRuleOrder(String policySectionName, String[] newOrder)
            throws OCMException
    {
        try
        {
          // For "RA.RENEW", the section "RENEW" is matched, ignoring case, only within the policy
          // type "RA".
          StringTokenizer st = new StringTokenizer(policySectionName, ".");
          // A key with fewer than two parts makes nextToken throw, and that exception goes to
          // OCMExceptionHandler.handler below.
          String policyType = st.nextToken();
          String ruleName = st.nextToken();

          // Get the node for Order Section and create corresponding configTable.
          NodeList orderSectionNodeList = m_XMLDoc.getElementsByTagName(s_ORDER_SECTION).item(0).getChildNodes();

          for(int count=0; count<orderSectionNodeList.getLength(); count++)
          {
             Node orderSectionNode     = orderSectionNodeList.item(count);
             NodeList orderNodesList   = orderSectionNode.getChildNodes(); // Get the child nodes for the OCM Policy Type.

             for(int subCount=0; subCount<orderNodesList.getLength(); subCount++)
             {
                Node orderNode               = orderNodesList.item(subCount);
                // Both names are matched ignoring case, so "ra.renew" selects the RA type's RENEW
                // section.
                if(orderSectionNode.getNodeName().equalsIgnoreCase(policyType) && orderNode.getNodeName().equalsIgnoreCase(ruleName))
                {
                   NodeList childNodesList = orderNode.getChildNodes();
                   int childNodesCount = childNodesList.getLength();
                   String[] ruleOrder = new String[childNodesCount];

                   // Children are removed from last to first because the NodeList is live;
                   // removing from the front would shift the remaining items down and skip every
                   // other one.
                   for(int i=childNodesCount-1; i>=0;i--)
                     orderNode.removeChild(childNodesList.item(i));

                   // Each new name becomes a RULE element with a text child, the same shape
                   // fetchInfo reads.
                   for(int i=0; i<newOrder.length; i++)
                   {
                     // The document's rule order is rebuilt from newOrder. m_configTable is
                     // updated after the loop.
                     Element element = m_XMLDoc.createElementNS("http://www.vendor.example", s_RULE);

                     element.appendChild(m_XMLDoc.createTextNode(newOrder[i]));
                     orderNode.appendChild(element);
                   }
                   // The key uses the names as they appear in the document, so it matches
                   // fetchInfo's key whatever case the caller used; the array is cloned so later
                   // changes to the caller's array do not alter the table.
                   m_configTable.put(orderSectionNode.getNodeName() + "." + orderNode.getNodeName(), (String[])newOrder.clone());
                }
             }
          }
        }
        catch (Exception exp)
        {
            OCMExceptionHandler.handler(exp);
        }
    }

   /**
    * Method adds a new rule to the order section of XML.
    *
    * @param policyRuleName - Full policy section path (RA.RENEW.RULE1)
    * @throws OCMException
    */
    private void addPolicyRuleOrder(String policyRuleName)
            throws OCMException
    {
        try
        {
          // The path needs three dot-separated parts, for example "RA.RENEW.RULE1" gives root
          // "RA", section "RENEW" and rule "RULE1".
          StringTokenizer st = new StringTokenizer(policyRuleName, ".");
          String rootName = st.nextToken();
          String ruleType = st.nextToken();
          String ruleName = st.nextToken();

         // Get the node for Order Section and create corresponding configTable.
          NodeList orderSectionNodeList = m_XMLDoc.getElementsByTagName(s_ORDER_SECTION).item(0).getChildNodes();

          for(int count=0; count<orderSectionNodeList.getLength(); count++)
          {
                Node orderSectionNode     = orderSectionNodeList.item(count);
                String rootNodeName       = orderSectionNode.getNodeName(); // Get OCM Policy Type.(RA,OCM ... )
                NodeList orderNodesList   = orderSectionNode.getChildNodes(); // Get the child nodes for the OCM Policy Type.

                for(int subCount=0; subCount<orderNodesList.getLength(); subCount++)
                {
                    Node orderNode         = orderNodesList.item(subCount);
                    String nodeName   = orderNode.getNodeName();

                    // Sections are matched by name, ignoring case, only within the policy type
                    // named by rootName.
                    if(rootNodeName.equalsIgnoreCase(rootName) && nodeName.equalsIgnoreCase(ruleType))
                    {
                        // The current order is read from the table using the caller's spelling of
                        // the key, while the copy length comes from the DOM child count, so both
                        // must describe the same section.
                        String[] ruleOrder = getRuleOrder(rootName + "." + ruleType);
                        NodeList childNodesList = orderNode.getChildNodes();
                        int childNodesCount = childNodesList.getLength();
                        // One extra slot holds the new rule at the end; a section with two rules
                        // gives a new array of three.
                        String[] newRuleOrder = new String[childNodesCount + 1];

                        for(int count2 = 0; count2 < childNodesCount; count2++)
                        {
                            newRuleOrder[count2] = ruleOrder[count2];
                        }
                        newRuleOrder[childNodesCount] = ruleName;

                        // The DOM gets a matching RULE element appended last, so the document
                        // order and the table array agree.
                        Element element = m_XMLDoc.createElementNS("http://www.vendor.example", s_RULE);
                        element.appendChild(m_XMLDoc.createTextNode(ruleName));
                        orderNode.appendChild(element);

                        // The table key uses the document's own names, as in fetchInfo, which may
                        // differ in case from rootName and ruleType.
                        m_configTable.remove(rootNodeName + "." + nodeName);
                        m_configTable.put(rootNodeName + "." + nodeName, newRuleOrder);
                    }
                }
          }
        }
        catch (Exception exp)
        {
            OCMExceptionHandler.handler(exp);
        }
    }

   /**
    * Update a rule configuration information into the XML.
    *
    * @param ruleConfig
    *        Rule configuration information to be updated.
    *
    * @throws OCMException
    */
    public void updatePolicyConfiguration(OCMRuleConfig ruleConfig) throws OCMException
    {
        try
        {
            // done both ends the search and keeps ruleNode pointing at the matched rule element,
            // because every loop condition checks it before ruleNode is reassigned.
            boolean done = false;
            OCMRuleConfig backUpRuleConfig;
            String newName;
            OCAXMLRuleConfigWrapper ocaAttributes = null ;

            NodeList nodeList = null;

            Node rule = null, ruleNode = null;

            // Stops on the first pass that finds the rule's element in the document.
            for(int count1 = 0; count1 < m_configTable.size(); count1++)
            {
                backUpRuleConfig = (OCMRuleConfig) m_configTable.get(ruleConfig.getRuleName());
                newName = ruleConfig.getRuleName();

                // The stored entry is looked up under the new config's own name, so this method
                // replaces an existing rule and cannot rename one.
                if(ruleConfig.getRuleName().equals(backUpRuleConfig.getRuleName()))
                {
                    m_configTable.remove(backUpRuleConfig.getRuleName());
                    m_configTable.put(newName, ruleConfig);

                    try
                    {
                        // The whole policy is revalidated with the new config in the table, so a
                        // bad parameter, predicate or plugin class is caught before the document
                        // is touched.
                        parsePolicy(); //  Parse the rule configuration information.
                    }
                    catch(Exception exp)
                    {
                        // On failure the previous config is put back under the same key before the
                        // error is passed to OCMExceptionHandler.handler.
                        m_configTable.remove(newName);
                        m_configTable.put(newName, backUpRuleConfig);
                        OCMExceptionHandler.handler(exp);
                    }

                    nodeList = m_XMLDoc.getElementsByTagName(s_RULE_SECTION).item(0).getChildNodes();

                    // Searches every group under RULE-SECTION, not just one, for a rule element
                    // whose NAME text matches the rule name ignoring case.
                    for(int ruleItr = 0; ruleItr < nodeList.getLength() && !done; ruleItr++)
                    {
                        NodeList rules = nodeList.item(ruleItr).getChildNodes();

                        for(int counter = 0; counter < rules.getLength() && !done; counter++)
                        {
                            ruleNode = rules.item(counter);
                            NodeList nameTagNode = ruleNode.getChildNodes();

                            for(int counter1= 0; counter1< nameTagNode.getLength(); counter1++)
                            {
                                rule = nameTagNode.item(counter1);

                                if(rule.getNodeName().equals(s_NAME))
                                {
                                    if(newName.equalsIgnoreCase(rule.getChildNodes().item(0).getNodeValue()))
                                    {
                                         ocaAttributes = new OCAXMLRuleConfigWrapper(ruleConfig);
                                         done = true;
                                         break;
                                    }
                                }
                            }
                        }
                    }
                }
                if(done)
                   break;
            }
            // The wrapper rewrites the matched element from the new config; when no element
            // matched, the document is left unchanged.
            if(done) // Tag exist, make changes to the existing tag.
                ocaAttributes.updateRuleNode(ruleNode, m_XMLDoc);
        }
        catch (Exception exp)
        {
            OCMExceptionHandler.handler(exp);
        }
    }

   /**
    * Delete a predicate for a rule.
    *
    * @param predicateExpression
    *        - Predicate expression to be deleted.
    * @param ruleConfig
    *        - Rule configuration information.
    *
    * @throws OCMException
    */
    public void deletePolicyPredicate(String predicateExpression, OCMRuleConfig ruleConfig)
            throws OCMException
    {
        try
        {
            OCMRuleConfig backUpRuleConfig;
            String newName;
            OCAXMLRuleConfigWrapper ocaAttributes = null ;

            NodeList nodeList = null;

            boolean done = false;
            Node rule = null, ruleNode = null;

            // Same table swap, revalidation and DOM search as updatePolicyConfiguration, except
            // that here done also ends the outer loop.
            for(int count1 = 0; count1 < m_configTable.size() && !done; count1++)
            {
                backUpRuleConfig = (OCMRuleConfig) m_configTable.get(ruleConfig.getRuleName());
                newName = ruleConfig.getRuleName();

                if(ruleConfig.getRuleName().equals(backUpRuleConfig.getRuleName()))
                {
                    m_configTable.remove(backUpRuleConfig.getRuleName());
                    m_configTable.put(newName, ruleConfig);

                    try
                    {
                        // The predicate is removed from the document only; the config put in the
                        // table is the one the caller supplied.
                        parsePolicy(); //  Parse the rule configuration information.
                    }
                    catch(Exception exp)
                    {
                        m_configTable.remove(newName);
                        m_configTable.put(newName, backUpRuleConfig);
                        OCMExceptionHandler.handler(exp);
                    }

                    nodeList = m_XMLDoc.getElementsByTagName(s_RULE_SECTION).item(0).getChildNodes();

                    for(int ruleItr = 0; ruleItr < nodeList.getLength() && !done; ruleItr++)
                    {
                        NodeList rules = nodeList.item(ruleItr).getChildNodes();

                        for(int counter = 0; counter < rules.getLength() && !done; counter++)
                        {
                            ruleNode = rules.item(counter);
                            NodeList nameTagNode = ruleNode.getChildNodes();

                            for(int counter1= 0; counter1< nameTagNode.getLength(); counter1++)
                            {
                                rule = nameTagNode.item(counter1);

                                if(rule.getNodeName().equals(s_NAME))
                                {
                                    if(newName.equalsIgnoreCase(rule.getChildNodes().item(0).getNodeValue()))
                                    {
                                         ocaAttributes = new OCAXMLRuleConfigWrapper(ruleConfig);
                                         done = true;
                                         break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // ruleNode still holds the element whose NAME matched, because the loop conditions
            // stop on done before it can advance.
            if(done) // Tag exist, make changes to the existing tag.
                ocaAttributes.deletePredicate(predicateExpression, ruleNode);
        }
        catch (Exception exp)
        {
            OCMExceptionHandler.handler(exp);
        }
    }

   /**
    * Edit the custom policy rule.
    * If the custom policy for ruleName doesn't exist then throw exception.
    *
    * @param ruleConfig
    *        Rule configuration information.
    *
    * @throws OCMException
    */
    public void editCustomPolicyRule(OCMRuleConfig ruleConfig) throws OCMException
    {
        boolean done = false;
        String[] dyna;
        OCMRuleConfig backUpCurrentRuleConfig;
        String newName;
        NodeList nodeList = null;
        Node rule = null, ruleNode = null;
        OCAXMLRuleConfigWrapper ocaAttributes = null ;

        // Unlike updatePolicyConfiguration, this checks the table for the rule first and reports a
        // rule missing from the document as not being a custom policy.
        newName = ruleConfig.getRuleName();

        try
        {
            // Every group under RULE-SECTION is searched, so a matching rule in the OCA group is
            // also found and updated here.
            nodeList = m_XMLDoc.getElementsByTagName(s_RULE_SECTION).item(0).getChildNodes();

            for(int count = 0; count < nodeList.getLength() && !done; count++)
            {
                NodeList rules = nodeList.item(count).getChildNodes();
                for(int counter = 0; counter < rules.getLength() && !done; counter++)
                {
                    ruleNode = rules.item(counter);
                    NodeList nameTagNode = ruleNode.getChildNodes();

                    for(int counter1= 0; counter1< nameTagNode.getLength(); counter1++)
                    {
                        rule = nameTagNode.item(counter1);
                        String nodeName = rule.getNodeName();

                        // The table check runs once per child node visited, so a rule with no
                        // table entry fails with OCASMIRuleNotExists at the first node examined.
                        backUpCurrentRuleConfig = (OCMRuleConfig)m_configTable.get(newName);

                        ocaAttributes = new OCAXMLRuleConfigWrapper(ruleConfig);
                        dyna = new String[1];
                        dyna[0] = newName;

                        if(backUpCurrentRuleConfig == null )
                            throw new OCMException(OCMStrings.getString("OCASMIRuleNotExists",dyna));

                        if(nodeName.equals(s_NAME))
                        {
                            // The name match ignores case, but the table is updated under the
                            // caller's spelling of the name.
                            if(newName.equalsIgnoreCase(rule.getChildNodes().item(0).getNodeValue()))
                            {
                                try
                                {
                                    m_configTable.remove(newName);
                                    m_configTable.put(newName, ruleConfig);
                                    // The swap is validated the same way as in
                                    // updatePolicyConfiguration; on failure the earlier config is
                                    // restored and the error is handed to
                                    // OCMExceptionHandler.handler.
                                    parsePolicy();
                                }
                                catch(Exception exp)
                                {
                                    // done is still set after a handled failure, so if the handler
                                    // returns the document element is still rewritten below.
                                    m_configTable.remove(newName);
                                    m_configTable.put(newName, backUpCurrentRuleConfig);
                                    OCMExceptionHandler.handler(exp);
                                }
                                done = true;
                                break;
                            }
                        }
                    }
                }
            }

            // Exceptions thrown in this block, including this one, are caught by the outer catch
            // and handed to OCMExceptionHandler.handler.
            if(!done)
            {
                dyna = new String[1];
                dyna[0] = newName;
                throw new OCMException(OCMStrings.getString("OCASMIRuleNotCustomPolicy",dyna));
            }
            else
                ocaAttributes.updateRuleNode(ruleNode, m_XMLDoc);
        }
        catch (Exception exp)
        {
            OCMExceptionHandler.handler(exp);
        }
    }

   /**
    * Delete a custom policy rule.
    * If policyRuleName is not a custom rule then throw an exception.
    *
    * @param policyRuleName
    *        String name of the rule which is to be deleted.
    *
    * @throws OCMException
    */
    public void deleteCustomPolicyRule(String policyRuleName) throws OCMException
    {
       try
       {
          // Only the CUSTOM-POLICY-RULES group is searched, so a rule from the OCA group is
          // reported as not custom.
          OCMRuleConfig policyRuleConfig = getConfigInformation(policyRuleName);
          OCAXMLRuleConfigWrapper ocaRuleConfig ;
          String[] dynaGenMessage;
          boolean done = false;
          NodeList nodeList;
          Node node = null;
          Node childNode   = null;
          NodeList parentNodesList = m_XMLDoc.getElementsByTagName(s_CUSTOM_POLICY_RULES).item(0).getChildNodes();

          int parentNodeCount = parentNodesList.getLength();
          String oldName = null;
          dynaGenMessage = new String[1];
          dynaGenMessage[0] = policyRuleName;

          // Each child of the custom group is one rule's detail element; node keeps the matched
          // element because the outer condition stops on done.
          for(int counter = 0; counter < parentNodeCount && !done; counter++)
          {
              node      = parentNodesList.item(counter);
              nodeList  = node.getChildNodes();

              for(int childNodeCount=0; childNodeCount < nodeList.getLength(); childNodeCount++)
              {
                  childNode = nodeList.item(childNodeCount);
                  String name = childNode.getNodeName();

                  if(name.equals(s_NAME))
                  {
                      oldName = childNode.getChildNodes().item(0).getNodeValue();
                      // The NAME text must equal the stored config's rule name exactly, case
                      // included.
                      OCMRuleConfig ruleConfig = (OCMRuleConfig) m_configTable.get(policyRuleName);
                      ocaRuleConfig = new OCAXMLRuleConfigWrapper(ruleConfig);

                      if(! (ruleConfig == null))
                      {
                         String oldRulename = ruleConfig.getRuleName();
                         // The table entry is removed as soon as the names match; the element
                         // itself is removed from the document after the loops.
                         if(oldName.equals(oldRulename))
                         {
                           m_configTable.remove(policyRuleName);
                           done = true;
                           break;
                         }
                      }
                  }
              }
          }

          if(!done)
            throw new OCMException(OCMStrings.getString("OCASMIRuleNotCustomPolicy",dynaGenMessage));
          else
          {
              // The whole detail element is detached from its group, and then every order section
              // that lists the rule is cleaned up.
              Node parentNode = node.getParentNode();
              parentNode.removeChild(node);

            // Delete all references from ORDER-SECTION of the custom rule.
              deleteRuleFromOrderSection(policyRuleName);
          }
       }
       catch (Exception exp)
       {
          OCMExceptionHandler.handler(exp);
       }
    }

   /**
    * Delete all references from ORDER-SECTION of
    * the policy rule being deleted.
    *
    * @param ruleName
    *        Name of the the rule which refernces are
    *        to be deleted.
    *
    * @throws OCMException
    */
    private void deleteRuleFromOrderSection(String ruleName) throws OCMException
    {
        try
        {
          // Walks every order section of every policy type, removes each rule reference whose text
          // matches ruleName ignoring case, and rebuilds the table's order array for each section
          // that changed.
          NodeList orderSectionNodeList = m_XMLDoc.getElementsByTagName(s_ORDER_SECTION).item(0).getChildNodes();

          for(int count = 0; count < orderSectionNodeList.getLength(); count++)
          {
              Node orderSectionNode = orderSectionNodeList.item(count);
              String rootNodeName = orderSectionNode.getNodeName();
              NodeList policyOrderNodesList = orderSectionNode.getChildNodes();

              for(int innerCount = 0; innerCount < policyOrderNodesList.getLength(); innerCount++)
              {
                  boolean deleted = false;
                  Node policyOrderNode = policyOrderNodesList.item(innerCount);
                  String nodeName = policyOrderNode.getNodeName();
                  NodeList ruleReferences = policyOrderNode.getChildNodes();
                  int ruleReferencesCount = ruleReferences.getLength();
                  String[] ruleReferencesValue = new String[ruleReferencesCount];
                  String[] newRuleReferencesValue = new String[ruleReferencesCount];
                  int count1 = 0;
                  // Walking backwards keeps the unvisited indexes of the live NodeList valid when
                  // an item is removed; kept names are therefore collected in reverse.
                  for(int index = ruleReferencesCount-1; index >= 0; index--)
                  {
                      ruleReferencesValue[index] = ruleReferences.item(index).getChildNodes().item(0).getNodeValue();

                      // For example, order {"A", "X", "B"} with ruleName "x": index 2 keeps "B" in
                      // slot 0, index 1 removes "X", index 0 keeps "A" in slot 1, leaving count1 =
                      // 2.
                      if(ruleReferencesValue[index].equalsIgnoreCase(ruleName))
                      {
                        policyOrderNode.removeChild(ruleReferences.item(index));
                        // The old key is dropped at once and put back below with the remaining
                        // rules; a section that loses its only rule ends up with an empty array
                        // under that key.
                        m_configTable.remove(rootNodeName + "." + nodeName);
                        deleted=true;
                      }
                      else
                      {
                          if(index >=0)
                            newRuleReferencesValue[count1] = ruleReferencesValue[index];

                          count1=count1 + 1;
                      }
                  }
                  // Continuing the example, slots {"B", "A"} are read back as {"A", "B"}, the
                  // original order without "X".
                  if(deleted)
                  {
                    // Remaining rules were collected in reverse; restore their order.
                    String[] remainingRules = new String[count1];
                    for(int k = 0; k < count1; k++)
                      remainingRules[k] = newRuleReferencesValue[count1 - 1 - k];
                    m_configTable.put(rootNodeName + "." + nodeName, remainingRules);
                  }
              }
          }
        }
        catch(Exception exp)
        {
            OCMExceptionHandler.handler(exp);
        }
    }

   /**
    * Add a new custom policy rule.
    * Error will be thrown if the rulename already exist under
    * any ruletype and not just the one under which the addition
    * is being made.
    * The new rule is then added to ORDER SECTION.
    *
    * @param policyType
    *        Full policy section path to which the rule is to be
    *        added (RA.RENEW)
    * @param ruleConfig
    * @throws OCMException
    */
    public void addCustomPolicyRule(String policyType, OCMRuleConfig ruleConfig)
                    throws OCMException
    {
        try
        {
        // The rule name must not clash with any table key, the order is extended, the config is
        // stored and validated, and only then is a detail element written into the custom group of
        // the document.
        String[] dynaGenMessage = new String[1];
        dynaGenMessage[0] = ruleConfig.getRuleName();
        // Every table key is checked, including "TYPE.SECTION" order keys, and the comparison
        // ignores case.
        Enumeration names = m_configTable.keys(); // Get the rule names.

        // A new rule named "ra.renew" would clash with the "RA.RENEW" order key and be rejected.
        while(names.hasMoreElements())
        {
            String oldName = (String) names.nextElement();

            if(oldName.equalsIgnoreCase(ruleConfig.getRuleName()))
                throw new OCMException(OCMStrings.getString("OCASMIErrRuleAlreadyExists",dynaGenMessage));
        }


        // The new rule is appended to the end of the named section, for example "RA.RENEW" gives
        // "RA.RENEW.NEWRULE", before validation runs.
        addPolicyRuleOrder(policyType + "." + ruleConfig.getRuleName());

        // Store the custom in the global table
            m_configTable.put(ruleConfig.getRuleName(), ruleConfig);

        try
        {
            // Validation covers the new rule, since it is now both in the order and in the table.
            parsePolicy(); // Check custom policy correctness.
        }
        catch(Exception exp) // Exception came meaning the rule is invalid.
        {
            // On failure removePolicy drops the rule from every order section and from the table,
            // undoing the two steps above.
            removePolicy(ruleConfig.getRuleName());
            OCMExceptionHandler.handler(exp);
        }
// Create the DOM.
        Node customRuleNodes = null;
        boolean newTag = true;

        // Finds the CUSTOM-POLICY-RULES group and, within it, any detail element whose NAME
        // already matches the new rule, ignoring case.
        NodeList nodeList = m_XMLDoc.getElementsByTagName(s_RULE_SECTION).item(0).getChildNodes();
        int ruleDetailsCount = nodeList.getLength();

        Node parentNode = null;

        for(int counter = 0; counter < ruleDetailsCount; counter++)
        {
            parentNode = nodeList.item(counter);

            if(parentNode.getNodeName().equals(s_CUSTOM_POLICY_RULES))
            {
                NodeList customRules = parentNode.getChildNodes();
                int noOfCustomRules = customRules.getLength();

                // newTag turning false stops the scan with customRuleNodes left on the matching
                // element so it is rewritten rather than duplicated.
                for(int counter1 = 0; counter1 < noOfCustomRules && newTag ; counter1++)
                {
                    customRuleNodes = customRules.item(counter1);
                    NodeList customRule = customRuleNodes.getChildNodes();
                    int noOfTags = customRule.getLength();

                    for(int counter2 = 0; counter2 < noOfTags; counter2++)
                    {
                        Node custom = customRule.item(counter2);
                        String nodeName = custom.getNodeName();

                        if(nodeName.equals(s_NAME))
                        {
                            String ruleName = custom.getChildNodes().item(0).getNodeValue();
                            if((ruleConfig.getRuleName()).equalsIgnoreCase(ruleName))
                            {
                                newTag = false;
                                break;
                            }
                        }
                    }
                }
                // Leaves the loop with parentNode on the custom group, which is where the element
                // is appended below.
                break;
             }
          }
//        Tag doesn't exist.
            if(newTag)
                customRuleNodes = m_XMLDoc.createElementNS("http://www.vendor.example", s_CUSTOM_RULE_DETAILS);

            // The wrapper fills the element from the config; appending an element that is already
            // in the group moves it to the end, as DOM appendChild does with a node already in the
            // tree.
            OCAXMLRuleConfigWrapper ruleXMLConfig = new OCAXMLRuleConfigWrapper(ruleConfig);
            ruleXMLConfig.updateRuleNode(customRuleNodes, m_XMLDoc);
            parentNode.appendChild(customRuleNodes);
        }
        catch (Exception exp)
        {
            OCMExceptionHandler.handler(exp);
        }
    }

   /**
    * Delete a rule order reference from Policy Section.
    * Remove the configuration information of the rule.
    * @param ruleName
    * @throws OCMException
    */
    public void removePolicy(String ruleName) throws OCMException
    {
        // Does nothing for a name with no table entry; otherwise the order references go first and
        // then the config entry.
        if(!((OCMRuleConfig) m_configTable.get(ruleName) == null))
        {
            deleteRuleFromOrderSection(ruleName);
            m_configTable.remove(ruleName);
        }
    }

   /**
    * Returns the XML as a byte array.
    *
    * @return Byte array of the XML generated.
    * @throws OCMException
    */
    public byte[] getXMLByteArray() throws OCMException
    {
        byte[] xmlByteReturn = null;
        try
        {
            // The document prints itself into a byte stream; if printing fails and
            // OCMExceptionHandler.handler returns normally, null is returned.
            ByteArrayOutputStream  os = new ByteArrayOutputStream();
            m_XMLDoc.print(os);
            xmlByteReturn = os.toByteArray();
        }
        catch (Exception exp)
        {
            OCMExceptionHandler.handler(exp);
        }
        return xmlByteReturn;
    }
}
