package oracle.security.oca.xmlconfig;

import java.io.ByteArrayInputStream;

import oracle.security.oca.context.OCMExceptionHandler;
import oracle.security.oca.exception.OCMException;
import oracle.security.oca.policy.parameter.OCMRuleConfig;
import oracle.security.oca.xml.OCMXMLPolicy;

/**
 * Class is used to read/update the values stored in DB and XMLPolicy.
 */
public final class OCAConfigUtility {
    private OCALdapAdminConfig m_ocaDb;

    private OCMXMLPolicy m_ocaPolicy;

    /**
     * Starts false and becomes true after any successful attribute write or policy commit.
     */
    private boolean m_confUpdated = false;

    /**
     * Neither constant is referenced in this class.
     */
    private static final String s_OCA = "OCA";

    private static final String s_POLICY = "POLICY";

    /**
     * Class constructor to invoke Utility Initialization.
     */
    public OCAConfigUtility() throws OCMException {
        // Any failure during setup goes through OCMExceptionHandler, so the thrown type is
        // whatever the handler produces.
        try {
            initializeUtility();
        } catch (Exception e) {
            OCMExceptionHandler.handler(e);
        }
    }

    /**
     * Method to get an instance of the policy and db configuration.
     */
    private void initializeUtility() throws OCMException {
        try {
            // The policy is loaded before the DB table. A failure in createPolicyEntity reaches
            // the handler before m_ocaDb is created.
            createPolicyEntity();
            m_ocaDb = new OCALdapAdminConfig();
            m_ocaDb.loadParameters();
        } catch (Exception e) {
            OCMExceptionHandler.handler(e);
        }
    }

    /**
     * Method to get an instance of the policy.
     */
    private void createPolicyEntity() throws OCMException {
        try {
            // Fetch runs before parse so the parser works on freshly fetched policy data.
            m_ocaPolicy = new OCMXMLPolicy();
            m_ocaPolicy.fetchInfo();
            m_ocaPolicy.parsePolicy();
        } catch (Exception e) {
            OCMExceptionHandler.handler(e);
        }
    }

    /**
     * Method is used to read the DB configuration information for an attribute.
     *
     * @param  p_attrName Name of the configuration property.
     *
     * @return A String containing the value of the property.
     */
    public String getLdapConfigInformation(String p_attrName) {
        // This is not synchronized. It reads whatever the table held at call time, and returns
        // null when the name is absent.
        return m_ocaDb.getAttributeValue(p_attrName);
    }

    /**
     * Method is used to write the DB configuration information for an
     * attribute.
     *
     * @param p_attrName  Name of the configuration property.
     * @param p_attrValue Value of the configuration property.
     */
    public synchronized void writeLdapConfigInformation(String p_attrName,
                                            String p_attrValue)
                                            throws OCMException {
        m_ocaDb.setAttributeValue(p_attrName, p_attrValue);
        // Marks the configuration as changed so isConfigUpdated reports true. Only writes and
        // commits set it; nothing here resets it.
        m_confUpdated = true;
    }

    /**
     * Method is used to read the Admin configuration information for an
     * attribute.
     *
     * @param  p_attrName Name of the configuration property.
     *
     * @return A String containing the value of the property.
     */
    public String getAdminConfigInformation(String p_attrName)
                                              throws OCMException {
        // Identical lookup to getLdapConfigInformation; both read the same table.
        return m_ocaDb.getAttributeValue(p_attrName);
    }

    /**
     * Method is used to write the Admin configuration information for an
     * attribute.
     *
     * @param p_attrName  Name of the configuration property.
     * @param p_attrValue Value of the configuration property.
     */
    public synchronized void writeAdminConfigInformation(String p_attrName,
                                                 String p_attrValue)
                                                 throws OCMException {
        m_ocaDb.setAttributeValue(p_attrName, p_attrValue);
        // Both admin and LDAP writes go to the same OCALdapAdminConfig table, so a name written
        // here is also visible through getLdapConfigInformation.
        m_confUpdated = true;
    }

    /**
     * Method returns an array of Strings of the Policy Rule names in the
     * OCMXMLPolicy based on the Policy Name.
     *
     * @param  p_ruleName Name of the policy.
     *
     * @return An array containing names of Policy Rules.
     */
    public String[] getPolicyRuleOrder(String p_ruleName) throws OCMException {
        // Not synchronized, so it may run while a mutator is mid-edit.
        return m_ocaPolicy.getRuleOrder(p_ruleName);
    }

    /**
     * Method changes the order of the Policy Rules.
     *
     * @param p_ruleName  Name of the policy.
     * @param p_ruleOrder Order in which policy rules should be executed.
     */
    public synchronized void changePolicyRuleOrder(String p_ruleName,
                                                   String[] p_ruleOrder)
                                                   throws OCMException {
        try {
            m_ocaPolicy.changePolicyRuleOrder(p_ruleName, p_ruleOrder);
            // The policy is re-parsed and re-fetched after each edit, before commitChanges
            // serialises it. Here parse runs before fetch; deletePolicyRuleConfiguration uses the
            // opposite order.
            m_ocaPolicy.parsePolicy();
            m_ocaPolicy.fetchInfo();
            commitChanges();
        } catch (Exception e) {
            OCMExceptionHandler.handler(e);
        }
    }

