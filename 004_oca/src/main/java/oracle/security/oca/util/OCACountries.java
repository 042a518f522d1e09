/*
 * Supplies localized country names from the OCMCountryList resource bundle, picking the bundle for
 * the client locale that OCMUtility reports and caching one bundle per non-default locale in a
 * shared table. The static initializer runs init once at class load to load the default-locale
 * bundle and create the empty cache. getString looks a key up through that bundle choice.
 * getContents pairs each ID in OCMCountryID.s_countryList with its localized name and orders the
 * pairs by name with a locale-aware Collator.
 */
package oracle.security.oca.util;

import java.text.Collator;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.security.oca.mesg.OCMCountryID;

/**
 * Creates and manages strings
 */
public class OCACountries {

    /**
     * Bundle for the JVM default locale; getResource returns it when the client locale is null,
     * has an empty string form, or equals the default.
     */
    static ResourceBundle strBundle;
    /**
     * Bundles keyed by client Locale; init replaces this with a new empty table, so calling init
     * again drops every cached bundle.
     */
    static Hashtable resourceTable = null;

    static {
        init();
    }

    public static void init() {
        strBundle = ResourceBundle.getBundle("oracle.security.oca.mesg.OCMCountryList", Locale.getDefault());
        resourceTable = new Hashtable();
    }

    private static ResourceBundle getResource() {
        Locale clientLocale = OCMUtility.getClientLocale();

        // Fall back to the default bundle when the client locale is null or empty
        if (clientLocale != null) {
            if ((clientLocale.toString() != null) && (clientLocale.toString().length() == 0)) {
                return strBundle;
            }
        } else {
            return strBundle;
        }

        if (clientLocale.equals(Locale.getDefault())) {
            return strBundle;
        }

        if (resourceTable.containsKey(clientLocale)) {
            return (ResourceBundle) resourceTable.get(clientLocale);
        }

        ResourceBundle res = ResourceBundle.getBundle("oracle.security.oca.mesg.OCMCountryList", clientLocale);

        resourceTable.put(clientLocale, res);
        return res;
    }

    public static String getString(String key) {
        return getResource().getString(key);
    }

    // Sort the countryList content and return them in OCMCountryList consistent with the Locale
    public static Object[][] getContents() {
        getResource();

        // Column 0 holds the country ID and column 1 its localized name, with one row per entry of
        // s_countryList.
        String[][] tmp = new String[OCMCountryID.s_countryList.length][2];
        for (int i = 0; i < OCMCountryID.s_countryList.length; i++) {

            tmp[i][0] = OCMCountryID.s_countryList[i];
            tmp[i][1] = getString(OCMCountryID.s_countryList[i]);
        }
        // sort the country Name, not the ID

        Locale clientLocale = OCMUtility.getClientLocale();
        Collator collator = Collator.getInstance(clientLocale != null ? clientLocale : Locale.getDefault());

        // Exchange sort on column 1: after pass i, row i holds the smallest remaining name under
        // the collator. The ID moves with its name, so pairs stay intact. For example, rows
        // "Chile" then "Austria" compare greater than zero and swap.
        for (int i = 0; i < tmp.length; i++) {
            for (int j = i + 1; j < tmp.length; j++) {
                if (collator.compare(tmp[i][1], tmp[j][1]) > 0) {
                    String id = tmp[j][0];
                    String name = tmp[j][1];

                    tmp[j][0] = tmp[i][0];
                    tmp[i][0] = id;
                    tmp[j][1] = tmp[i][1];
                    tmp[i][1] = name;

                }
            }

        }

        return tmp;

    }

    public static String getDefaultCountry() {
        return "US";
    }

}
