/*
 * Parses, prints, compares and encodes a relative distinguished name held as attribute type/value
 * pairs keyed by attribute OID. Text enters through parse, which splits on unescaped '+' and
 * passes each piece to parseAttribute for type lookup, unquoting and unescaping; binary data
 * enters through input from an encoded SET. Both paths fill the attributes Hashtable, and each
 * path that changes it after construction clears cachedSet, which toASN1Set rebuilds lazily so
 * length and output share one ASN1Set. toString and toASCII render the pairs back through format
 * and escape, while equals and hashCode loosen comparison of string values.
 */
package com.ixvetro.cert;

import com.ixvetro.ASN1.ASN1ConstructedInputStream;
import com.ixvetro.ASN1.ASN1Object;
import com.ixvetro.ASN1.ASN1ObjectID;
import com.ixvetro.ASN1.ASN1Set;
import com.ixvetro.ASN1.ASN1SetInputStream;
import com.ixvetro.ASN1.ASN1String;
import com.ixvetro.ASN1.ASN1Utils;
import com.ixvetro.utils.InvalidFormatException;
import com.ixvetro.utils.OIDManager;
import com.ixvetro.utils.UnsyncByteArrayOutputStream;
import com.ixvetro.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Relative distinguished name.
 * <p>
 *
 * A relative distinguished name (RDN) for an entity is a set of
 * attribute-value assertions (AVAs).  In most cases, the set contains a single
 * AVA, but it may contain more than one.
 *
 */

public class X500RDN implements ASN1Object {

    private static boolean isHexDigit(char c) {
        return isDigit(c) ||
            c >= 'A' && c <= 'F' ||
            c >= 'a' && c <= 'f';
    }

    private static boolean isDigit(char c) {
        return (c >= '0') && (c <= '9');
    }

    private static boolean isAlpha(char c) {
        return (c >= 'A') && (c <= 'Z') || (c >= 'a') && (c <= 'z');
    }

    static boolean isSpace(char c) {
        return (c == ' ') || (c == '\t') || (c == '\r' || (c == '\n'));
    }

    static boolean isPrintable(char c) {
        return isAlpha(c) || isDigit(c) ||
            (c == ' ') || (c == '\'') || (c == '(') || (c == ')') ||
            (c == '+') || (c == ',') || (c == '-') || (c == '.') ||
            (c == '/') || (c == ':') || (c == '=') || (c == '?');
    }

    /**
     * Trims, then collapses each run of whitespace to one space, so "  A \t B " becomes "A B": the
     * first whitespace after a non-whitespace character is written as ' ' and the rest of the run
     * is skipped.
     */
    private static String normalizeSpaces(String s) {
        s = s.trim();

        if (s.length() == 0) 
            return s;

        StringBuffer sb = new StringBuffer();
        sb.append(s.charAt(0));

        for (int i = 1, len = s.length(); i < len; i++) {
            char c = s.charAt(i);
            if (Character.isWhitespace(c)) {
                if (!Character.isWhitespace(s.charAt(i - 1)))
                    sb.append(' ');
            } else 
                sb.append(c);
        }
        return sb.toString();
    }

    /**
     * Keyed by attribute type OID, so adding a second value of the same type replaces the first
     * rather than making a multi-valued RDN.
     */
    private Hashtable attributes = new Hashtable();

    /**
     * Lazily built SET of the current pairs; it must be reset to null on every change, or length
     * and output would keep using the old contents.
     */
    private ASN1Set cachedSet = null;

    private void setAttribute(AttributeTypeAndValue a) {
        cachedSet = null;
        attributes.put(a.getType(), a);
    }
    
    /**
     * Returns the length of the DER encoding of the RDN.
     * 
     *
     */

    public int length() {
        return toASN1Set().length();
    }

    /** 
     * Enumerates the types (<code>com.ixvetro.ASN1.ASN1ObjectID</code>'s) present.
     *
     */
    
    public Enumeration types() {
        return attributes.keys();
    }
    
    private static String attributeName(ASN1ObjectID at) {
        return OIDManager.getOIDManager().getAttributeName(at);
    }

    static ASN1ObjectID attributeType(String s) {
        return OIDManager.getOIDManager().getAttributeType(s);
    }
    