    /**
     * Method updates the configuration for all the properties in a Rule.
     *
     * @param p_config Rule which needs to be updated.
     */
    public synchronized void editPolicyRuleConfiguration(OCMRuleConfig p_config)
                                                      throws OCMException {
        try {
            m_ocaPolicy.editCustomPolicyRule(p_config);
            m_ocaPolicy.parsePolicy();
            m_ocaPolicy.fetchInfo();
            commitChanges();
        } catch (Exception e) {
            OCMExceptionHandler.handler(e);
        }
    }

    /**
     * Method deletes a Rule from the Policy.
     *
     * @param ruleName Name of the Rule to be deleted.
     */
    public synchronized void deletePolicyRuleConfiguration(String ruleName)
                                                        throws OCMException {
        try {
            m_ocaPolicy.deleteCustomPolicyRule(ruleName);
            // Unlike the other mutators, this one fetches before it parses. Keep that order in
            // mind before aligning it with the rest.
            m_ocaPolicy.fetchInfo();
            m_ocaPolicy.parsePolicy();
            commitChanges();
        } catch (Exception e) {
            OCMExceptionHandler.handler(e);
        }
    }

    /**
     * Method to delete a predicate from an attribute.
     *
     * @param ruleName Name of the rule.
     * @param p_config Configuration describing the predicate.
     */
    public synchronized void deletePolicyPredicate(String ruleName,
                                             OCMRuleConfig p_config)
                                                 throws OCMException {
        try {
            m_ocaPolicy.deletePolicyPredicate(ruleName, p_config);
            m_ocaPolicy.parsePolicy();
            m_ocaPolicy.fetchInfo();
            commitChanges();
        } catch (Exception e) {
            OCMExceptionHandler.handler(e);
        }
    }

    /**
     * Method adds a Rule to the OCMXMLPolicy.
     *
     * @param p_policyName The Policy to which the new Rule should be added.
     * @param p_config     The OCMRuleConfig to be added.
     */
    public synchronized void addPolicyRuleConfiguration(String p_policyName,
                                                        OCMRuleConfig p_config)
                                                        throws OCMException {
        try {
            m_ocaPolicy.addCustomPolicyRule(p_policyName, p_config);
            m_ocaPolicy.parsePolicy();
            m_ocaPolicy.fetchInfo();
            commitChanges();
        } catch (Exception e) {
            OCMExceptionHandler.handler(e);
        }
    }

    /**
     * Method returns the configuration information for a Rule.
     *
     * @param p_ruleName Name of the policy.
     */
    public OCMRuleConfig getPolicyConfiguration(String p_ruleName) {
        // Returns from the current in-memory policy without re-fetching; compare getOldConfig.
        return m_ocaPolicy.getConfigInformation(p_ruleName);
    }

    /**
     * Method returns an instance of the configuration for a rule after
     * fetching the policy information again.
     */
    public OCMRuleConfig getOldConfig(String p_ruleName) throws OCMException {
        try {
            // Re-fetches before the lookup, so the result reflects the fetched data rather than
            // any state left by earlier edits. If the fetch fails, the handler runs first; the
            // lookup still runs only if the handler returns normally.
            m_ocaPolicy.fetchInfo();
        } catch (Exception e) {
            OCMExceptionHandler.handler(e);
        }
        return m_ocaPolicy.getConfigInformation(p_ruleName);
    }

    /**
     * Method is used to update the values of properties.
     *
     * @param p_config New set of values to be updated.
     */
    public synchronized void updatePolicyConfiguration(OCMRuleConfig p_config)
                                                            throws OCMException, Exception {
        try {
            m_ocaPolicy.updatePolicyConfiguration(p_config);
            m_ocaPolicy.parsePolicy();
            m_ocaPolicy.fetchInfo();
            commitChanges();
        } catch (Exception e) {
            OCMExceptionHandler.handler(e);
        }
    }

    /**
     * Method returns whether the configuration has been updated or
     * is read from DB as is.
     *
     * @return true if the configuration has been updated.
     */
    public boolean isConfigUpdated() {
        return m_confUpdated;
    }

    /**
     * Serialises the whole in-memory policy and stores it in the DB under the key "OCA_XML". Every
     * policy mutator calls this only after the edit has been applied and the policy re-read, so
     * the stored XML reflects the edited state. The flag is set only if the store call returns
     * without throwing.
     */
    private synchronized void commitChanges() throws OCMException {
        try {
            // The whole policy document is written in one stream, not per rule.
            byte xmlByteArray[] = m_ocaPolicy.getXMLByteArray();
            ByteArrayInputStream stream =
                    new ByteArrayInputStream(xmlByteArray);
            m_ocaDb.updateConfigData("OCA_XML", stream);
            m_confUpdated = true;

        } catch (Exception e) {
            OCMExceptionHandler.handler(e);
        }
    }
}
