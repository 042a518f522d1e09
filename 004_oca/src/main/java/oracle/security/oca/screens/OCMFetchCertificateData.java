package oracle.security.oca.screens;

import com.ixvetro.cert.CRL;
import com.ixvetro.cert.PKCS7;
import com.ixvetro.cert.X509;

import java.util.Vector;

import oracle.cabo.ui.beans.FormattedTextBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.security.oca.context.OCMContext;
import oracle.security.oca.context.OCMTrace;
import oracle.security.oca.util.OCMStrings;


/**
 * Static helpers that turn certificates, CRLs and the CA chain into Base64 or PKCS7 text and wrap
 * that text in layout beans for display.
 */
public class OCMFetchCertificateData {

/*
   Wraps the given text in a formatted text bean nested in a table,
   and gives back an instance of RowLayoutBean.
*/
  public static RowLayoutBean getCertificateData(
                             StringBuffer certStr, int int_level)
   {
    // int_level is ignored; the text is set unescaped, so any markup in certStr is rendered as
    // markup.
    OCMTrace.entering("OCMFetchCertificateData","getCertificateData");
    RowLayoutBean rowInner = new RowLayoutBean();
    FormattedTextBean tempText2 = new FormattedTextBean();
    tempText2.setText(certStr.toString());

    rowInner.addIndexedChild(tempText2);

    TableLayoutBean table = new TableLayoutBean();

    // Add this inner row to a TableLayoutBean
    // so that we can set the table width
    table.addIndexedChild(rowInner);

    // Add this note row to a TableLayoutBean
    // so that we can set the table width
    RowLayoutBean rowOuter = new RowLayoutBean();
    // The caller gets an outer row holding a table holding an inner row holding the text.
    rowOuter.addIndexedChild(table);

    OCMTrace.exiting("OCMFetchCertificateData","getCertificateData");
    return rowOuter;
  }


/*
   Same as the four argument version, for certificate data (not CRL data).
*/
  public static RowLayoutBean getCertificateData(
                    StringBuffer base64_certStr, int int_level, int int_num_cert)
  {
    // Delegates with bCRLData false, so the certificate header and footer are used.
    return getCertificateData(base64_certStr, int_level, int_num_cert, false);
   }



/*
   Adds the <BEGIN...> and <END...> lines to the certificate or CRL data
   and renders it preformatted inside a table row.
*/
  public static RowLayoutBean getCertificateData(
                             StringBuffer certStr, int int_level, int int_num_cert, boolean bCRLData)
   {
    OCMTrace.entering("OCMFetchCertificateData","getCertificateData");
    RowLayoutBean rowOuter = new RowLayoutBean();
    TableLayoutBean table = new TableLayoutBean();

    int length = 0;
    length = certStr.toString().length();

    int lower = 0;

    RowLayoutBean rowInner = new RowLayoutBean();

    // The lines are joined with "<BR>" rather than the platform line separator, because the result
    // is shown in HTML.
    String  listText=
        getUICertificateData( certStr, int_level, int_num_cert, bCRLData);

        // Wrapping in <pre> keeps the Base64 line breaks of the body when the browser displays it.
        listText="<pre>"+listText+"</pre>";

        rowInner.addIndexedChild(getCertificateData(
                                      new StringBuffer(listText),0));

    table.addIndexedChild(rowInner);

    // Add this row to a TableLayoutBean
    // so that we can set the table width
    // The width of a TableLayoutBean controls the
    // width of all tables nested within it.
    rowOuter.addIndexedChild(table);

    OCMTrace.exiting("OCMFetchCertificateData","getCertificateData");
    return rowOuter;
   }

/*
Get the Certificate parameter encoded in Base64 (ie the PEM format), and
surround it with the begin and end lines.
And return the formatted certificate in base64
*/
  public static String getBase64CertificateData(
                      StringBuffer certStr, int int_level, int int_num_cert,
                      boolean bCRLData)
  {
    // The trace names getCertificateData although this method is getBase64CertificateData.
    // int_level and int_num_cert have no effect on the result.
    OCMTrace.entering("OCMFetchCertificateData","getCertificateData");
    int int_length = 0;
    int_length = certStr.toString().length();
    int int_lower = 0;
    StringBuffer sb_res = new StringBuffer();
    // The header is ended with the platform line separator, so the output is "\r\n" on Windows and
    // "\n" elsewhere.
    String str_rc = System.getProperty("line.separator");

    if (bCRLData)
    {
      // The CRL header is a fixed literal; the certificate header comes from the localized
      // strings.
      sb_res.append("-----BEGIN X509 CRL-----"+str_rc);
    }
    else
    {
      StringBuffer tnf_cert=new StringBuffer(
                              OCMStrings.getString("OCAUICertBeginCertificate"));
      sb_res.append(new StringBuffer(tnf_cert.toString())+str_rc);
    }
    // certStr is appended as given. No separator is put before the END line, so certStr must
    // already end with a line break, as getCertStr's output does.
    sb_res.append(certStr);

    if (bCRLData)
    {
      sb_res.append("-----END X509 CRL-----");
    }
    else
    {
      StringBuffer tmpc=new StringBuffer(OCMStrings.getString(
                        "OCAUICertEndCertificate"));
      sb_res.append(new StringBuffer(tmpc.toString()));
    }

    OCMTrace.exiting("OCMFetchCertificateData","getCertificateData");
    return sb_res.toString();
  }

