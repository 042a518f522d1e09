package oracle.security.oca.request;

// An import certificate retrieval request is used to retrieve a certificate
public class OCMImportCertRetrievalRequest extends OCMRetrievalRequest
{
    // constructor
    OCMImportCertRetrievalRequest(OCMRequestId id)
    {  
        // The superclass constructor runs first, so the sub type and command set here replace its
        // values.
        super(id);
        // Marks this retrieval as an import, and the command is import_cert.
        setRequestSubType( OCMIRequest.IMPORT_CERT_REQUEST);
        set(OCMIRequest.COMMAND,OCMIRequest.IMPORT_CERT);
    }
}
