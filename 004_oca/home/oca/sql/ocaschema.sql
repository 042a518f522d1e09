-- OCA repository schema for MariaDB run with sql_mode='ORACLE,STRICT_ALL_TABLES' and
-- lower_case_table_names=1, on a utf8mb4 database. Load with the mariadb client:
--   mariadb oca < ocaschema.sql ; mariadb oca < ocaconin.sql
-- Statements end with a line holding only "/", as in a script for the SQL client.
DELIMITER /

-- issued certificates; the status a query reports is derived from oc_status_code and the expiry
CREATE TABLE ocm_certificate (
  oc_id                 NUMBER(19) NOT NULL PRIMARY KEY,
  oc_serial_hash        VARCHAR2(64) NOT NULL UNIQUE,
  oc_cert               LONGBLOB,
  oc_issuer_id          NUMBER(19),
  oc_serial_no          VARCHAR2(128),
  oc_subject            VARCHAR2(2000),
  oc_issued_date        DATE,
  oc_expiration_date    DATE,
  oc_status_code        VARCHAR2(20),
  oc_reason             VARCHAR2(2000),
  oc_revocation_date    DATE,
  oc_agent              VARCHAR2(2000),
  oc_comment            VARCHAR2(2000),
  oc_crl_reason         VARCHAR2(10),
  oc_cert_type          VARCHAR2(64),
  oc_cert_usage         VARCHAR2(64),
  oc_user_auth_type     VARCHAR2(64),
  oc_request_id         NUMBER(19),
  oc_ldap_upload_status VARCHAR2(1)
)
/
CREATE TABLE ocm_certificate_meta (
  oc_name      VARCHAR2(200),
  oc_versions  VARCHAR2(20) NOT NULL,
  oc_raw_certs NUMBER(1) NOT NULL
)
/
-- one row per issuer: its id and the next serial and CRL numbers (hex)
CREATE TABLE ocm_certificate_serial (
  oc_issuer_id      NUMBER(19) NOT NULL PRIMARY KEY,
  oc_issuer         VARCHAR2(2000) NOT NULL,
  oc_next_serial_no VARCHAR2(128),
  oc_next_crlno     VARCHAR2(128)
)
/
CREATE TABLE ocm_certificate_request (
  ocr_id             VARCHAR2(64) NOT NULL PRIMARY KEY,
  ocr_public_key     VARCHAR2(4000),
  ocr_status_code    VARCHAR2(20),
  ocr_issuer_id      NUMBER(19),
  ocr_subject        VARCHAR2(2000),
  ocr_submitted_date DATE,
  ocr_auth_info      VARCHAR2(2000),
  ocr_comment        VARCHAR2(2000),
  ocr_attributes     LONGBLOB,
  ocr_validity       VARCHAR2(20),
  ocr_cert_type      VARCHAR2(64),
  ocr_cert_usage     VARCHAR2(64),
  ocr_user_auth_type VARCHAR2(64),
  ocr_serial_no      VARCHAR2(128)
)
/
CREATE TABLE ocm_certificate_request_meta (
  ocr_name     VARCHAR2(200),
  ocr_versions VARCHAR2(20) NOT NULL,
  ocr_count    NUMBER(19)
)
/
-- configuration blobs (OCA_XML, OCA_XSD, CA_DER, CA_KEY, the wallets) and the CRLs, one row per
-- OCA_CRL version; inserted positionally as (key, date, version, empty_blob())
CREATE TABLE oca_config (
  oc_key          VARCHAR2(64) NOT NULL,
  oc_updated_date DATE,
  oc_version      NUMBER(19),
  oc_data         LONGBLOB
)
/
CREATE TABLE oca_parameter_config (
  opc_name  VARCHAR2(64) NOT NULL PRIMARY KEY,
  opc_value VARCHAR2(2000)
)
/
CREATE TABLE ocm_error_log (
  oel_id          NUMBER(19) NOT NULL PRIMARY KEY,
  oel_date        DATE,
  oel_error_type  VARCHAR2(20),
  oel_component   VARCHAR2(512),
  oel_remote_host VARCHAR2(512),
  oel_error_msg   VARCHAR2(4000)
)
/
CREATE TABLE oca_tasks_execution (
  ote_task_name VARCHAR2(64) NOT NULL PRIMARY KEY,
  ote_last_exec DATE
)
/
-- the jazn-data XML document (realms, users, roles, grants)
CREATE TABLE ocm_jazn (
  oj_data CLOB
)
/
CREATE SEQUENCE oca_certificate_seq START WITH 1 INCREMENT BY 1 NOCACHE
/
CREATE SEQUENCE oca_general_seq START WITH 1 INCREMENT BY 1 NOCACHE
/
CREATE SEQUENCE oca_request_seq START WITH 1 INCREMENT BY 1 NOCACHE
/
CREATE SEQUENCE ocm_error_log_seq START WITH 1 INCREMENT BY 1 NOCACHE
/
-- the code inserts empty_blob() and then writes the data into the row
CREATE FUNCTION empty_blob RETURN BLOB AS
BEGIN
  RETURN '';
