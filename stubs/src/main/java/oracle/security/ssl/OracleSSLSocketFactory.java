// Stand-in for Oracle SSL's OracleSSLSocketFactory interface; the project only names it as the
// type of a field.
package oracle.security.ssl;

public interface OracleSSLSocketFactory
{
}