    /**
     * Renders a value for string notation. With asciiOnly, each run of non-ASCII characters
     * becomes its UTF-8 bytes, each as a backslash plus two hex digits. Control characters, 0x7f
     * and a leading or trailing space become a backslash and two hex digits, so tab gives "\09"
     * and a leading space "\20". Special characters, and '#' in first position, get a plain
     * backslash.
     */
    static String escape(String s, boolean asciiOnly) {
        StringBuffer sb = new StringBuffer(s.length());

        for (int i = 0, len = s.length(); i < len; i++) {
            char c = s.charAt(i);
            if (asciiOnly && c >= 0x80) {
                StringBuffer nonAscii = new StringBuffer();
                nonAscii.append(c);
                // Groups consecutive non-ASCII characters so a surrogate pair or multi-character
                // run is UTF-8 encoded as a whole.
                while ((i != s.length() - 1) && 
                       (s.charAt(i + 1) >= 0x80)) {
                    i++;
                    nonAscii.append(s.charAt(i));
                }
                String hex = 
                    Utils.toHexString(Utils.toUTF8(nonAscii.toString()));
                for (int j = 0, hexLen = hex.length(); j < hexLen; j += 2) {
                    sb.append('\\');
                    sb.append(hex.charAt(j));
                    sb.append(hex.charAt(j + 1));
                }
            } else if ((c < ' ') || (c == 0x7f) ||
                       (i == 0 && c == ' ') ||
                       (i == s.length() - 1 && c == ' ')) {
                String hex = Integer.toString(c, 16);
                sb.append('\\');
                // Integer.toString gives one digit below 0x10, so a zero is padded to keep the
                // two-digit form that parseAttribute reads back.
                if (c < 0x10) 
                    sb.append('0');
                sb.append(hex);
            } else {
                if ((c == ',') || (c == '+') || (c == '"') ||
                    (c == '\\') || (c == '<') || (c == '>') ||
                    (c == ';') || 
                    (i == 0 && c == '#')) 
                    sb.append('\\');
                sb.append(c);
            }
        }
        return sb.toString();
    }
    

    private static boolean needsEscape(char c) {
        return (c == ',') || (c == '+') || (c == '"') ||
            (c == '<') || (c == '>') || (c == ';') || c == '\\';
    }

    /**
     * Removes backslash escapes, keeping the escaped characters.
     *
     */

    static String unescape(String s) {
        // A backslash as the last character has nothing after it to keep, so it is copied as is;
        // "a\,b" becomes "a,b".
        StringBuffer sb = new StringBuffer(s.length());

        for (int i = 0, len = s.length(); i < len; i++) {
            if ((s.charAt(i) == '\\') && (i < s.length() - 1))
                i++;
            sb.append(s.charAt(i));
        }
        return sb.toString();
    }
    
    /**
     * Adds an attribute given a String value.
     * E-mail addresses and domain components become IA5Strings; other
     * values become PrintableStrings when possible, UTF8Strings otherwise.
     *
     */

    public void addAttribute(ASN1ObjectID type, String value) {

        // Picks the narrowest string type: emailAddress and domainComponent start as IA5String,
        // others as PrintableString, and any character above 0x7f, or a non-printable one for
        // PrintableString, switches to UTF8String. So "a@b" as a common name becomes UTF8String,
        // while as an email address it stays IA5String.
        int tag = 0;

        if (type.equals(PKIX.emailAddress) ||
            type.equals(PKIX.id_domainComponent))
            tag = 22; // IA5String
        else
            tag = 19; // PrintableString

        char[] chars = value.toCharArray();
        for (int i = 0, len = chars.length; i < len; i++) {
            if ((chars[i] > 0x7f) ||
                ((tag == 19) && 
                 !isPrintable(chars[i]))) {
                tag = 12; // UTF8String
                break;
            }
        }

        addAttribute(type, 
                     new ASN1String(value, tag));
    }

    /**
     * Constructs an RDN, given a String buffer to parse.
     *
     */

    X500RDN(String s) {
        parse(s);
    }

    /**
     * Constructs an RDN with one attribute, given a String value.
     *
     */

    public X500RDN(ASN1ObjectID type, String value) {
        addAttribute(type, value);
    }

