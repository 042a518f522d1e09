// Part of the stand-in for the database thin driver (see OracleDriver): wraps MariaDB
// Connector/J connections, statements and result sets with java.lang.reflect.Proxy so that they
// are also the oracle.jdbc types the code casts to, and carries over the driver's statements that
// MariaDB lacks:
//   LOCK TABLE t IN EXCLUSIVE MODE        -> SELECT 1 FROM t FOR UPDATE (all rows and gaps locked
//                                            until the transaction ends)
//   ALTER USER u IDENTIFIED BY "pw"       -> SET PASSWORD FOR u = PASSWORD('pw')
// A stream bound with a length is read for that many bytes only, as by the stood-in driver (MariaDB
// Connector/J reads on past the length, which blocks on a pipe whose writer is still open).
// A prepared INSERT run with executeQuery() gives an empty result set, as with the stood-in driver.
// OracleResultSet.getBLOB gives a BLOB whose BLOB stores what is written to it in the row a
// SELECT ... FROM t WHERE ... FOR UPDATE read (UPDATE t SET column = ? WHERE ..., same binds).
package oracle.jdbc.driver;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sql.BLOB;

final class OracleWrappers {

    private static final Pattern LOCK = Pattern.compile(
        "\\s*LOCK\\s+TABLE\\s+([\\w$#.]+)\\s+IN\\s+EXCLUSIVE\\s+MODE\\s*;?\\s*",
        Pattern.CASE_INSENSITIVE);
    private static final Pattern ALTER_USER = Pattern.compile(
        "\\s*ALTER\\s+USER\\s+(\\w+)\\s+IDENTIFIED\\s+BY\\s+(?:\"([^\"]*)\"|(\\S+?))\\s*;?\\s*",
        Pattern.CASE_INSENSITIVE);
    private static final Pattern SELECT_FOR_UPDATE = Pattern.compile(
        "\\s*SELECT\\s+(.*?)\\s+FROM\\s+([\\w$#.]+)\\s+WHERE\\s+(.*?)\\s+FOR\\s+UPDATE\\s*",
        Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    private OracleWrappers() {
    }

    /** A driver statement in MariaDB's form: the SQL, an optional string bind, and whether it is a lock. */
    private static final class Translation {
        final String sql;
        final String param;
        final boolean lock;

        Translation(String sql, String param, boolean lock) {
            this.sql = sql;
            this.param = param;
            this.lock = lock;
        }
    }

    private static Translation translate(String sql) {
        Matcher m = LOCK.matcher(sql);
        if (m.matches()) {
            return new Translation("SELECT 1 FROM " + m.group(1) + " FOR UPDATE", null, true);
        }
        m = ALTER_USER.matcher(sql);
        if (m.matches()) {
            String pw = m.group(2) != null ? m.group(2) : m.group(3);
            return new Translation("SET PASSWORD FOR " + m.group(1) + " = PASSWORD(?)", pw, false);
        }
        return null;
    }

    static Connection wrapConnection(Connection con) {
        // The connection is only a java.sql.Connection, so a cast to oracle.jdbc.OracleConnection
        // fails here, which the real driver's connection allows.
        return (Connection) proxy(Connection.class, new ConnectionHandler(con));
    }

    private static Object proxy(Class<?> type, InvocationHandler h) {
        return Proxy.newProxyInstance(OracleWrappers.class.getClassLoader(), new Class<?>[] { type }, h);
    }

    private static Object call(Object target, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    private abstract static class Handler implements InvocationHandler {
        final Object m_real;

        Handler(Object real) {
            m_real = real;
        }

        abstract Object handle(Object proxy, Method method, Object[] args) throws Throwable;

        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            switch (method.getName()) {
                case "equals":
                    if (method.getParameterCount() == 1 && method.getDeclaringClass() == Object.class) {
                        return proxy == args[0];
                    }
                    break;
                case "hashCode":
                    if (method.getParameterCount() == 0) {
                        return System.identityHashCode(proxy);
                    }
                    break;
                case "toString":
                    if (method.getParameterCount() == 0) {
                        return "oracle wrapper of " + m_real;
                    }
                    break;
                default:
            }
            return handle(proxy, method, args);
        }
    }

    private static final class ConnectionHandler extends Handler {
        ConnectionHandler(Connection con) {
            super(con);
        }

        Object handle(Object proxy, Method method, Object[] args) throws Throwable {
            Connection con = (Connection) m_real;
            switch (method.getName()) {
                case "prepareStatement": {
                    String sql = (String) args[0];
                    Translation t = translate(sql);
                    PreparedStatement ps;
                    if (t == null) {
                        ps = (PreparedStatement) call(con, method, args);
                    } else {
                        ps = con.prepareStatement(t.sql);
                        if (t.param != null) {
                            ps.setString(1, t.param);
                        }
                    }
                    return proxy(OraclePreparedStatement.class,
                                 new StatementHandler(ps, (Connection) proxy, sql, t != null && t.lock));
                }
                case "prepareCall": {
                    CallableStatement cs = (CallableStatement) call(con, method, args);
                    return proxy(OracleCallableStatement.class,
                                 new StatementHandler(cs, (Connection) proxy, (String) args[0], false));
                }
                case "createStatement": {
                    Statement st = (Statement) call(con, method, args);
                    // Plain statements are only java.sql.Statement here, so a cast to an Oracle
                    // statement type fails, unlike with the real driver.
                    return proxy(Statement.class, new StatementHandler(st, (Connection) proxy, null, false));
                }
                default:
                    return call(con, method, args);
            }
        }
    }

    /**
     * Prepared and callable statements (sql set) and plain statements (sql null). Binds by index
     * are remembered so that a BLOB from a SELECT ... FOR UPDATE can find its row again.
     */
    private static final class StatementHandler extends Handler {
        private final Connection m_con;
        private final String m_sql;
        private final boolean m_lock;
        private final Map<Integer, Object> m_params = new TreeMap<Integer, Object>();

        StatementHandler(Statement st, Connection con, String sql, boolean lock) {
            super(st);
            m_con = con;
            m_sql = sql;
            m_lock = lock;
        }

        Object handle(Object proxy, Method method, Object[] args) throws Throwable {
            Statement st = (Statement) m_real;
            String name = method.getName();
            int argc = args == null ? 0 : args.length;
            if (name.equals("setFormOfUse")) {
                // all text is utf8mb4 in the MariaDB database: nothing to switch
                return null;
            }
            if (name.equals("getConnection")) {
                return m_con;
            }
            if (m_sql != null && name.startsWith("set") && argc >= 2 && args[0] instanceof Integer) {
                if (argc == 3 && args[1] instanceof InputStream && args[2] instanceof Number
                    && ((Number) args[2]).longValue() >= 0
                    && (name.equals("setBinaryStream") || name.equals("setAsciiStream"))) {
                    byte[] data = ((InputStream) args[1]).readNBytes(((Number) args[2]).intValue());
                    args = new Object[] { args[0], new ByteArrayInputStream(data), args[2] };
                }
                m_params.put((Integer) args[0], name.equals("setNull") ? null : args[1]);
                return call(st, method, args);
            }
            if (name.equals("clearParameters")) {
                m_params.clear();
                return call(st, method, args);
            }
            if (m_sql == null && argc >= 1 && args[0] instanceof String
                && (name.startsWith("execute") || name.equals("addBatch"))) {
                // A translated statement given to addBatch runs at once instead of at
                // executeBatch, and it adds no count to the batch.
                Translation t = translate((String) args[0]);
                if (t != null) {
                    return runTranslated(st, t, method);
                }
                Object r = call(st, method, args);
                return r instanceof ResultSet ? wrapResultSet((ResultSet) r, proxy, (String) args[0], new Object[0]) : r;
            }
            if (m_lock && argc == 0 && name.startsWith("execute")) {
                ((PreparedStatement) st).executeQuery().close();
                return lockResult(method);
            }
            if (name.equals("executeQuery") && argc == 0 && m_sql != null && !(st instanceof CallableStatement)) {
                // as the stood-in driver does, a statement without results (an INSERT) gives an
                // empty result set here instead of an error
                PreparedStatement ps = (PreparedStatement) st;
                ResultSet rs = ps.execute() ? ps.getResultSet()
                    : st.getConnection().createStatement().executeQuery("SELECT 1 FROM dual WHERE 1 = 0");
                return wrapResultSet(rs, proxy, m_sql, m_params.values().toArray());
            }
            if ((name.equals("executeQuery") && argc == 0) || (name.equals("getResultSet") && argc == 0)) {
                ResultSet rs = (ResultSet) call(st, method, args);
                return rs == null ? null : wrapResultSet(rs, proxy, m_sql, m_params.values().toArray());
            }
            return call(st, method, args);
        }

        private Object runTranslated(Statement st, Translation t, Method method) throws Throwable {
            if (t.lock) {
                st.executeQuery(t.sql).close();
                return lockResult(method);
            }
            try (PreparedStatement ps = st.getConnection().prepareStatement(t.sql)) {
                ps.setString(1, t.param);
                ps.execute();
            }
            return lockResult(method);
        }

        /** What execute, executeUpdate or executeLargeUpdate return for a statement without results. */
        private static Object lockResult(Method method) {
            Class<?> rt = method.getReturnType();
            if (rt == boolean.class) {
                return Boolean.FALSE;
            }
            if (rt == long.class) {
                return 0L;
            }
            if (rt == int.class) {
                return 0;
            }
            return null;
        }
    }

    private static ResultSet wrapResultSet(ResultSet rs, Object statement, String sql, Object[] params) {
        return (ResultSet) proxy(OracleResultSet.class, new ResultSetHandler(rs, statement, sql, params));
    }

    private static final class ResultSetHandler extends Handler {
        private final Object m_statement;
        private final String m_sql;
        private final Object[] m_params;

        ResultSetHandler(ResultSet rs, Object statement, String sql, Object[] params) {
            super(rs);
            m_statement = statement;
            m_sql = sql;
            m_params = params;
        }

        Object handle(Object proxy, Method method, Object[] args) throws Throwable {
            ResultSet rs = (ResultSet) m_real;
            if (method.getName().equals("getStatement")) {
                return m_statement;
            }
            if (method.getName().equals("getBLOB")) {
                return getBLOB(rs, (String) args[0]);
            }
            return call(rs, method, args);
        }

        private BLOB getBLOB(ResultSet rs, String column) throws Exception {
            // The whole value is read into memory here, while the real driver's BLOB is a locator
            // that reads on demand.
            byte[] data = rs.getBytes(column);
            if (data == null) {
                return null;
            }
            Matcher m = m_sql == null ? null : SELECT_FOR_UPDATE.matcher(m_sql);
            // Only a single-table SELECT ... WHERE ... FOR UPDATE gives a writable BLOB here. Any
            // other query gives one that just holds the bytes, unlike the real driver.
            if (m == null || !m.matches()) {
                return new BLOB(data, null, null, null);
            }
            // binds in the select list come before those of the WHERE clause
            int skip = count(m.group(1), '?');
            int n = count(m.group(3), '?');
            Object[] key = new Object[n];
            System.arraycopy(m_params, skip, key, 0, n);
            String update = "UPDATE " + m.group(2) + " SET " + column + " = ? WHERE " + m.group(3);
            Connection con = ((Statement) rs.getStatement()).getConnection();
            return new BLOB(data, con, update, key);
        }

        private static int count(String s, char c) {
            int n = 0;
            for (int i = 0; i < s.length(); i++) {
                if (s.charAt(i) == c) {
                    n++;
                }
            }
            return n;
        }
    }
}
