// Stand-in for the toolkit's com.ixvetro.ASN1.ASN1String.
package com.ixvetro.ASN1;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERBMPString;
import org.bouncycastle.asn1.DERIA5String;
import org.bouncycastle.asn1.DERNumericString;
import org.bouncycastle.asn1.DERPrintableString;
import org.bouncycastle.asn1.DERT61String;
import org.bouncycastle.asn1.DERUTF8String;
import org.bouncycastle.asn1.DERVisibleString;

import java.io.IOException;
import java.io.InputStream;

/**
 * An ASN.1 character string. The tag is the universal tag number of the string type:
 * 12 UTF8String, 18 NumericString, 19 PrintableString, 20 TeletexString, 22 IA5String,
 * 26 VisibleString, 30 BMPString.
 */
public class ASN1String extends ASN1EncodedPrimitive {

    private String value;

    private int tag;

    public ASN1String(String value, int tag) {
        if (!isStringTag(tag))
            throw new IllegalArgumentException("not a string tag: " + tag);
        if (value == null)
            throw new NullPointerException("value");
        this.value = value;
        this.tag = tag;
    }

    /** An IA5String when the value is ASCII, a UTF8String otherwise. */
    public ASN1String(String value) {
        this(value, isAscii(value) ? 22 : 12);
    }

    public ASN1String(InputStream in) throws IOException {
        input(in);
    }

    private static boolean isAscii(String s) {
        for (int i = 0; i < s.length(); i++)
            if (s.charAt(i) > 0x7f)
                return false;
        return true;
    }

    static boolean isStringTag(int t) {
        return t == 12 || t == 18 || t == 19 || t == 20 || t == 22 || t == 26 || t == 30;
    }

    public String getValue() {
        return value;
    }

    /** The universal tag number of the string type. */
    public int getTag() {
        return tag;
    }

    /** The type name, then the value in single quotes: PrintableString 'Alice'. */
    public String toString() {
        String type;
        switch (tag) {
        case 12: type = "UTF8String"; break;
        case 18: type = "NumericString"; break;
        case 19: type = "PrintableString"; break;
        case 20: type = "TeletexString"; break;
        case 22: type = "IA5String"; break;
        case 26: type = "VisibleString"; break;
        default: type = "BMPString"; break;
        }
        return type + " '" + value + "'";
    }

    ASN1Primitive toBC() {
        switch (tag) {
        case 12: return new DERUTF8String(value);
        case 18: return new DERNumericString(value);
        case 19: return new DERPrintableString(value);
        case 20: return new DERT61String(value);
        case 22: return new DERIA5String(value);
        case 26: return new DERVisibleString(value);
        default: return new DERBMPString(value);
        }
    }

    public void input(InputStream in) throws IOException {
        byte[] tlv = ASN1Utils.readTLV(in);
        ASN1Header h = ASN1Utils.headerOf(tlv);
        ASN1Primitive p = ASN1Primitive.fromByteArray(tlv);
        if (h.getTagClass() != ASN1Header.UNIVERSAL || !isStringTag(h.getTag())
            || !(p instanceof org.bouncycastle.asn1.ASN1String))
            throw new IOException("character string expected, found " + h);
        tag = h.getTag();
        value = ((org.bouncycastle.asn1.ASN1String) p).getString();
        encodingChanged();
    }
}
