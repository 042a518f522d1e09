package oracle.security.oca.policy.parameter;

import java.util.Vector;

/**
 * This class holds the configuration of a policy rule: its name,
 * description, class name, enabled flag, parameters and predicates.
 */
public class OCMRuleConfig {

  /** Defined  <code>String</code> representing the rule name. */
  private String m_ruleName;

  /** Defined  <code>String</code> representing the rule description. */
  private String m_ruleDescription;

  /** Defined  <code>String</code> representing the rule class name. */
  private String m_className;

  /** Defined  <code>String</code> representing a rule enabled. */
  private String m_ruleEnabled;

  /** Defined  <code>Vector</code> representing the add'l
      rule parameters. */
  private Vector m_parameters;

  /** Defined  <code>Vector</code> representing the add'l
      rule predicates. */
  private Vector m_predicates;

  /**
   * Starts with empty vectors so addParameter and addPredicate work without a setter call.
   */
  public OCMRuleConfig() {
    this.m_parameters = new Vector();
    this.m_predicates = new Vector();
  } 

  public OCMRuleConfig
         (String ruleName, String ruleDescription,
		  String className, String ruleEnabled) {
    this();
    setRuleName( ruleName );
    setRuleDescription( ruleDescription );
    setClassName( className );
    this.m_ruleEnabled = ruleEnabled;
  } 

  public String getRuleName() {
    return m_ruleName;
  } 

  public void setRuleName( String ruleName ) {
    this.m_ruleName = ruleName;
  } 


  public String getRuleDescription() {
    return m_ruleDescription;
  } 

  public void setRuleDescription( String ruleDescription ) {
    this.m_ruleDescription = ruleDescription;
  } 


  public String getClassName() {
    return m_className;
  } 

  public void setClassName( String className ) {
    this.m_className = className;
  } 

  /**
   * Boolean(String) is true only for "true" in any case; null or any other text gives false.
   */
  public boolean getRuleEnabled() {
     return new Boolean( m_ruleEnabled );
  }

  public void setRuleEnabled( String ruleEnabled ) {
     this.m_ruleEnabled = ruleEnabled;
  }


  /**
   * Returns the live vector, so changes by the caller alter this config.
   */
  public Vector getParameters() {
    return m_parameters;
  }

  /**
   * Replaces the vector; passing null makes addParameter throw NullPointerException.
   */
  public void setParameters( Vector parameters ) {
    this.m_parameters = parameters;
  }

  public void addParameter( OCMPolicyParameter parameter ) {
    m_parameters.add( parameter );
  } 


  public Vector getPredicates() {
    return m_predicates;
  } 

  public void setPredicates( Vector predicates ) {
    this.m_predicates = predicates;
  } 

  public void addPredicate( OCMPolicyPredicate predicate ) {
    m_predicates.add( predicate );
  }

  /**
   * OCMPolicyPredicate does not override equals, so only the same instance is removed, and only
   * its first occurrence.
   */
  public void deletePredicate( OCMPolicyPredicate predicate ) {
    m_predicates.remove( predicate );
  }
}
