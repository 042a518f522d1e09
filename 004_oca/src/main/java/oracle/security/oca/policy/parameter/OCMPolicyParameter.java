package oracle.security.oca.policy.parameter;

/**
 * This class holds a policy rule parameter: its name, default value,
 * value type and allowable values.
 */
public class OCMPolicyParameter {

  /** Defined  <code>String</code> representing the paramter name. */
  private String m_parameterName;

  /** Defined  <code>String</code> representing the paramter default
      value. */
  private String m_defaultValue;

  /** Defined  <code>int</code> representing the paramter type. */
  private int    m_valueType;

  /** Defined  <code>String[]</code> representing the paramter allowable
      values. */
  private String[] m_allowables;

  /**
   * Leaves every field null and the value type 0 until set.
   */
  public OCMPolicyParameter() {
  } // End Constructor.
 
  public OCMPolicyParameter
         (String parameterName, String defaultValue,
          int valueType, String[] allowables) {
    setParameterName(parameterName);
    setDefaultValue(defaultValue);
    setValueType(valueType);
    setAllowables(allowables);
  } // End Constructor.

  /**
   * The array is kept by reference, so later changes by the caller show through getAllowables.
   */
  public void setAllowables( String[] allowables ) {
    this.m_allowables = allowables;
  } // End setAllowables.

  public String[] getAllowables() {
    return m_allowables;
  } // End getAllowables.

  public void setDefaultValue(String defaultValue) {
    this.m_defaultValue = defaultValue;
  } // End setDefaultValue.

  public String getDefaultValue() {
    return m_defaultValue;
  } // End getDefaultValue.


  public void setValueType( int valueType ) {
    this.m_valueType = valueType;
  } // End setValueType.

  public int getValueType() {
    return m_valueType;
  } // End getValueType.


  public String getParameterName() {
    return m_parameterName;
  } // End getParameterName.

  public void setParameterName( String parameterName ) {
    this.m_parameterName = parameterName;
  } // End setParameterName.

}
