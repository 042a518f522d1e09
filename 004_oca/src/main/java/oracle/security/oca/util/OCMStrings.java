/*
 * Looks up localized message strings in the OCMMgrSR resource bundle. The default-locale bundle is
 * loaded at class load through init, and bundles for other locales are loaded on first use and
 * cached by locale. getString picks the client's locale through OCMUtility, while getServerString
 * uses the JVM default. The Object[] variants fill MessageFormat placeholders such as {0}.
 */
package oracle.security.oca.util;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * This class will hold all OCM global values for Strings
 */
public class OCMStrings {
  
  static ResourceBundle strBundle;
  static Hashtable      resourceTable = null;
  
  static {
     init();
  }

  /**
   * Calling init again reloads the default bundle and empties the locale cache.
   */
  public static void init() {
     strBundle = 
         ResourceBundle.getBundle("oracle.security.oca.mesg.OCMMgrSR",
                                   Locale.getDefault());
     resourceTable = new Hashtable();
  }

  private static ResourceBundle getResource(boolean isServer) {
    ResourceBundle rb = null;
    Locale rlocale = null;

    if (!isServer)
      rlocale = OCMUtility.getClientLocale();
    else
      rlocale = Locale.getDefault();

    // A null locale, or one whose text is empty, falls back to the default bundle.
    if (rlocale == null ||
        (rlocale.toString() != null && rlocale.toString().length() == 0)) {
      return strBundle;
   } else if (rlocale.equals(Locale.getDefault())) {
       return strBundle;
   } else if (resourceTable.containsKey(rlocale)) {
       return (ResourceBundle) resourceTable.get(rlocale);
   } else {
       // The bundle is cached under the requested locale even when ResourceBundle resolved it by
       // falling back to a more general one.
       rb = ResourceBundle.getBundle(
                       "oracle.security.oca.mesg.OCMMgrSR", rlocale);
       resourceTable.put(rlocale,rb);
       return rb;
    }
  }

  public static String getString(String key) {
    return getResource(false).getString(key);
  }
  
  /**
   * Example: bundle text Request {0} approved with param {"42"} yields Request 42 approved.
   */
  public static String getString(String key, Object[] param) {
    String  sString = getResource(false).getString(key);
    StringBuffer result = new StringBuffer();
    MessageFormat msgfmt = new MessageFormat(sString);
    msgfmt.format(param, result, null);
    return result.toString();
  }

public static String getServerString(String key) {
    return getResource(true).getString(key);
  }
  
  public static String getServerString(String key, Object[] param) {
    String  sString = getResource(true).getString(key);
    StringBuffer result = new StringBuffer();
    MessageFormat msgfmt = new MessageFormat(sString);
    msgfmt.format(param, result, null);
    return result.toString();
  }
}
