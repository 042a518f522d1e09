package com.ixvetro.ASN1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.ixvetro.utils.Utils;

import java.io.ByteArrayInputStream;

import org.bouncycastle.asn1.ASN1InputStream;
import org.junit.Test;

public class ASN1SetTest
{
  private static org.bouncycastle.asn1.ASN1Set readWithBC(byte[] der) throws Exception
  {
    try (ASN1InputStream in = new ASN1InputStream(der))
    {
      return (org.bouncycastle.asn1.ASN1Set) in.readObject();
    }
  }

  @Test
  public void setOfIsWrittenInDerOrderAndReadsBackWithBouncyCastle() throws Exception
  {
    ASN1Set set = new ASN1Set();
    set.addElement(new ASN1String("bb", 19));
    set.addElement(new ASN1String("ab", 19));
    set.addElement(new ASN1String("b", 19));
    byte[] der = Utils.toBytes(set);
    assertEquals(der.length, set.length());

    org.bouncycastle.asn1.ASN1Set bc = readWithBC(der);
    assertEquals("b", bc.getObjectAt(0).toString());
    assertEquals("ab", bc.getObjectAt(1).toString());
    assertEquals("bb", bc.getObjectAt(2).toString());
    // insertion order is kept for the elements themselves
    assertEquals("bb", ((ASN1String) set.elementAt(0)).getValue());

    // an unsorted BER set read back is written sorted
    byte[] ber = { 0x31, 0x06, 0x13, 0x01, 'z', 0x13, 0x01, 'a' };
    ASN1Set read = new ASN1Set(new ByteArrayInputStream(ber));
    assertEquals(2, read.size());
    assertArrayEquals(new byte[] { 0x31, 0x06, 0x13, 0x01, 'a', 0x13, 0x01, 'z' }, Utils.toBytes(read));
  }

  @Test
  public void derSetIsOrderedByTagNumber() throws Exception
  {
    ASN1Set set = new ASN1Set();
    set.setEncodingType(ASN1Set.DER_SET);
    ASN1Sequence seq = new ASN1Sequence();
    seq.addElement(new ASN1ObjectID("2.5.4.3"));
    set.addElement(seq);
    set.addElement(new ASN1String("x", 19));
    set.addElement(new ASN1ObjectID("1.2.3"));

    org.bouncycastle.asn1.ASN1Set bc = readWithBC(Utils.toBytes(set));
    assertEquals(3, bc.size());
    assertEquals(6, bc.getObjectAt(0).toASN1Primitive().getEncoded()[0]);
    // SEQUENCE is tag number 16, PrintableString 19
    assertEquals(0x30, bc.getObjectAt(1).toASN1Primitive().getEncoded()[0]);
    assertEquals(0x13, bc.getObjectAt(2).toASN1Primitive().getEncoded()[0]);
  }

  @Test
  public void encodedObjectWritesBackTheBytesItReadAndCannotBeRead() throws Exception
  {
    // SEQUENCE { INTEGER 5, [0] { UTF8String "é" } }
    byte[] der = { 0x30, 0x0a, 0x02, 0x01, 0x05, (byte) 0xa0, 0x05, 0x0c, 0x03, 'x', (byte) 0xc3, (byte) 0xa9 };
    EncodedASN1Object e = new EncodedASN1Object(ASN1Utils.inputASN1Object(der));
    assertArrayEquals(der, Utils.toBytes(e));
    assertEquals(der.length, e.length());
    try
    {
      e.input(new ByteArrayInputStream(der));
      org.junit.Assert.fail("input must fail");
    }
    catch (IllegalStateException expected)
    {
    }
  }
}
