package oracle.security.oca.mail;

import java.util.Date;
import java.util.Timer;

import oracle.security.oca.context.OCMContext;

//Class which implements the timer task for alerting the admin of pending requests.
public final class OCAAlertAdminTimerTask extends OCATimerTask {

	public OCAAlertAdminTimerTask(Timer timer) {
		super(timer);
	}

	/**
	 * The alert is sent before the execution time is recorded, so a failure to record never
	 * suppresses the mail; bDoCheck true means it goes out only when the queue is at or above the
	 * configured size.
	 */
	public void run() {
		getNotifyUser().pendingRequestsAlert(true);
		try {
			getTaskDBManager().addNewExecTime("PENDING-REQUEST-ALERT",new Date());
		} catch (Exception exc) {
			OCMContext.getLoggerInstance().log(Integer.MIN_VALUE,"Error adding execution time for pending requests");		
		}
	}
}
