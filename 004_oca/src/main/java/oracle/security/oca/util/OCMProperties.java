package oracle.security.oca.util;

import java.util.Properties;

public class OCMProperties extends Properties {
  public OCMProperties(Properties defaults) {
    super(defaults);
  }
  
  public OCMProperties() {
    super();
  }

  /**
   * This overrides the inherited getProperty() call from Properties so that
   * the returned value has leading and trailing whitespace trimmed.
   *
   * Note: the inherited call does not trim() the property value, will return with whitespace intact.
   */
  
  public String getProperty(String key) {
  	String p = super.getProperty(key);
  	String result = null;
  	
  	if (p != null) {
  		// The second trim changes nothing; null comes back only when the key is absent.
  		result = p.trim().trim();
  	}
  	return result;
  }
  
} // end OCMProperties.java