  public static String getUICertificateData(
                      StringBuffer certStr, int int_level, int int_num_cert,
                      boolean bCRLData)
  {
    OCMTrace.entering("OCMFetchCertificateData","getUICertificateData");
    int int_length = 0;
    int_length = certStr.toString().length();
    int int_lower = 0;
    StringBuffer sb_res = new StringBuffer();
    String str_rc = System.getProperty("line.separator");

    if (bCRLData)
    {
      // Same framing as getBase64CertificateData, but for HTML: "<BR>" stands in for the line
      // separator.
      sb_res.append("-----BEGIN X509 CRL-----<BR>");
    }
    else
    {
      StringBuffer tnf_cert=new StringBuffer(
                              OCMStrings.getString("OCAUICertBeginCertificate"));
      sb_res.append(new StringBuffer(tnf_cert.toString())+"<BR>");
    }
    sb_res.append(certStr.toString());

    if (bCRLData)
    {
      // For a CRL, the localized "OCAUICRLEnd" text comes before the fixed END line.
      sb_res.append(new StringBuffer(OCMStrings.getString("OCAUICRLEnd")));
      sb_res.append("-----END X509 CRL-----");
    }
    else
    {
      StringBuffer tmpc=new StringBuffer(OCMStrings.getString(
                        "OCAUICertEndCertificate"));
      sb_res.append(new StringBuffer(tmpc.toString()));
    }

    OCMTrace.exiting("OCMFetchCertificateData","getUICertificateData");
    return sb_res.toString();
  }

/** Method to get the String containing the X509 certificate.
   Returns a String containing the certificate in a PEM encoded (BASE64 encoded) format
*/
   public static String getCertStr(X509 cert)
   {
       OCMTrace.entering("OCMFetchCertificateData","getCertStr");

       // Encoding the certificate to give it back in the right string format
       java.util.Base64.Encoder encoder = java.util.Base64.getMimeEncoder(76, System.lineSeparator().getBytes());
       // The MIME encoder splits the DER bytes into lines, and a line break ends the text; no
       // BEGIN or END lines are added here.
       StringBuffer str_buf = new StringBuffer(encoder.encodeToString(cert.getEncoded()) + System.lineSeparator());
       OCMTrace.exiting("OCMFetchCertificateData","getCertStr");
       return str_buf.toString();
   }

   /** Method to get the Vector containing the X509 certificates.
   Returns a Vector containing the certificates of the CA chain, except the first one.
   */
   public static Vector getCertChain()
   {
       // The trace names getCertStr although this method is getCertChain, and there is no matching
       // exiting call.
       OCMTrace.entering("OCMFetchCertificateData","getCertStr");

       Vector vector_certs = new Vector(5);
       Vector vector_certList = OCMContext.getCACertChain().getCertificates();

       // Starts at index 1, so the first certificate in the chain is left out. A chain of one or
       // zero certificates gives back an empty Vector.
       for (int i = 1; i < vector_certList.size(); i++)
            vector_certs.addElement((X509)vector_certList.elementAt(i));

       return vector_certs;
   }

   /** Method to get the String containing the X509 certificate in PKCS7 format.
   Returns a String containing the certificate in a PKCS7 encoded (BASE64 encoded) format
   */
   public static String getPKCS7Str(X509 cert, boolean bIsSSL)
   {
      OCMTrace.entering("OCMFetchCertificateData","getPKCS7Str");

      // Encoding the certificate to give it back in the right string format
      java.util.Base64.Encoder encoder = java.util.Base64.getMimeEncoder(76, System.lineSeparator().getBytes());
      PKCS7 pkcs7Chain = new PKCS7();

      // The given certificate goes in first, followed by the whole CA chain, including the element
      // at index 0 that getCertChain skips.
      pkcs7Chain.addCertificate(cert);

      Vector vector_certList = OCMContext.getCACertChain().getCertificates();
      for (int i = 0; i < vector_certList.size(); i++)
      {
           pkcs7Chain.addCertificate((X509)vector_certList.elementAt(i));
      }

      StringBuffer str_buf = new StringBuffer(encoder.encodeToString(pkcs7Chain.getEncoded()) + System.lineSeparator());

      OCMTrace.exiting("OCMFetchCertificateData","getPKCS7Str");
      return str_buf.toString();
   }

   /** Method to get the String containing the CRL in PKCS7 format.
   Returns a String containing the CRL in a PKCS7 encoded (BASE64 encoded) format
   */
   public static String getPKCS7Str(CRL currentCRL)
   {
      OCMTrace.entering("OCMFetchCertificateData","getPKCS7Str");

      // Encoding the CRL to give it back in the right string format
      java.util.Base64.Encoder encoder = java.util.Base64.getMimeEncoder(76, System.lineSeparator().getBytes());
      PKCS7 pkcs7Chain = new PKCS7();

      // The PKCS7 structure holds only this CRL and no certificates.
      pkcs7Chain.addCRL(currentCRL);
      StringBuffer str_buf = new StringBuffer(encoder.encodeToString(pkcs7Chain.getEncoded()) + System.lineSeparator());

      OCMTrace.exiting("OCMFetchCertificateData","getPKCS7Str");
      return str_buf.toString();
   }


}
