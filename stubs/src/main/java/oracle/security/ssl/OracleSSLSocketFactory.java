// Stand-in for the SSL library's OracleSSLSocketFactory interface; the project only names it as the
// type of a field.
package oracle.security.ssl;

public interface OracleSSLSocketFactory
{
}
