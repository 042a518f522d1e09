// Stand-in for the toolkit's com.ixvetro.ASN1.ASN1TaggedObject.
package com.ixvetro.ASN1;

/** An ASN.1 value whose header (tag, class, length) can be asked for. */
public interface ASN1TaggedObject extends ASN1Object {

    ASN1Header getHeader();
}
