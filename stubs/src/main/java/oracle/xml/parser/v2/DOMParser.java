// Stand-in for the XML parser's DOM parser: parses with JAXP, validating against the schema set
// with setXMLSchema, and hands the document back as an XMLDocument.
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.validation.Schema;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSOutput;
import org.w3c.dom.ls.LSSerializer;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXParseException;

public class DOMParser
{
  /** Validation mode that checks the document against the schema set with setXMLSchema. */
  private static final int SCHEMA_VALIDATION = 3;

  private boolean m_preserveWhitespace = true;
  private Schema m_schema = null;
  private int m_validationMode = 0;
  private PrintWriter m_err = null;
  private Locale m_locale = null;
  private XMLDocument m_doc = null;

  public void setPreserveWhitespace(boolean flag) { m_preserveWhitespace = flag; }

  public void setXMLSchema(Schema schema) { m_schema = schema; }

  public void setValidationMode(int mode) { m_validationMode = mode; }

  public void setErrorStream(OutputStream out) { m_err = new PrintWriter(out, true); }

  public void setLocale(Locale locale) { m_locale = locale; }

  public void parse(InputStream in) throws Exception
  {
    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    dbf.setNamespaceAware(true);
    if (m_validationMode == SCHEMA_VALIDATION && m_schema != null)
      dbf.setSchema(m_schema);
    if (m_locale != null)
    {
      try { dbf.setAttribute("http://apache.org/xml/properties/locale", m_locale); }
      catch (IllegalArgumentException e) { /* messages stay in the default locale */ }
    }
    DocumentBuilder db = dbf.newDocumentBuilder();
    db.setErrorHandler(new ErrorHandler() {
      public void warning(SAXParseException e) { report("Warning", e); }
      public void error(SAXParseException e) throws SAXParseException { report("Error", e); throw e; }
      public void fatalError(SAXParseException e) throws SAXParseException { report("Fatal", e); throw e; }
    });
    Document doc = db.parse(in);
    if (!m_preserveWhitespace)
      dropWhitespace(doc.getDocumentElement());
    // Only the document is wrapped in XMLDocument; its elements and other nodes stay JDK DOM
    // nodes, so they cannot be cast to the XML parser's own node classes such as XMLElement, which
    // the parser's real DOM hands out.
    m_doc = wrap(doc);
  }

  public XMLDocument getDocument() { return m_doc; }

  private void report(String kind, SAXParseException e)
  {
    if (m_err != null)
      m_err.println(kind + " at line " + e.getLineNumber() + ": " + e.getMessage());
  }

  /** Removes the text nodes that hold only whitespace, at every level below n. */
  private static void dropWhitespace(Node n)
  {
    Node child = n.getFirstChild();
    while (child != null)
    {
      Node next = child.getNextSibling();
      if (child.getNodeType() == Node.TEXT_NODE && child.getNodeValue().trim().length() == 0)
        n.removeChild(child);
      else
        dropWhitespace(child);
      child = next;
    }
  }

  /** The Document methods go to the JDK document; print serializes it. */
  private static XMLDocument wrap(final Document doc)
  {
    InvocationHandler h = (proxy, method, args) -> {
      if (method.getName().equals("print") && method.getDeclaringClass() == XMLDocument.class)
      {
        print(doc, (OutputStream) args[0]);
        return null;
      }
      try { return method.invoke(doc, args); }
      catch (InvocationTargetException e) { throw e.getCause(); }
    };
    return (XMLDocument) Proxy.newProxyInstance(XMLDocument.class.getClassLoader(),
                                                new Class[] { XMLDocument.class }, h);
  }

  private static void print(Document doc, OutputStream out) throws IOException
  {
    DOMImplementationLS ls = (DOMImplementationLS) doc.getImplementation().getFeature("LS", "3.0");
    LSSerializer ser = ls.createLSSerializer();
    LSOutput lso = ls.createLSOutput();
    lso.setEncoding("UTF-8");
    lso.setByteStream(out);
    ser.write(doc, lso);
    out.flush();
  }
}
