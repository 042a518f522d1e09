package oracle.security.oca.policy.parameter;

/**
 * This class holds a predicate expression together with the name/value
 * pairs of its predicates.
 */
public class OCMPolicyPredicate {

  /** Defined  <code>String</code> representing the modified expression. */
  private String m_expression;

  /** Defined  <code>String[][]</code> representing the value of a
      predicate. */
  private String[][] m_predicateValues;

  /**
   * Leaves the predicate values null, and getPredicates and getPredicateValue then throw
   * NullPointerException.
   */
  public OCMPolicyPredicate() {
  } // End Constructor.

  public OCMPolicyPredicate
         (String expression, String[][] predicateValues) {
    setExpression(expression);
    setPredicateValues(predicateValues);
  } // End Constructor.
  
  public String getExpression() {
    return m_expression;
  } // End getExpression.
  
  public void setExpression( String expression ) {
    this.m_expression = expression;
  } // End setExpression.
  
  /**
   * Each row holds a predicate name at index 0 and its value at index 1. Returns the names in row
   * order.
   */
  public String[] getPredicates() {
    String[] predicates = new String[m_predicateValues.length];
    for( int i=0; i < m_predicateValues.length; i++ ) {
      predicates[i] = m_predicateValues[i][0];
    }
    return predicates;
  } // End getPredicates.
  
  public String[][] getPredicateValues() {
    return m_predicateValues;
  } // End getPredicateValues.
  
  public void setPredicateValues( String[][] predicateValues ) {
    this.m_predicateValues = predicateValues;
  } // End setPredicateValues.
  
  /**
   * Matches the name ignoring case and returns the first matching row's value, or null if none
   * matches.
   */
  public String getPredicateValue( String predicate ) {
    for( int i=0; i < m_predicateValues.length; i++ ) {
      if( predicate.equalsIgnoreCase(m_predicateValues[i][0]) ) {
        return m_predicateValues[i][1];
      }
    }
    return null;
  } // End getPredicateValue.

}
