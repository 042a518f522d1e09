// Stand-in for the XML parser's XMLDocument: a DOM Document (the JDK's, reached through
// DOMParser.getDocument) that can also print itself.
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.OutputStream;

import org.w3c.dom.Document;

public interface XMLDocument extends Document
{
  /** Writes the document as UTF-8 XML to out. */
  void print(OutputStream out) throws IOException;
}