    private void parseAttribute(String s) {

        // Only the first '=' splits type from value, so later '=' characters stay in the value.
        int eq = s.indexOf("=");
        if (eq == -1) 
            throw new InvalidFormatException("'=' missing in attribute");

        int begin = 0;

        while ((begin < eq) && 
               isSpace(s.charAt(begin))) 
            begin++;

        if (begin == eq) 
            throw new InvalidFormatException("Attribute type missing");

        int end = eq - 1;

        while ((end >= 0) &
               isSpace(s.charAt(end))) 
            end--;

        String typeStr = s.substring(begin, end + 1);

        ASN1ObjectID type = null;

        // A type starting with a digit is a dotted OID, an "OID." prefix (any case) also marks
        // one, and anything else is a name resolved through OIDManager; a name it cannot resolve
        // yields null and the exception below.
        if (isDigit(typeStr.charAt(0))) 
            type = new ASN1ObjectID(typeStr);
        else {
            if (typeStr.toUpperCase().startsWith("OID.")) 
                type = new ASN1ObjectID(typeStr.substring(4));
            else 
                type = attributeType(typeStr);
        }

        if (type == null)
            throw new InvalidFormatException("Malformed attribute type");

        for (begin = eq + 1; (begin < s.length()) && isSpace(s.charAt(begin));
             begin++)
            ;

        for (end = s.length() - 1; isSpace(s.charAt(end)); end--)
            ;

        String valueStr;

        if (end >= begin) 
            valueStr = s.substring(begin, end + 1);
        else 
            valueStr = "";
        
        // "#" followed by hex is the encoded form of the value, decoded into an ASN.1 object
        // instead of a string; bad hex or a bad encoding is reported as a format error.
        if (valueStr.startsWith("#") && (valueStr.length() > 1)) {
            try {
            addAttribute(type, 
                         ASN1Utils.inputASN1Object(Utils.fromHexString(valueStr.substring(1))));
            return;
            } catch (IOException e) {
                throw new InvalidFormatException("Malformed attribute value string");
            }
            catch (NumberFormatException e) {
                throw new InvalidFormatException("Malformed attribute value string");
            }
        }

        // Surrounding quotes are removed; the inside still goes through backslash unescaping
        // below.
        if (valueStr.startsWith("\"")) {
            if ((valueStr.length() == 1) || 
                !valueStr.endsWith("\""))
            throw new InvalidFormatException("Missing final '\"'");
            else
                valueStr = valueStr.substring(1, valueStr.length() - 1);
        }
            
        StringBuffer value = new StringBuffer(valueStr.length());
    
        for (int i = 0, len = valueStr.length(); i < len; i++) {

            char c = valueStr.charAt(i);

            if (c == '\\') {
                try {
                    
                    // A backslash followed by a hex digit starts a byte escape. Consecutive "\XX"
                    // pairs are gathered and decoded together as UTF-8, so "\C3\A9" yields one
                    // character. After reading a pair, i points at its second digit; if the next
                    // characters are a backslash and a hex digit, i moves onto that backslash and
                    // the loop reads the next pair.
                    if (isHexDigit(valueStr.charAt(i + 1))) {
                        UnsyncByteArrayOutputStream out = 
                            new UnsyncByteArrayOutputStream();
                        while (true) {
                            // A non-hex second digit makes parseInt throw NumberFormatException,
                            // and a pair cut off by the string end throws
                            // IndexOutOfBoundsException; both are caught below and reported as a
                            // malformed value.
                            out.write(Integer.parseInt(valueStr.substring(i + 1, 
                                                                          i + 3), 
                                                       16)); 
                            i += 2;
                            if ((i < valueStr.length() - 1) &&
                                (valueStr.charAt(i + 1) == '\\') &&
                                isHexDigit(valueStr.charAt(i + 2)))
                                i++;
                            else 
                                break;
                        }
                        // Bytes that are not valid UTF-8 are left to fromUTF8; its IOException is
                        // rethrown unchecked below.
                        value.append(Utils.fromUTF8(out.toByteArray()));
                    } else {
                        i++;
                        char d = valueStr.charAt(i);
                        // Only , + " < > ; # and backslash may be escaped by themselves; anything
                        // else, such as an escaped space, is rejected.
                        if (needsEscape(d) || (d == '\\') || (d == '"') || (d == '#')) 
                            value.append(d);
                        else
                            throw new 
                                IllegalArgumentException("Malformed attribute value string");
                    }                   
                } catch (IndexOutOfBoundsException e) { 
                    throw new 
                        IllegalArgumentException("Malformed attribute value string");
                }
                catch (NumberFormatException e) { 
                    throw new 
                        IllegalArgumentException("Malformed attribute value string");
                }
                catch (IOException e) { // should never get this
                    throw new RuntimeException(e.toString());
                }
            } else 
                value.append(c);
        }
                
        // Goes through the String overload, so the parsed text gets the same string type choice as
        // values added by callers.
        addAttribute(type, value.toString());
    }

