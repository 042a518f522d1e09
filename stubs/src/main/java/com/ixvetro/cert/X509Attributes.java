// Stand-in for the toolkit's com.ixvetro.cert.X509Attributes: attributes meant for a new
// certificate, turned into its extensions. The project only passes it on (or null) and never
// builds one, so it carries no attributes of its own.
package com.ixvetro.cert;

import java.util.Vector;

public class X509Attributes {

    private Vector m_extensions = new Vector();

    /** A new extension set holding the extensions these attributes stand for. */
    public static X509ExtensionSet toExtensionSet(X509Attributes attrs) {
        X509ExtensionSet set = new X509ExtensionSet();
        for (int i = 0; i < attrs.m_extensions.size(); i++)
            set.addExtension((X509Extension) attrs.m_extensions.elementAt(i));
        return set;
    }
}
