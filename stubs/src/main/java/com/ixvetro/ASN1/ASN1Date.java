// Stand-in for the toolkit's com.ixvetro.ASN1.ASN1Date.
package com.ixvetro.ASN1;

import org.bouncycastle.asn1.ASN1GeneralizedTime;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1UTCTime;
import org.bouncycastle.asn1.DERGeneralizedTime;
import org.bouncycastle.asn1.DERUTCTime;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * A date: UTCTime for the years 1950 to 2049, GeneralizedTime otherwise (as X.509 does),
 * to the second.
 */
public class ASN1Date extends ASN1EncodedPrimitive {

    private Date date;

    public ASN1Date(Date date) {
        this.date = new Date(date.getTime() / 1000 * 1000);
    }

    public ASN1Date(InputStream in) throws IOException {
        input(in);
    }

    public Date getDate() {
        return new Date(date.getTime());
    }

    public String toString() {
        return date.toString();
    }

    ASN1Primitive toBC() {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.setTime(date);
        int year = c.get(Calendar.YEAR);
        return (year >= 1950 && year < 2050) ? new DERUTCTime(date) : new DERGeneralizedTime(date);
    }

    public void input(InputStream in) throws IOException {
        ASN1Primitive p = ASN1Primitive.fromByteArray(ASN1Utils.readTLV(in));
        try {
            if (p instanceof ASN1UTCTime)
                date = ((ASN1UTCTime) p).getAdjustedDate();
            else if (p instanceof ASN1GeneralizedTime)
                date = ((ASN1GeneralizedTime) p).getDate();
            else
                throw new IOException("UTCTime or GeneralizedTime expected");
        } catch (ParseException e) {
            throw new IOException("bad time value: " + e.getMessage());
        }
        encodingChanged();
    }
}