    /**
     * Parses an RDN from String notation.
     * <p>
     *
     * An <code>X500RDN</code> is a list of attributes, separated by plus signs (+).
     *
     */

    private void parse(String s) {
        // Parsing replaces all existing pairs rather than merging into them.
        cachedSet = null;
        attributes = new Hashtable();

        StringBuffer sb = new StringBuffer();
        
        boolean inQuote = false;
        boolean added = false;

        for (int i = 0; i < s.length(); ) {
            char c = s.charAt(i);

            // A '+' splits pairs only outside quotes, when not preceded by a backslash and not at
            // position 0; the '+' itself is dropped. "CN=a+O=b" gives the pieces "CN=a" and "O=b".
            if ((c == '+') &&
                !inQuote &&
                (i > 0) &&
                (s.charAt(i - 1) != '\\')) 
                added = true;
            else {
                if (c == '"') {
                    inQuote = !inQuote;
                    sb.append(c);
                } else
                    sb.append(c);
            }

            i++;

            // A piece is flushed at each split and at the end of the string, so the last pair
            // needs no trailing '+'; an empty string yields no pairs.
            if (added || (i == s.length())) { 
                parseAttribute(sb.toString());
                sb = new StringBuffer();
                inQuote = false;
                added = false;
            } 
        }
    }

    /**
     * Returns printable String notation for the RDN.
     * <p>
     *
     * Valid for LDAP URLs.
     *
     */

    public String toString() {
        return format(false);
    }

    /**
     * Returns printable String notation for the RDN, escaping UTF8 strings 
     * to ASCII.
     * <p>
     *
     * Valid for LDAP URLs.
     *
     */

    public String toASCII() {
        return format(true);
    }
    
    /**
     * Pairs come out in Hashtable enumeration order, not insertion order. Known types use their
     * name, others the compact OID; non-string values are printed as '#' and the hex of their
     * encoding, which parseAttribute accepts back.
     */
    private String format(boolean asciiOnly) {
        StringBuffer sb = new StringBuffer();

        Enumeration e = attributes.elements();
        while (e.hasMoreElements()) {
            AttributeTypeAndValue a = 
                (AttributeTypeAndValue) e.nextElement();
            String attrName = attributeName(a.getType());
            sb.append((attrName != null) ? attrName : a.getType().toStringCompact());
            sb.append('=');
            ASN1Object v = a.getValue();
            if (v instanceof ASN1String)  {
                sb.append(escape(((ASN1String) v).getValue(), asciiOnly));
            } else {
                sb.append('#');
                sb.append(Utils.toHexString(Utils.toBytes(v)));
            }
            sb.append('+');
        }
        // Removes the '+' left after the last pair; with no pairs the buffer is empty and nothing
        // is cut.
        if (sb.length() > 0) 
            sb.setLength(sb.length() - 1);

        return sb.toString();
    }

    /**
     * Constructs an empty RDN.
     *
     * Typical sequence of operations on an empty RDN is
     * to add at least one attribute-value pair, and write the RDN out.
     * <p>
     *
     */

    public X500RDN() {
    }

    /**
     * Reads one SET of pairs; a later pair with the same type overwrites an earlier one in the
     * table. terminate is called after all elements are read so the constructed stream can finish
     * its SET.
     */
    public void input(InputStream in) throws IOException {
        cachedSet = null;
        attributes = new Hashtable();

        ASN1ConstructedInputStream ai = 
            new ASN1SetInputStream(in);
        while (ai.hasMoreData()) {
            AttributeTypeAndValue atv = 
                new AttributeTypeAndValue(ai);
            if (atv != null)
                attributes.put(atv.getType(), atv);
        }

        ai.terminate();
    }

    /**
     * Parses an RDN from input stream.
     * 
     * Constructs an RDN from the stream.
     *
     */
    
    public X500RDN(InputStream in) throws IOException {
        input(in);
    }

    /**
     * Returns the hash code for the RDN.
     * 
     *
     */
    
