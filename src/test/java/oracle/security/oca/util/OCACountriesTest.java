/*
 * Checks the country list that OCACountries.getContents builds: each row is a code and a display
 * name, with one row per code in OCMCountryID.s_countryList. The language comes from the current
 * thread's name, so list renames the thread before reading, and restoreThreadName puts the old
 * name back after every test. Names must be in collation order for the given locale, codes must be
 * unique, and all codes must be present.
 */
package oracle.security.oca.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.Collator;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import oracle.security.oca.mesg.OCMCountryID;

import org.junit.After;
import org.junit.Assume;
import org.junit.Test;

/**
 * The country choice lists every code of OCMCountryID, named in the client's language (read from
 * the thread name the servlets set) and sorted by name.
 */
public class OCACountriesTest
{
    /**
     * JUnit creates a new instance per test, so this holds the name the thread had before that
     * test.
     */
    private final String m_threadName = Thread.currentThread().getName();

    @After
    public void restoreThreadName()
    {
        Thread.currentThread().setName(m_threadName);
    }

    private static Map<String, String> list(String threadName, Locale sortLocale)
    {
        // The name must be set before getContents, since the list's language is read from it.
        Thread.currentThread().setName(threadName);
        Object[][] contents = OCACountries.getContents();
        assertEquals(OCMCountryID.s_countryList.length, contents.length);
        Collator collator = Collator.getInstance(sortLocale);
        Map<String, String> names = new HashMap<String, String>();
        for (int i = 0; i < contents.length; i++)
        {
            // Adjacent names may be equal but never out of order under the locale's Collator.
            if (i > 0)
                assertTrue(collator.compare(contents[i - 1][1], contents[i][1]) <= 0);
            names.put((String) contents[i][0], (String) contents[i][1]);
        }
        // A map with as many keys as rows means no code appears twice.
        assertEquals(contents.length, names.size());
        assertTrue(names.keySet().containsAll(Arrays.asList(OCMCountryID.s_countryList)));
        return names;
    }

    @Test
    public void defaultLocaleListsTheEnglishNames()
    {
        // The test is skipped when the JVM's default language is one of these four, where the
        // expected English names would not be checked.
        Assume.assumeFalse(Arrays.asList("fr", "ko", "pt", "zh")
                           .contains(Locale.getDefault().getLanguage()));
        // The root locale gives a language-neutral collation order for the English names.
        Map<String, String> names = list("main", new Locale("", "", ""));
        assertEquals("Germany", names.get("DE"));
        assertEquals("United States", names.get("US"));
    }

    @Test
    public void clientLocaleListsTheTranslatedNames()
    {
        // A thread name in the form the servlets set, carrying fr as language.
        Map<String, String> names = list("#127.0.0.1;-fr__", Locale.FRENCH);
        assertEquals("Allemagne", names.get("DE"));
        assertEquals("Etats-Unis", names.get("US"));
    }
}
