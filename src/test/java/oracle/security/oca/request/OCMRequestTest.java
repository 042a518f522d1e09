package oracle.security.oca.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import oracle.security.oca.OCAWebHost;
import oracle.security.oca.exception.OCMRequestException;

import org.junit.Test;

/**
 * OCMRequest built from the HTTP parameters a page posts picks the request class, which carries the
 * sub type the CA services route on and the command the permission check grants.
 */
public class OCMRequestTest
{
    @Test
    public void requestParametersPickTheRequest()
    {
        OCMIRequest r = new OCMRequest(OCAWebHost.posted("requestType", "revocation", "requestSubType",
                                                         "trustedAgentRequestType", "serialNo", "1234"),
                                       null, null).getIRequest();
        assertEquals(OCMTARevokeRequest.class, r.getClass());
        // the sub type OCMRevokeService keeps the trusted agent's revocation under
        assertEquals(OCMIRequest.TRUSTED_AGENT_REQUEST, r.getRequestSubType());
        assertEquals("ta_revoke", r.get(OCMIRequest.COMMAND));

        // a certificate request's details take their own right, not the search the anonymous role holds
        OCMIRequest detail = new OCMRequest(OCAWebHost.posted("requestType", "retrieval", "requestSubType",
                                                              "certReqDetail"), null, null).getIRequest();
        assertEquals(OCMIRequest.DETAIL_CERTREQ, detail.get(OCMIRequest.COMMAND));
        // another request's values copied in leave this request's own command
        r.set("serialNo", "1234");
        detail.copyContents(r);
        assertEquals("1234", detail.get("serialNo"));
        assertEquals(OCMIRequest.DETAIL_CERTREQ, detail.get(OCMIRequest.COMMAND));
    }

    @Test
    public void requestStatusIsApartFromTheRequestStatusValue() throws Exception
    {
        OCMRequest req = new OCMRequest(OCAWebHost.posted("requestType", "retrieval",
                                                          "requestSubType", "getCAChain"), null, null);
        OCMIRequest r = req.getIRequest();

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
