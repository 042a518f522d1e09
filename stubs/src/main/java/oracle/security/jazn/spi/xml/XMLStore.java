// Stand-in for the storage side of the JAAS provider's XML realm: the class named by the configuration
// property xml.store implements this and has a public constructor taking the configuration
// Properties. It keeps the whole jazn-data document.
package oracle.security.jazn.spi.xml;

import oracle.security.jazn.JAZNException;

public interface XMLStore
{
  /** The stored jazn-data document, or null when there is none yet. */
  String load() throws JAZNException;

  /** Replaces the stored document. */
  void save(String xml) throws JAZNException;
}
