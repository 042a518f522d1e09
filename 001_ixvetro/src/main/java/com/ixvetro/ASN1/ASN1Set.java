package com.ixvetro.ASN1;

import com.ixvetro.utils.Streamable;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Random;
import java.util.Vector;

/**
 * Wrapper for ASN.1 SETs and SET OFs.
 *
 */


public class ASN1Set implements
        ASN1TaggedObject, ASN1Constructed { 

    /**
     * Sorted copy of the elements used by output for the DER types; null means it must be rebuilt.
     * addElement, setEncodingType and input clear it.
     */
    private ASN1Object[] sortedCache;
    
    /**
     * BER constant: indicates that the elements of the ASN1Set are
     * not sorted before they are output.
     *
     */
    
    public static final int BER = 0;
    
    /**
     * DER SET OF constant: indicates that the ASN1Set is treated as a SET OF
     * in DER and is sorted before it is output.<p>
     *
     * Elements are compared by their encodings, byte by byte as unsigned
     * values; when one encoding is a prefix of the other, the shorter
     * one comes first.
     *
     */
    
    public static final int DER_SET_OF = 2;
    
    
    /** 
     * DER SET constant: indicates that the ASN1Set is treated
     * as a SET (and not as a SET OF) in DER and thus is sorted before it
     * is output; the sorting is performed on the tags identifying the
     * elements of the SET.
     *
     */
    
    public static final int DER_SET = 1;

    private ASN1Header header = null;

    private int contentLength = 0;

    /**
     * New sets are sorted by encoding on output unless setEncodingType is called.
     */
    private int encodingType = DER_SET_OF;

    private Vector elements = new Vector();

    /**
     * Default constructor for ASN.1 SETs.
     * Use setEncodingType to specify the DER_SET
     * and DER_SET_OF
     *
     */
    
    public ASN1Set() {
        sortedCache = null;
    }

    /**
     * Convenience constructor for a single-element ASN1Set.
     *
     */

    public ASN1Set(ASN1Object el) {
        sortedCache = null;
        addElement(el);
    }
    
    /**
     * Constructor for ASN.1 SETs from an Enumeration.
     *
     */
    
    public ASN1Set(Enumeration elements) {
        sortedCache = null;
        while (elements.hasMoreElements()) 
            addElement((ASN1Object) elements.nextElement());
    }

    /**
     * Constructor directly from a Vector of ASN1Objects.
     * If you specify DER_SET
     * as a type, all the objects in the vector should be ASN1TaggedObjects.
     *
     */
    
    public ASN1Set(Vector elements) {
        sortedCache = null;
        // Keeps the caller's Vector itself, not a copy; contentLength is summed once from its
        // contents at construction.
        this.elements = elements;

        contentLength = 0;
        for (int i = 0, len = this.elements.size(); i < len; i++)
            contentLength += 
                ((ASN1Object) this.elements.elementAt(i)).length();
    }
    
    /**
     * Constructor which reads a single ASN1Set
     * from the InputStream.  Use setEncodingType to specify the DER_SET
     * and DER_SET_OF ENCODINGS.
     *
     */

    public ASN1Set(InputStream in) throws IOException {
        sortedCache = null;
        input(in);
    }

    /**
     * Returns a Vector of the ASN1Objects in the set.
     *
     */
    
    public Vector elements() {
        return elements;
    }

    /**
     * Number of objects in the ASN1Set.
     *
     */
    
    public int size() {
        return elements.size();
    }
	
    /**
     * Quicksorts a[lo0..hi0] in the DER order of the given set type.
     *
     */
	
    private static void sort(ASN1Object[] a, int lo0, int hi0, 
                             int setType) {
        int lo = lo0 - 1;
        int hi = hi0 + 1;
		
        // Ranges of zero or one element are already sorted; an empty array arrives as sort(a, 0,
        // -1).
        if ((hi0 - lo0) < 1) return;
        if (setType == BER) return;
        
        // Random pivot, moved to the front of the range
		
	int midIndex = lo0 + 
            (new Random().nextInt() & Integer.MAX_VALUE) % (hi0 - lo0 + 1);
		
	ASN1Object mid = a[midIndex];
        // Keeping the pivot at lo0 means the right-hand scan stops at lo0 at the latest, so the
        // final hi is below hi0. Both recursive ranges are then smaller than a[lo0..hi0]. With the
        // pivot at the high end, a largest pivot could recurse on the same range forever.
        a[midIndex] = a[lo0];
        a[lo0] = mid;

        while (true) { 
            // The scans need no bounds checks: the pivot at lo0 stops the right scan, and after a
            // swap the element placed at hi stops the left one. Both stop on elements equal to the
            // pivot, which spreads equal runs over both halves.
            while (compare(a[++lo], mid, setType) < 0) 
                ; 
            while (compare(a[--hi], mid, setType) > 0) 
                ;
            
            if (lo >= hi) break; 
            
            ASN1Object T = a[lo]; 
            a[lo] = a[hi]; 
            a[hi] = T; 
        }
        
        sort(a, lo0, hi, setType); 
        sort(a, hi + 1, hi0, setType); 
    }

    /**
     * Later changes inside an element are not seen until the cache is cleared.
     */
    private ASN1Object[] sorted() {
        if (sortedCache == null) 
            sortedCache = sortedArray(elements, encodingType);
        return sortedCache;
    }

    static ASN1Object[] sortedArray(Vector v, int encodingType) {

        ASN1Object[] a = new ASN1Object[v.size()];

        // Only DER_SET_OF wraps each element with its encoding, computed once here instead of on
        // every comparison. DER_SET sorts the element objects themselves.
        for (int i = 0, len = v.size(); i < len; i++) 
            if (encodingType == DER_SET_OF)
                a[i] = new EncodedASN1Object((ASN1Object) v.elementAt(i));
            else 
                a[i] = (ASN1Object) v.elementAt(i);
        
        if (encodingType != BER)
            sort(a, 0, a.length - 1, encodingType);
        
        return a;
    }
    
    /**
     * Gets the type.
     * @return The encoding Type value
     */
    public int getEncodingType() {
        return encodingType;
    }
    
    /**
     * Sets the type.
     * @param type The encoding Type value
     */
    public void setEncodingType(int type) {
        this.encodingType = type;
        sortedCache = null;
    }
    
    /**
     * Returns the i-th element.
     *
     */
	
    public ASN1Object elementAt(int i) {
        return (ASN1Object) elements.elementAt(i);
    }
    
    /**
     * Returns the first element in the set.
     *
     */
	
    public ASN1Object firstElement() {
        return (ASN1Object) elements.firstElement();
    }

    /**
     * Returns the last element in the set.
     *
     */
	
    public ASN1Object lastElement() {
        return (ASN1Object) elements.lastElement();
    }
    
    private static int compare(ASN1Object o1, 
                               ASN1Object o2, 
                               int setType) {
        if (setType == DER_SET) {
            ASN1TaggedObject a1 = (ASN1TaggedObject) o1; 
            ASN1TaggedObject a2 = (ASN1TaggedObject) o2;
            // Orders by tag number only, and equal tags compare as 0. Every element must be an
            // ASN1TaggedObject, or a ClassCastException is thrown.
            return (a1.getHeader().getTag() - a2.getHeader().getTag());
        } else {
            // Both arguments must be the EncodedASN1Object wrappers that sortedArray makes for
            // DER_SET_OF.
            byte[] encoded1 = ((EncodedASN1Object) o1).getEncoded(); 
            byte[] encoded2 = ((EncodedASN1Object) o2).getEncoded();
            
            int min = Math.min(encoded1.length, encoded2.length);
            
            int index = 0; 
            
            while ((index < min) && 
                   (encoded1[index] == encoded2[index]))
                index++;
            
            if (index == min) {
                // One encoding is a prefix of the other, or both are equal: bytes 31 01 sort
                // before 31 01 00, and equal encodings give 0.
                return encoded1.length - encoded2.length;
            } else {
                // Bytes compare unsigned: 0x80 (128) sorts after 0x7f, although as a signed byte
                // it is -128.
                return (encoded1[index] & 0xff) - (encoded2[index] & 0xff);
            }
        }
    }

    /**
     * Prints out a set.
     *
     */
	
    public String toString() {

        StringBuffer sb = new StringBuffer();
        
        sb.append("SET {"); 
        // Lists elements in insertion order, not in DER output order.
        for (int i = 0, len = elements.size(); i < len; i++) {
            sb.append(elements.elementAt(i).toString());
            if (i != (elements.size() - 1))
                sb.append(", ");
        }
        sb.append("}");

        return sb.toString();
    }

    /**
     * Returns a ASN1Header for the ASN1Set.
     *
     */
    
    public ASN1Header getHeader() {
        // Built lazily from contentLength; addElement and input reset it to null, so the next call
        // picks up the new length.
        if (header == null) 
            // SET tag (17), class 0, constructed
            header = 
                new ASN1Header(17, 
                               0, 
                               1,
                               contentLength);
        return header;
    }
        
    public int length() {
        return getHeader().totalLength();
    }
    
    /**
     * Add an element to the set.  Note that with DER_SET_OF the
     * encodings used for sorting and output are cached once the set
     * has been written: if an element is modified afterwards without
     * adding to the set, the cached encoding is still used.
     *
     * If you are going to change the type of the ASN1Set, prefer
     * doing so before adding elements to it.
     *
     * @param o The object to add.
     *
     */

    public void addElement(ASN1Object o) {

        elements.addElement(o);
        // Uses o's length at the time it is added.
        contentLength += o.length();
        header = null;
        sortedCache = null;
    }

    /**
     * Initializes the ASN1Set from an InputStream.
     *
     * @param in The InputStream.
     */
        
    public void input(InputStream in) throws IOException {
        ASN1ConstructedInputStream input = 
            new ASN1SetInputStream(in);
		
        // A fresh Vector, so a Vector passed to the constructor is left unchanged by reading.
        elements = new Vector();
        contentLength = 0;

        while (input.hasMoreData()) { 
            Streamable o = ASN1Utils.inputASN1Object(input);
            elements.addElement(o);
            contentLength += o.length();
        }
            
        input.terminate();
        header = null;
        sortedCache = null;
    }

    /**
     * Writes the ASN1Set to the OutputStream.
     *
     * @param out The OuputStream.
     */
    
    public void output(OutputStream out) throws IOException {
        getHeader().output(out);

        // BER writes elements in insertion order. The DER types write the sorted copy and leave
        // the elements Vector in insertion order.
        if (encodingType == BER) { 
        for (int i = 0, len = elements.size(); i < len; i++) {
            ((ASN1Object) elements.elementAt(i)).output(out);
        }
        } else {
            ASN1Object[] l = sorted();
            for (int i = 0; i < l.length; i++)
                l[i].output(out);
        }
    }
    
}
