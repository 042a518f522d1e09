// Stand-in for the toolkit's com.ixvetro.ASN1.ASN1Sequence.
package com.ixvetro.ASN1;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

/** A SEQUENCE of ASN1Objects, written in the order they were added. */
public class ASN1Sequence implements ASN1TaggedObject, ASN1Constructed {

    private Vector elements = new Vector();

    public ASN1Sequence() {
    }

    public ASN1Sequence(InputStream in) throws IOException {
        input(in);
    }

    public void addElement(ASN1Object o) {
        elements.addElement(o);
    }

    public Vector elements() {
        return elements;
    }

    public int size() {
        return elements.size();
    }

    public ASN1Object elementAt(int i) {
        return (ASN1Object) elements.elementAt(i);
    }

    public ASN1Header getHeader() {
        int len = 0;
        for (int i = 0; i < elements.size(); i++)
            len += elementAt(i).length();
        return new ASN1Header(16, ASN1Header.UNIVERSAL, 1, len);
    }

    public int length() {
        return getHeader().totalLength();
    }

    public void output(OutputStream out) throws IOException {
        getHeader().output(out);
        for (int i = 0; i < elements.size(); i++)
            elementAt(i).output(out);
    }

    public void input(InputStream in) throws IOException {
        ASN1ConstructedInputStream s = new ASN1ConstructedInputStream(in);
        if (s.getHeader().getTag() != 16 || s.getHeader().getTagClass() != ASN1Header.UNIVERSAL)
            throw new IOException("SEQUENCE expected, found " + s.getHeader());
        Vector v = new Vector();
        while (s.hasMoreData())
            v.addElement(ASN1Utils.inputASN1Object(s));
        s.terminate();
        elements = v;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer("SEQUENCE {");
        for (int i = 0; i < elements.size(); i++) {
            if (i > 0)
                sb.append(", ");
            sb.append(elements.elementAt(i));
        }
        return sb.append("}").toString();
    }
}
