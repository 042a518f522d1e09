// Stand-in for the XML parser's XML Schema builder: compiles a schema with JAXP.
package oracle.xml.parser.schema;

import java.io.InputStream;
import java.net.URL;

import javax.xml.XMLConstants;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

public class XSDBuilder
{
  /**
   * Compiles the schema read from in; baseURL, when given, resolves relative references.
   */
  public Schema build(InputStream in, URL baseURL) throws Exception
  {
    StreamSource src = new StreamSource(in);
    if (baseURL != null)
      src.setSystemId(baseURL.toString());
    return SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(src);
  }
}