    public int hashCode() {
        // Built only from what equals compares, and summed so it does not depend on Hashtable
        // order.
        int h = 0;
        Enumeration e = attributes.elements();
        while (e.hasMoreElements()) {
            AttributeTypeAndValue a = (AttributeTypeAndValue) e.nextElement();
            // Each pair's type hash is mixed with its space-normalized value folded to lower case,
            // which covers both the case-insensitive and exact branches of equals; non-string
            // values add only the type hash.
            int v = a.getType().hashCode();
            if (a.getValue() instanceof ASN1String) {
                String s = normalizeSpaces(((ASN1String) a.getValue()).getValue());
                for (int i = 0; i < s.length(); i++)
                    v = 31 * v + Character.toLowerCase(Character.toUpperCase(s.charAt(i)));
            }
            h += v;
        }
        return h;
    }
    
    /**
     * Checks for equality against another object.
     * <p>
     *
     * Note that as far as values are concerned, only <tt>PrintableString</tt>'s 
     * are normalized: leading, trailing and multiple spaces are collapsed,
     * and case is ignored.
     * <p> 
     *
     * Returns <code>true</code> only if the other object is an instance of
     * the same class and they have the same attributes and associated values.
     *
     * @param o The other object.
     *
     */
    
	public boolean equals(Object o) {
            if (this == o) 
                return true;
            
            // getClass is compared rather than instanceof, so a subclass instance never equals an
            // X500RDN.
            if ((o == null) ||
                (getClass() != o.getClass())) 
                return false;

            X500RDN other = (X500RDN) o;

            if ((attributes.size() != other.attributes.size())) 
                return false;

            Enumeration e1 = attributes.elements();
            Enumeration e2 = other.attributes.elements();

            while (e1.hasMoreElements() && e2.hasMoreElements()) { 
                AttributeTypeAndValue ava1 = 
                    (AttributeTypeAndValue) e1.nextElement();

                AttributeTypeAndValue ava2 = 
                    (AttributeTypeAndValue) e2.nextElement();
                
                if (!ava1.getType().equals(ava2.getType()))
                    return false;

                if (ava1.getValue().getClass() != ava2.getValue().getClass())
                    return false;

                // When both values are PrintableStrings, space runs are collapsed and case is
                // ignored, so "John  Smith" equals "john smith"; other string types compare
                // exactly, and non-string values compare by their full encodings.
                if (ava1.getValue() instanceof ASN1String) {
                    ASN1String s1 = (ASN1String) ava1.getValue();
                    ASN1String s2 = (ASN1String) ava2.getValue();

                    // 19 is the PrintableString tag
                    if ((s1.getTag() == 19) &&
                        (s2.getTag() == 19)) {
                        if (!normalizeSpaces(s1.getValue()).
                            equalsIgnoreCase(normalizeSpaces(s2.getValue())))
                            return false;
                    } else {
                        if (!s1.getValue().equals(s2.getValue())) 
                            return false;
                    }
                } else {
                    if (!Utils.areEqual(Utils.toBytes(ava1.getValue()),
                                        Utils.toBytes(ava2.getValue())))
                        return false;
                }
            }
            
            return true;
	}
    
    /**
     * Constructs an RDN with one attribute.
     *
     */

    public X500RDN(ASN1ObjectID key, ASN1Object value) {
        // Stores the value as given without choosing a string type; used with a parsed "#" value
        // as well as by callers.
        attributes.put(key, new AttributeTypeAndValue(key, value));
    }
            
    public void addAttribute(ASN1ObjectID key, ASN1Object value) {
        cachedSet = null;
        attributes.put(key, new AttributeTypeAndValue(key, value));
    }

    /**
     * Returns the associated value of a type in this RDN.
     * 
     * Returns null if the attribute is not present.
     *
     */

    public ASN1Object getValue (ASN1ObjectID oid) {
        AttributeTypeAndValue atv = 
            (AttributeTypeAndValue) attributes.get(oid);
        return ((atv != null) ? atv.getValue() : null);
    }

    /**
     * Returns the object to write out.
     *
     * Used by <code>output()</code> and <code>length()</code>
     *
     */

    private ASN1Set toASN1Set() {
        // The new ASN1Set uses its default DER_SET_OF type, so the pairs are sorted by their
        // encodings when written, whatever the Hashtable order.
        if (cachedSet == null) {
            ASN1Set as = new ASN1Set();

            Enumeration e = attributes.elements();
            while (e.hasMoreElements()) 
                as.addElement((AttributeTypeAndValue) e.nextElement());
            cachedSet = as;
        } 

        return cachedSet;
    }
    
    /**
     * Writes out the DER encoding of the RDN.
     *
     *
     */

    public void output(OutputStream out) throws IOException {
        // Writes the cached SET, so its header length and the length reported by length always
        // come from the same object.
        toASN1Set().output(out);
    }
}
