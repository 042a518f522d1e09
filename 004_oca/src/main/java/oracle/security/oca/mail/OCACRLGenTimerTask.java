/*
 * Timer task that asks the CA service to issue a CRL through an admin retrieval request built in
 * code, with the configured CRL-AUTOGEN-VALIDITY as its validity. It sends the admin a failure
 * alert when issuing returns false or throws. Whatever the outcome, it then records the run time
 * with the task database manager.
 */
package oracle.security.oca.mail;

import com.ixvetro.cert.database.DatabaseException;

import java.util.Date;
import java.util.Timer;

import oracle.security.oca.context.OCMContext;
import oracle.security.oca.request.OCMParam;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.request.OCMRequestHttpParam;

//Class which implements the timer task for auto CRL generation

public final class OCACRLGenTimerTask extends OCATimerTask {

	private OCANotifyUser m_notifyUser;

	public OCACRLGenTimerTask(Timer timer)throws DatabaseException {
		super(timer);
	}

	public void run() {
		// Create an OCM request and try to generate a CRL.
		try {
			String strValidity = OCMContext.getXMLUtility().getAdminConfigInformation("CRL-AUTOGEN-VALIDITY");
			OCMParam params = new OCMParam();
			params.addElement("requestType","retrieval");
			params.addElement("requestSubType","adminCRL");
			params.addElement("crlValidity",strValidity);
			OCMRequestHttpParam requestParams = new OCMRequestHttpParam(params);
			OCMRequest oRequest = new OCMRequest(requestParams);
			if (getCAService().issueCRL(oRequest) != true) {
				this.getNotifyUser().crlFailureAlert();
			}
		} catch ( Exception exc ) {
			this.getNotifyUser().crlFailureAlert();
		}

		// This runs after the CRL attempt whether it succeeded or not. A failure here is only
		// logged, so run() does not propagate it.
		try {
			getTaskDBManager().addNewExecTime("CRL-AUTOGEN-FAIL-ALERT",new Date());
		} catch (Exception exc) {
			OCMContext.getLoggerInstance().log(Integer.MIN_VALUE,"Addition of execute time for CRL generation Failed.");
		}
	}
}