END;
/
CREATE PACKAGE oca_task_pkg AS
  PROCEDURE add_task_name(p_name IN VARCHAR2);
  PROCEDURE add_task_last_exec(p_name IN VARCHAR2, p_time IN DATE);
  PROCEDURE get_task_last_exec(p_name IN VARCHAR2, p_time OUT DATE);
  FUNCTION get_pending_request_count(p_ca IN VARCHAR2) RETURN NUMBER;
END oca_task_pkg;
/
CREATE PACKAGE BODY oca_task_pkg AS
  PROCEDURE add_task_name(p_name IN VARCHAR2) IS
    v_cnt NUMBER(19);
  BEGIN
    SELECT COUNT(*) INTO v_cnt FROM oca_tasks_execution WHERE ote_task_name = p_name;
    IF v_cnt = 0 THEN
      INSERT INTO oca_tasks_execution (ote_task_name, ote_last_exec) VALUES (p_name, NULL);
    END IF;
  END;

  -- the task row is created on its first run
  PROCEDURE add_task_last_exec(p_name IN VARCHAR2, p_time IN DATE) IS
  BEGIN
    add_task_name(p_name);
    UPDATE oca_tasks_execution SET ote_last_exec = p_time WHERE ote_task_name = p_name;
  END;

  -- NULL when the task never ran
  PROCEDURE get_task_last_exec(p_name IN VARCHAR2, p_time OUT DATE) IS
  BEGIN
    SELECT MAX(ote_last_exec) INTO p_time FROM oca_tasks_execution WHERE ote_task_name = p_name;
  END;

  -- requests waiting for approval at the CA whose subject DN is p_ca
  FUNCTION get_pending_request_count(p_ca IN VARCHAR2) RETURN NUMBER IS
    v_cnt NUMBER(19);
  BEGIN
    SELECT COUNT(*) INTO v_cnt
      FROM ocm_certificate_request r, ocm_certificate_serial s
     WHERE r.ocr_issuer_id = s.oc_issuer_id
       AND s.oc_issuer = p_ca
       AND r.ocr_status_code = 'PENDING';
    RETURN v_cnt;
  END;
END oca_task_pkg;
/
CREATE PACKAGE ocm_error_log_pkg AS
  PROCEDURE add_error_log(p_type IN VARCHAR2, p_component IN VARCHAR2,
                          p_host IN VARCHAR2, p_msg IN VARCHAR2);
END ocm_error_log_pkg;
/
CREATE PACKAGE BODY ocm_error_log_pkg AS
  -- the caller commits
  PROCEDURE add_error_log(p_type IN VARCHAR2, p_component IN VARCHAR2,
                          p_host IN VARCHAR2, p_msg IN VARCHAR2) IS
  BEGIN
    INSERT INTO ocm_error_log (oel_id, oel_date, oel_error_type, oel_component, oel_remote_host,
                               oel_error_msg)
    VALUES (ocm_error_log_seq.NEXTVAL, SYSDATE, p_type, SUBSTR(p_component, 1, 512),
            SUBSTR(p_host, 1, 512), SUBSTR(p_msg, 1, 4000));
  END;
END ocm_error_log_pkg;
/
DELIMITER ;
