package com.ixvetro.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixvetro.ASN1.ASN1ObjectID;
import com.ixvetro.ASN1.ASN1String;
import com.ixvetro.utils.Utils;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Map;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.x500.RDN;
import org.junit.Test;

public class X500RDNTest
{
  @Test
  public void rdnWithTwoValuesEncodesToDerThatBouncyCastleReadsAndParsesBackEqual() throws Exception
  {
    X500RDN rdn = new X500RDN(new ASN1ObjectID("2.5.4.3"), "Alice Smith");
    rdn.addAttribute(new ASN1ObjectID("2.5.4.11"), "Ops & Dev");
    byte[] der = Utils.toBytes(rdn);
    assertEquals(der.length, rdn.length());

    Map<String, String> values = new HashMap<String, String>();
    for (org.bouncycastle.asn1.x500.AttributeTypeAndValue atv
           : RDN.getInstance(ASN1Primitive.fromByteArray(der)).getTypesAndValues())
      values.put(atv.getType().getId(), atv.getValue().toString());
    assertEquals(2, values.size());
    assertEquals("Alice Smith", values.get("2.5.4.3"));
    assertEquals("Ops & Dev", values.get("2.5.4.11"));

    X500RDN back = new X500RDN(new ByteArrayInputStream(der));
    assertEquals(rdn, back);
    assertEquals(rdn.hashCode(), back.hashCode());
    // '&' is outside PrintableString, so that value became a UTF8String
    assertEquals(12, ((ASN1String) back.getValue(new ASN1ObjectID("2.5.4.11"))).getTag());
    assertEquals(rdn, new X500RDN(rdn.toString()));
  }
}
