// Stand-in for the JAAS provider's JAZNConfig with the XML provider: realms, roles, users and
// grants kept as one jazn-data document, loaded from and (with persistence other than NONE)
// saved after every change to the store class named by the property xml.store.
package oracle.security.jazn;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.security.jazn.policy.JAZNPolicy;
import oracle.security.jazn.realm.RealmManager;
import oracle.security.jazn.spi.xml.XMLJAZNPolicy;
import oracle.security.jazn.spi.xml.XMLRealmManager;
import oracle.security.jazn.spi.xml.XMLStore;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class JAZNConfig
{
  private static JAZNConfig s_default = null;

  private final XMLStore m_store;
  private final boolean m_persist;
  private final XMLRealmManager m_realmManager;
  private final XMLJAZNPolicy m_policy;

  public JAZNConfig(Properties props) throws JAZNException
  {
    String storeClass = props.getProperty("xml.store");
    if (storeClass == null)
      throw new JAZNException("The property xml.store is not set");
    try
    {
      m_store = (XMLStore) Class.forName(storeClass).getConstructor(Properties.class).newInstance(props);
    }
    catch (Exception e)
    {
      throw new JAZNException("Cannot create the store " + storeClass + ": " + e);
    }
    m_persist = !"NONE".equalsIgnoreCase(props.getProperty("persistence", "ALL"));
    m_realmManager = new XMLRealmManager(this);
    m_policy = new XMLJAZNPolicy(this);
    refresh();
    synchronized (JAZNConfig.class)
    {
      if (s_default == null)
        s_default = this;
    }
  }

  /** The first configuration created in this JVM. */
  public static synchronized JAZNConfig getJAZNConfig()
  {
    return s_default;
  }

  /** The provider of this configuration is the configuration itself. */
  public JAZNConfig getJAZNProvider()
  {
    return this;
  }

  public JAZNPolicy getPolicy()
  {
    return m_policy;
  }

  public RealmManager getRealmManager()
  {
    return m_realmManager;
  }

  /** Reads the realms and grants again from the store. */
  public synchronized void refresh() throws JAZNException
  {
    Element root = null;
    String xml = m_store.load();
    if (xml != null && xml.trim().length() > 0)
    {
      try
      {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // the stored document names the jazn-data DTD by URL; it is not fetched
        dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        root = dbf.newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
      }
      catch (Exception e)
      {
        throw new JAZNException("Cannot parse the jazn-data document: " + e);
      }
    }
    m_realmManager.read(child(root, "jazn-realm"));
    m_policy.read(child(root, "jazn-policy"));
  }

  /** Writes the realms and grants to the store; called after every change. */
  public synchronized void save() throws JAZNException
  {
    if (!m_persist)
      return;
    try
    {
      Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
      doc.setXmlStandalone(true);
      Element root = doc.createElement("jazn-data");
      doc.appendChild(root);
      m_realmManager.write(root);
      m_policy.write(root);
      Transformer t = TransformerFactory.newInstance().newTransformer();
      t.setOutputProperty(OutputKeys.DOCTYPE_PUBLIC, "JAZN-XML Data");
      t.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM, "http://xmlns.oracle.com/ias/dtds/jazn-data.dtd");
      StringWriter out = new StringWriter();
      t.transform(new DOMSource(doc), new StreamResult(out));
      m_store.save(out.toString());
    }
    catch (JAZNException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new JAZNException("Cannot write the jazn-data document: " + e);
    }
  }

  private static Element child(Element parent, String name)
  {
    if (parent != null)
      for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
        if (n instanceof Element && n.getNodeName().equals(name))
          return (Element) n;
    return null;
  }
}
