// Stand-in for the database driver's oracle.jdbc.pool.OracleConnectionCacheImpl: a connection
// cache over the physical connections that an OracleConnectionPoolDataSource opens. Closing a
// connection it handed out returns the physical connection to the cache. When all maxLimit
// connections are in use, DYNAMIC_SCHEME opens another one (closed again when it comes back),
// FIXED_WAIT_SCHEME waits for one to come back, FIXED_RETURN_NULL_SCHEME returns null.
package oracle.jdbc.pool;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayDeque;
import java.util.Deque;

public class OracleConnectionCacheImpl {

    public static final int DYNAMIC_SCHEME = 1;
    public static final int FIXED_WAIT_SCHEME = 2;
    public static final int FIXED_RETURN_NULL_SCHEME = 3;

    private final OracleConnectionPoolDataSource m_ds;
    private final Deque<Connection> m_idle = new ArrayDeque<Connection>();
    private int m_active = 0;
    private int m_scheme = DYNAMIC_SCHEME;
    private int m_maxLimit = 1;
    private int m_minLimit = 0;
    private boolean m_closed = false;

    public OracleConnectionCacheImpl(OracleConnectionPoolDataSource ds) throws SQLException {
        m_ds = ds;
    }

    public synchronized void setCacheScheme(int scheme) {
        m_scheme = scheme;
    }

    public synchronized int getCacheScheme() {
        return m_scheme;
    }

    public synchronized void setMaxLimit(int max) {
        m_maxLimit = max;
        notifyAll();
    }

    public synchronized int getMaxLimit() {
        return m_maxLimit;
    }

    public synchronized void setMinLimit(int min) {
        m_minLimit = min;
    }

    /** Physical connections held: in use plus idle. */
    public synchronized int getCacheSize() {
        return m_active + m_idle.size();
    }

    /** Connections handed out and not yet closed. */
    public synchronized int getActiveSize() {
        return m_active;
    }

    public Connection getConnection() throws SQLException {
        Connection physical = null;
        synchronized (this) {
            while (physical == null) {
                if (m_closed) {
                    throw new SQLException("Connection cache is closed");
                }
                if (!m_idle.isEmpty()) {
                    Connection c = m_idle.pop();
                    if (c.isValid(2)) {
                        physical = c;
                    } else {
                        closeQuietly(c);
                    }
                    continue;
                }
                if (m_active < m_maxLimit || m_scheme == DYNAMIC_SCHEME) {
                    break;
                }
                if (m_scheme == FIXED_RETURN_NULL_SCHEME) {
                    return null;
                }
                try {
                    wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new SQLException("Interrupted while waiting for a connection");
                }
            }
            m_active++;
        }
        if (physical == null) {
            try {
                physical = m_ds.openConnection();
            } catch (SQLException e) {
                synchronized (this) {
                    m_active--;
                    notifyAll();
                }
                throw e;
            }
        }
        return logical(physical);
    }

    /** Takes back a physical connection: kept while the cache is within maxLimit, else closed. */
    private synchronized void release(Connection physical) {
        m_active--;
        boolean keep = !m_closed && m_active + m_idle.size() < Math.max(m_maxLimit, m_minLimit);
        try {
            if (!physical.getAutoCommit()) {
                physical.rollback();
                physical.setAutoCommit(true);
            }
        } catch (SQLException e) {
            keep = false;
        }
        if (keep) {
            m_idle.push(physical);
        } else {
            closeQuietly(physical);
        }
        notifyAll();
    }

    public synchronized void close() throws SQLException {
        m_closed = true;
        while (!m_idle.isEmpty()) {
            closeQuietly(m_idle.pop());
        }
        notifyAll();
    }

    private static void closeQuietly(Connection c) {
        try {
            c.close();
        } catch (SQLException e) {
            // the connection is dropped either way
        }
    }

    /** The connection handed out: close() gives the physical connection back to the cache. */
    private Connection logical(final Connection physical) {
        final boolean[] closed = { false };
        return (Connection) Proxy.newProxyInstance(OracleConnectionCacheImpl.class.getClassLoader(),
            new Class<?>[] { Connection.class }, (proxy, method, args) -> {
                String name = method.getName();
                if (name.equals("close")) {
                    synchronized (closed) {
                        if (!closed[0]) {
                            closed[0] = true;
                            release(physical);
                        }
                    }
                    return null;
                }
                if (name.equals("isClosed")) {
                    return closed[0];
                }
                if (name.equals("equals") && args != null && args.length == 1) {
                    return proxy == args[0];
                }
                if (name.equals("hashCode") && args == null) {
                    return System.identityHashCode(proxy);
                }
                // Once this logical connection is closed, every call except close, isClosed,
                // equals, hashCode and toString throws "Closed Connection". In this stub that
                // includes isValid, whereas java.sql.Connection has isValid return false on a
                // closed connection.
                if (closed[0] && !name.equals("toString")) {
                    throw new SQLException("Closed Connection");
                }
                try {
                    return method.invoke(physical, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            });
    }
}
