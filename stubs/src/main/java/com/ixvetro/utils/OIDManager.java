// Stand-in for the toolkit's com.ixvetro.utils.OIDManager.
package com.ixvetro.utils;

import com.ixvetro.ASN1.ASN1ObjectID;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** Names of the attribute types used in distinguished names, and their OIDs. */
public class OIDManager {

    private static final OIDManager s_manager = new OIDManager();

    /** Name written for each OID. */
    private final Map<ASN1ObjectID, String> names = new HashMap<>();

    /** OID for each accepted name, in upper case. */
    private final Map<String, ASN1ObjectID> types = new HashMap<>();

    private OIDManager() {
        add("2.5.4.3", "CN");
        add("2.5.4.4", "SN", "SURNAME");
        add("2.5.4.5", "SERIALNUMBER");
        add("2.5.4.6", "C");
        add("2.5.4.7", "L");
        add("2.5.4.8", "ST", "S");
        add("2.5.4.9", "STREET");
        add("2.5.4.10", "O");
        add("2.5.4.11", "OU");
        add("2.5.4.12", "T", "TITLE");
        add("2.5.4.17", "POSTALCODE");
        add("2.5.4.42", "GIVENNAME", "G");
        add("2.5.4.43", "INITIALS");
        add("2.5.4.44", "GENERATION");
        add("2.5.4.46", "DNQ", "DNQUALIFIER");
        add("0.9.2342.19200300.100.1.1", "UID", "USERID");
        add("0.9.2342.19200300.100.1.25", "DC");
        add("1.2.840.113549.1.9.1", "Email", "E", "EMAILADDRESS");
    }

    private void add(String oid, String name, String... aliases) {
        ASN1ObjectID id = new ASN1ObjectID(oid);
        names.put(id, name);
        types.put(name.toUpperCase(Locale.ROOT), id);
        for (String a : aliases)
            types.put(a.toUpperCase(Locale.ROOT), id);
    }

    public static OIDManager getOIDManager() {
        return s_manager;
    }

    /** The short name of an attribute type, or null when unknown. */
    public String getAttributeName(ASN1ObjectID type) {
        return names.get(type);
    }

    /** The attribute type of a name (any case), or null when unknown. */
    public ASN1ObjectID getAttributeType(String name) {
        return types.get(name.trim().toUpperCase(Locale.ROOT));
    }
}
