// Stand-in for the toolkit's com.ixvetro.ASN1.ASN1Constructed.
package com.ixvetro.ASN1;

import java.util.Vector;

/** A constructed ASN.1 value made of elements (SET, SEQUENCE). */
public interface ASN1Constructed extends ASN1Object {

    /** The ASN1Objects of the value, in insertion order. */
    Vector elements();

    int size();
}
