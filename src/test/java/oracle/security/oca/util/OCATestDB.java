package oracle.security.oca.util;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Statement;

import oracle.security.oca.admin.OCMJaznUtil;
import oracle.security.oca.context.OCMContext;
import oracle.security.oca.log.OCMLogger;

/**
 * Test setup: the shared OCADBUtil pool on the database .ci/mariadb starts (OCA_DB_PORT,
 * OCA_DB_NAME, OCA_DB_PASSWORD as there), reached through the connect descriptor on line 1 of
 * ORACLE_HOME/oca/conf/oca.conf, the way the server finds it.
 */
public final class OCATestDB {

    private OCATestDB() {
    }

    public static String descriptor() {
        return "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=localhost)(PORT="
               + System.getenv().getOrDefault("OCA_DB_PORT", "3307") + ")))(CONNECT_DATA=(SID="
               + System.getenv().getOrDefault("OCA_DB_NAME", "oca") + ")))";
    }

    /**
     * Builds the pool once per JVM; fails when the database does not answer. The stores trace
     * through OCMContext's tracer, which the server sets at start: here one that writes nothing.
     */
    public static synchronized void pool() throws Exception {
        if (OCMContext.getTracerInstance() == null) {
            OCMContext.setTracer(new OCMLogger(OCMConstants.OCA_WEB, OCMConstants.OCA_LOG_FILE, "oca.trc", false,
                                               OCMConstants.OCA_LOG_ALL));
        }
        OCADBUtil util = new OCADBUtil();
        if (util.isDbPoolInitialized()) {
            return;
        }
        String home = OCMUtility.getOracleHome();
        if (home == null) {
            home = Files.createTempDirectory("oca-home").toString();
            System.setProperty("ORACLE_HOME", home);
            home = OCMUtility.getOracleHome();
        }
        File conf = new File(home, "oca/conf/oca.conf");
        if (!conf.exists()) {
            conf.getParentFile().mkdirs();
            new File(home, "oca/logs").mkdirs();
            try (FileWriter w = new FileWriter(conf)) {
                w.write(descriptor() + "\nlocalhost:636\n");
            }
        }
        String pw = System.getenv().getOrDefault("OCA_DB_PASSWORD", "oca");
        util.setDbPool(pw);
        // as the installer does: an empty jazn-data document, then the OCA realm, roles and grants
        System.setProperty("DB_CONNECT_STRING", descriptor());
        Connection con = util.getDBConnection();
        try (Statement st = con.createStatement()) {
            st.execute("truncate table ocm_jazn");
            st.execute("insert into OCM_JAZN values ('<?xml version=''1.0'' encoding=''utf-8'' standalone=''yes''?> "
                       + "<!DOCTYPE jazn-data PUBLIC \"JAZN-XML Data\" \"http://xmlns.oracle.com/ias/dtds/jazn-data.dtd\"> "
                       + "<jazn-data><jazn-policy></jazn-policy></jazn-data>')");
        } finally {
            util.relDBConnection(con);
        }
        OCMJaznUtil.installOCMJazn(pw);
    }
}
