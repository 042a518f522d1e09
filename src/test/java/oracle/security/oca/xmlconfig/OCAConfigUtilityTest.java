/*
 * Each test changes a rule through OCAConfigUtility and then loads the stored policy with a new
 * OCMXMLPolicy, so the assertions check what was written rather than config's own objects. The
 * first test disables ValidityRule, appends a predicate with three values and reorders RA.REQUEST.
 * The second appends a predicate that the update must refuse, then checks that nothing was stored.
 */
package oracle.security.oca.xmlconfig;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import oracle.security.oca.exception.OCMException;

import oracle.security.oca.policy.parameter.OCMPolicyPredicate;
import oracle.security.oca.policy.parameter.OCMRuleConfig;
import oracle.security.oca.util.OCATestDB;
import oracle.security.oca.xml.OCMXMLPolicy;

import org.junit.Test;

/**
 * A policy rule edited as the configuration pages edit it: the document is saved to OCA_XML and
 * must validate and parse again on the next load.
 */
public class OCAConfigUtilityTest {

    @Test
    public void ruleDisabledReorderedAndGivenAPredicateIsSavedAndParsedAgain() throws Exception {
        OCATestDB.policy();
        OCAConfigUtility config = new OCAConfigUtility();
        OCMRuleConfig rule = config.getPolicyConfiguration("ValidityRule");
        // The flag is set as the string "FALSE" but read back as a boolean through getRuleEnabled,
        // so the assertFalse below checks that conversion after the save.
        rule.setRuleEnabled("FALSE");
        rule.addPredicate(new OCMPolicyPredicate("type == \"user\"", new String[][] {
            {"minvalidity", "30"}, {"maxvalidity", "365"}, {"validityPeriod", "90"}}));
        config.updatePolicyConfiguration(rule);
        String[] order = {"UniqueCertificateConstraint", "KeyAlgorithm", "RSAKeyConstraints", "ValidityRule"};
        // assertArrayEquals later compares the whole array, so both which four rules are present
        // and their sequence must survive the save.
        config.changePolicyRuleOrder("RA.REQUEST", order);

        OCMXMLPolicy saved = new OCMXMLPolicy();
        saved.fetchInfo();
        saved.parsePolicy();
        assertArrayEquals(order, saved.getRuleOrder("RA.REQUEST"));
        OCMRuleConfig back = saved.getConfigInformation("ValidityRule");
        assertFalse(back.getRuleEnabled());
        // Expecting 2 after adding one predicate means the fixture gives ValidityRule one
        // predicate. Reading index 1 below means addPredicate placed the new one after it.
        assertEquals(2, back.getPredicates().size());
        OCMPolicyPredicate added = (OCMPolicyPredicate) back.getPredicates().get(1);
        assertEquals("type == \"user\"", added.getExpression());
        assertEquals("90", added.getPredicateValue("validityPeriod"));
    }

    @Test
    public void predicateValueOutsideTheAllowablesIsRefusedAndNotSaved() throws Exception {
        OCATestDB.policy();
        OCAConfigUtility config = new OCAConfigUtility();
        OCMRuleConfig rule = config.getPolicyConfiguration("RSAKeyConstraints");
        rule.addPredicate(new OCMPolicyPredicate("type == \"user\"", new String[][] {
            {"minsize", "333"}, {"maxsize", "4096"}}));
        try {
            config.updatePolicyConfiguration(rule);
            // Reaching fail() means the update accepted minsize 333 instead of throwing
            // OCMException.
            fail();
        } catch (OCMException e) {
            // OCAXMLUtilInvalidPredValue
        }
        OCMXMLPolicy saved = new OCMXMLPolicy();
        saved.fetchInfo();
        saved.parsePolicy();
        // A count of one means only the fixture's predicate is stored, so the refused update wrote
        // nothing.
        assertEquals(1, saved.getConfigInformation("RSAKeyConstraints").getPredicates().size());
    }
}
