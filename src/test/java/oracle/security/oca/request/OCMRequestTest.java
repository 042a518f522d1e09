package oracle.security.oca.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import oracle.security.oca.OCAWebHost;
import oracle.security.oca.exception.OCMRequestException;

import org.junit.Test;

/**
 * OCMRequest built from the HTTP parameters a page posts picks the request class, and that class
 * carries the type and sub type the CA services route on and the command the permission check
 * grants.
 */
public class OCMRequestTest
{
    private static OCMIRequest route(String type, String subType)
    {
        return new OCMRequest(OCAWebHost.posted("requestType", type, "requestSubType", subType,
                                                "serialNo", "1234"), null, null).getIRequest();
    }

    private static void check(OCMIRequest r, Class cls, String type, String subType, String command)
    {
        assertEquals(cls, r.getClass());
        assertEquals(type, r.getRequestType());
        assertEquals(subType, r.getRequestSubType());
        assertEquals(command, r.get(OCMIRequest.COMMAND));
    }

    @Test
    public void requestParametersPickTheRequest()
    {
        check(route("enrollment", "adminRequestType"), OCMAdminEnrollmentRequest.class,
              "enrollment", "adminRequestType", "admin_issue");
        check(route("revocation", "adminRevoke"), OCMAdminRevokeRequest.class,
              "revocation", "adminRevoke", "admin_revoke");
        check(route("renewal", "adminRequestType"), OCMAdminRenewRequest.class,
              "renewal", "adminRequestType", "admin_renew");
        check(route("rejection", "adminReject"), OCMAdminRejectCertRequest.class,
              "rejection", "adminReject", "adminReject");
        check(route("retrieval", "getCertificates"), OCMCertsRetrievalRequest.class,
              "retrieval", "getCertificates", "list_cert");
    }

    @Test
    public void trustedAgentRevocationKeepsTheSubTypeItsServiceIsRegisteredUnder()
    {
        check(route("revocation", "trustedAgentRequestType"), OCMTARevokeRequest.class,
              "revocation", "trustedAgentRequestType", "ta_revoke");
        check(route("revocation", "adminUnrevoke"), OCMAdminUnrevokeRequest.class,
              "revocation", "adminUnrevoke", "admin_unrevoke");
    }

    @Test
    public void requestStatusIsApartFromTheRequestStatusValue() throws Exception
    {
        OCMRequest req = new OCMRequest(OCAWebHost.posted("requestType", "retrieval",
                                                          "requestSubType", "getCAChain"), null, null);
        OCMIRequest r = req.getIRequest();
        assertSame(OCMRequestStatus.BEGIN, r.getRequestStatus());

        // the services store an Integer or a status object under "requestStatus"
        r.set(OCMIRequest.REQ_STATUS, OCMIRequest.RES_SUCCESS);
        assertSame(OCMRequestStatus.BEGIN, r.getRequestStatus());

        r.setRequestStatus(OCMRequestStatus.COMPLETE);
        req.setIRequestStatus();
        assertSame(OCMRequest.SUCCESS, req.getStatus());
        assertSame(OCMIRequest.RES_SUCCESS, r.get(OCMIRequest.REQ_STATUS));
    }

    @Test
    public void unknownSubTypeLeavesNoRequest() throws Exception
    {
        OCMRequest req = new OCMRequest(OCAWebHost.posted("requestType", "renewal",
                                                          "requestSubType", "manualRequestType"), null, null);
        assertNull(req.getIRequest());
        try
        {
            req.setIRequestStatus();
            fail();
        }
        catch (OCMRequestException e)
        {
            // MissingRequestError
        }
    }
}
