/*
 * Base class for scheduled OCA tasks: holds the Timer the task runs on and gives subclasses a CA
 * service, a task database manager and a user notifier, each created new for every task instance;
 * subclasses supply run.
 */
package oracle.security.oca.mail;

import java.util.Timer;
import java.util.TimerTask;

import oracle.security.oca.ca.OCMCAService;

public abstract class OCATimerTask extends TimerTask
{
    private Timer               m_taskTimer;
    private OCMCAService        m_caService;
    private OCATaskDBManager    m_taskManager;
    private OCANotifyUser       m_notifyUser;

    public OCATimerTask(Timer timer) {
        m_taskTimer = timer;
        m_caService = new OCMCAService();
        m_taskManager = new OCATaskDBManager();
        m_notifyUser = new OCANotifyUser();
    }

    public Timer getTimer()
    {
        return m_taskTimer;
    }
    public void stopTask()
    {
        // Timer.cancel stops every task scheduled on this timer, not only this one.
        m_taskTimer.cancel();
    }
    protected OCMCAService getCAService()
    {
        return m_caService;
    }

    protected OCATaskDBManager getTaskDBManager()
    {
        return m_taskManager;
    }

    protected OCANotifyUser getNotifyUser()
    {
        return m_notifyUser;
    }

    public abstract void run();
}
