// Page script of the certificate authority's screens: fills the request fields that the servlets
// read (requestType, requestSubType, ACTION_TYPE, serialNo, certificateRequestID, command, ...)
// before a form is sent, and checks the fields of a form. Messages come from the page's errMsgs.
// Forms are passed by name; a check whose field is not on the form passes.

function isNull(value)
{
  return value == null || String(value).replace(/^\s+|\s+$/g, "") == "";
}

function _form(formName)
{
  return (typeof formName == "string") ? document.forms[formName] : formName;
}

function _field(form, name)
{
  var f = form.elements[name];
  return (f && f.tagName === undefined && f.length !== undefined) ? f[0] : f;
}

function _value(form, name)
{
  var f = form.elements[name];
  if (f && f.tagName === undefined && f.length !== undefined)
  {
    for (var i = 0; i < f.length; i++)
      if (f[i].checked)
        return f[i].value;
    return f[0].value;
  }
  if (f && (f.type == "checkbox" || f.type == "radio"))
    return f.checked ? f.value : null;
  return f ? f.value : null;
}

function _fail(form, name, key)
{
  alert((typeof errMsgs != "undefined" && errMsgs[key]) ? errMsgs[key] : key);
  var f = _field(form, name);
  if (f && f.focus)
    f.focus();
  return false;
}

function _isInteger(value)
{
  return /^\s*\d+\s*$/.test(value);
}

// Field name must be absent or hold a whole number (>= min when given).
function _checkInteger(form, name, key, min)
{
  var v = _value(form, name);
  if (v == null || isNull(v))
    return true;
  if (!_isInteger(v) || (min != null && parseInt(v, 10) < min))
    return _fail(form, name, key);
  return true;
}

// Field name must be absent or not blank.
function _checkRequired(form, name, key)
{
  var f = _field(form, name);
  if (f && isNull(f.value))
    return _fail(form, name, key);
  return true;
}

function _isEmail(value)
{
  return /^[^@\s]+@[^@\s]+\.[^@\s]+$/.test(value);
}

function _checkEmail(form, name, lengthKey, formatKey)
{
  var f = _field(form, name);
  if (!f || isNull(f.value))
    return true;
  if (f.value.length > 100)
    return _fail(form, name, lengthKey);
  if (!_isEmail(f.value))
    return _fail(form, name, formatKey);
  return true;
}

// ---- table actions -------------------------------------------------------------------------

// A row action of a results table: the selected row's SERIAL_NUMBER is a certificate serial.
// type is the user type ("ADMIN" or "USER").
function submitCertificateData(formName, action, type)
{
  var form = _form(formName);
  var serial = new TableProxy("OCMResultsTable", formName).getValue("SERIAL_NUMBER");
  if (isNull(serial))
    return false;
  _openCertificate(form, serial, type, action);
  return false;
}

// A link in the requests table: opens the certificate issued for the request.
function clickCertificateLinkData(formName, serial, userType)
{
  _openCertificate(_form(formName), serial, userType, "VIEW_DETAILS");
}

function _openCertificate(form, serial, userType, action)
{
  setFormValue(form, "serialNo", serial);
  // by its serial alone: a DN left from a search would be looked up too
  setFormValue(form, "requestorID", "");
  setFormValue(form, "ACTION_TYPE", action);
  setFormValue(form, "requestType", "retrieval");
  // details come from getCertificate (certDetail and adminCertDetail have no service); FATabAct
  // shows them to an administrator, FUTableAction to a user
  setFormValue(form, "requestSubType", "getCertificate");
  setFormValue(form, "FORM_NAME", (userType == "ADMIN") ? "FATabAct" : "FUTableAction");
  form.submit();
}

// A row action of the requests table: the selected row's SERIAL_NUMBER is a request id.
function submitRequestData(formName, action, tabID)
{
  var form = _form(formName);
  var id = new TableProxy("OCMResultsTable", formName).getValue("SERIAL_NUMBER");
  if (isNull(id))
    return false;
  setFormValue(form, "certificateRequestID", id);
  setFormValue(form, "FORM_NAME", "FATabAct");
  setFormValue(form, "ACTION_TYPE", action);
  setFormValue(form, "requestType", "retrieval");
  setFormValue(form, "requestSubType", "adminCertReq");
  form.submit();
  return false;
}

// A rule action of the policy rules table (DELETE, EDIT, ENABLE, DISABLE).
function policyRuleSubmit(formName, command, nextForm, actionType)
{
  var form = _form(formName);
  var rule = new TableProxy("OCAPolicyRulesTable", formName).getValue("policyRule");
  if (isNull(rule))
    return false;
  setFormValue(form, "ruleSelected", rule);
  return _configSubmit(form, command, nextForm, actionType);
}

// A predicate action (delete the selected predicate, reorder).
function submitFromPredicate(formName, command, nextForm, actionType)
{
  return _configSubmit(_form(formName), command, nextForm, actionType);
}

// Cancel or done of the policy details page.
function polDetailsSubmit(formName, command, actionType, nextForm)
{
  return _configSubmit(_form(formName), command, nextForm, actionType);
}

function _configSubmit(form, command, nextForm, actionType)
{
  setFormValue(form, "command", command);
  setFormValue(form, "FORM_NAME", nextForm);
  setFormValue(form, "actionType", actionType);
  form.submit();
  return false;
}

// OK (PROCESS) or Cancel (SCREEN) of the shuttle reorder page.
function reOrderListSubmit(formName, actionType)
{
  var form = _form(formName);
  setFormValue(form, "actionType", actionType);
  form.submit();
  return false;
}

// OK of the revoke confirmation: the reason chosen on the details form goes with the revoke form.
function confirmRevokeSubmit(okFormName, detailsFormName)
{
  var form = _form(okFormName);
  var reason = _value(_form(detailsFormName), "CRLReason");
  if (reason != null)
    setFormValue(form, "CRLReason", reason);
  form.submit();
  return false;
}

// Reject of a pending request.
function setRequestType(formName, action, requestType, requestSubType)
{
  var form = _form(formName);
  setFormValue(form, "ACTION_TYPE", action);
  setFormValue(form, "requestType", requestType);
  setFormValue(form, "requestSubType", requestSubType);
  form.submit();
  return false;
}

// ---- search bars ---------------------------------------------------------------------------

function searchBarChanged(formName)
{
  var form = _form(formName);
  var on = _field(form, "SEARCH_ON");
  if (_value(form, "SEARCH_FOR") == "CERT" && on && on.value == "ALL_PENDING_REQUESTS")
    on.value = "ID";
  if (on && on.value == "ALL_PENDING_REQUESTS")
    _field(form, "SEARCH_VALUE").value = "";
}

function searchSubmit(formName)
{
  var form = _form(formName);
  var searchFor = _value(form, "SEARCH_FOR");
  var on = _value(form, "SEARCH_ON");
  var value = _value(form, "SEARCH_VALUE");
  var names = ["serialNo", "certificateRequestID", "requestorID", "certificateRequestDN",
               "certificateRequestStatus"];
  for (var i = 0; i < names.length; i++)
    setFormValue(form, names[i], "");
  if (on == "ALL_PENDING_REQUESTS")
  {
    if (!isNull(value))
      return _fail(form, "SEARCH_VALUE", "js_search_val_not_req");
    setFormValue(form, "certificateRequestStatus", "1");
  }
  else if (isNull(value))
    return _fail(form, "SEARCH_VALUE", "js_searchval_blank");
  else if (on == "ID")
  {
    if (!_isInteger(value))
      return _fail(form, "SEARCH_VALUE", "js_id_number");
    setFormValue(form, (searchFor == "CERT") ? "serialNo" : "certificateRequestID", value);
  }
  else  // a common name: certificates and requests whose DN holds it
    setFormValue(form, (searchFor == "CERT") ? "requestorID" : "certificateRequestDN", "CN=" + value);
  setFormValue(form, "requestType", "retrieval");
  setFormValue(form, "requestSubType", (searchFor != "CERT") ? "getCertificateRequest"
                                       : (on == "ID") ? "getCertificate" : "getCertificates");
  form.submit();
  return false;
}

function searchLogBarChanged(formName)
{
  _field(_form(formName), "SEARCH_VALUE").value = "";
}

function searchLogSubmit(formName)
{
  var form = _form(formName);
  var value = _value(form, "SEARCH_VALUE");
  if (isNull(value))
    return _fail(form, "SEARCH_VALUE", "js_searchval_blank");
  setFormValue(form, "searchOn", _value(form, "SEARCH_ON"));
  setFormValue(form, "searchVal", value);
  form.submit();
  return false;
}

// ---- help ----------------------------------------------------------------------------------

function showHelp(url)
{
  window.open(url, "OCAHelp", "width=700,height=550,resizable=yes,scrollbars=yes");
}

// ---- dates and validity (pattern from the form's dateFormat field, e.g. "M/d/yy") -------------

function _parseDate(text, pattern)
{
  var parts = String(text).match(/\d+/g);
  var order = pattern.match(/y+|M+|d+/g);
  if (!parts || !order || parts.length != order.length)
    return null;
  var y = 0, m = 0, d = 0;
  for (var i = 0; i < order.length; i++)
  {
    var n = parseInt(parts[i], 10);
    if (order[i].charAt(0) == "y")
      y = (parts[i].length <= 2) ? 2000 + n : n;
    else if (order[i].charAt(0) == "M")
      m = n;
    else
      d = n;
  }
  var date = new Date(y, m - 1, d);
  return (date.getMonth() == m - 1 && date.getDate() == d) ? date : null;
}

function _formatDate(date, pattern)
{
  return pattern.replace(/y+|M+|d+/g, function(token)
  {
    var c = token.charAt(0);
    var n = (c == "y") ? date.getFullYear() : (c == "M") ? date.getMonth() + 1 : date.getDate();
    var s = String(n);
    if (c == "y" && token.length <= 2)
      return s.substring(s.length - 2);
    while (s.length < token.length)
      s = "0" + s;
    return s;
  });
}

function _pattern(form)
{
  var p = _value(form, "dateFormat");
  return isNull(p) ? "M/d/yy" : p;
}

// The validity (days) must be a positive number.
function validateValue(formName)
{
  var form = _form(formName);
  if (!_checkInteger(form, "validity", "js_validity_number", 1))
    return false;
  changeEndDate(formName);
  return true;
}

// The end date follows the begin date by the validity.
function changeEndDate(formName)
{
  var form = _form(formName);
  var begin = _field(form, "beginDate");
  var end = _field(form, "endDate");
  var validity = _value(form, "validity");
  if (!begin || !end || !_isInteger(validity))
    return true;
  var date = _parseDate(begin.value, _pattern(form));
  if (date == null)
    return _fail(form, "beginDate", "js_invalid_begindate");
  date.setDate(date.getDate() + parseInt(validity, 10));
  end.value = _formatDate(date, _pattern(form));
  return true;
}

// The end date must follow the begin date; the validity becomes the days between them.
function checkDate(formName)
{
  var form = _form(formName);
  var begin = _field(form, "beginDate");
  var end = _field(form, "endDate");
  if (!begin || !end)
    return true;
  var from = _parseDate(begin.value, _pattern(form));
  if (from == null)
    return _fail(form, "beginDate", "js_invalid_notbefore");
  var to = _parseDate(end.value, _pattern(form));
  if (to == null || to <= from)
    return _fail(form, "endDate", "js_invalid_notafter");
  var validity = _field(form, "validity");
  if (validity)
    validity.value = Math.round((to - from) / 86400000);
  return true;
}

// Validity and dates of an approval or renewal. The fields are read from mainFormName; when the
// form to send is another one (the renewal's OK form), they are copied into it and it is sent
// here with its own ACTION_TYPE.
function validateValidity(formName, action, mainFormName)
{
  var form = _form(formName);
  var main = _form(mainFormName);
  if (isNull(_value(main, "validity")) && _field(main, "validity"))
    return _fail(main, "validity", "js_validity");
  if (!_checkInteger(main, "validity", "js_validity_number", 1) || !checkDate(mainFormName))
    return false;
  if (action == "OCAUIActionApproveSubmit")
  {
    setFormValue(form, "requestType", "enrollment");
    setFormValue(form, "requestSubType", "adminRequestType");
  }
  if (form === main)
  {
    setFormValue(form, "ACTION_TYPE", action);
    return true;
  }
  var names = ["validity", "beginDate", "endDate", "PathLength"];
  for (var i = 0; i < names.length; i++)
    if (_field(main, names[i]))
      setFormValue(form, names[i], _value(main, names[i]));
  form.submit();
  return false;
}

// ---- checks of the validateOCMForm bodies ----------------------------------------------------

// The chosen way to authenticate (radio FORM_NAME) picks the servlet the form goes to; the
// sign-on servlet reads the user's DN and lists the user's certificates.
function setUserAuthType(formName)
{
  var form = _form(formName);
  var type = _value(form, "FORM_NAME");
  form.action = (type == "FUCertSSLAuth") ? "/oca/sslRedirect"
              : (type == "FUCertSSOAuth") ? "/oca/ssoInitServlet" : "/oca/anonServlet";
  return true;
}

// Checks the name fields and joins them into the subject DN posted as requestorID.
function validateDN(formName)
{
  var form = _form(formName);
  if (!_checkRequired(form, "CN", "js_common_name")
      || !_checkRequired(form, "O", "js_org_name")
      || !_checkEmail(form, "EMAIL", "js_emailid_length", "js_emailid_format"))
    return false;
  var parts = [["CN", "CN"], ["Email", "EMAIL"], ["OU", "OU"], ["O", "O"], ["L", "L"],
               ["ST", "ST"], ["C", "C"]];
  var dn = [];
  for (var i = 0; i < parts.length; i++)
  {
    var v = _value(form, parts[i][1]);
    if (!isNull(v))
      dn.push(parts[i][0] + "=" + String(v).replace(/^\s+|\s+$/g, "").replace(/([,+=\\"<>;])/g, "\\$1"));
  }
  if (_field(form, "requestorID") && _field(form, "CN"))
    _field(form, "requestorID").value = dn.join(",");
  return true;
}

function validateAdvancedDN(formName)
{
  return _checkRequired(_form(formName), "requestorID", "js_advanced_dn");
}

function validateEmail(formName)
{
  return _checkEmail(_form(formName), "EMAIL", "js_email_length", "js_email_address");
}

function validateContactInfo(formName)
{
  var form = _form(formName);
  if (!_checkRequired(form, "requestorName", "js_name"))
    return false;
  var email = _field(form, "requestorEmail");
  var phone = _field(form, "requestorPhone");
  if (email && phone && isNull(email.value) && isNull(phone.value))
    return _fail(form, "requestorEmail", "js_emailid_phone");
  return _checkEmail(form, "requestorEmail", "js_emailid_length", "js_emailid_format");
}

function validatePKCS10(formName)
{
  return _checkRequired(_form(formName), "pkcs10Request", "js_pkcs10_req");
}

// Server and CA enrollment: the certificate type follows the page.
function assignCertType(formName)
{
  var form = _form(formName);
  var type = _field(form, "certType");
  if (type && isNull(type.value))
    type.value = (form.name == "FSCAEn") ? "ca" : "server";
  return true;
}

function validatePathLength(formName)
{
  return _checkInteger(_form(formName), "PathLength", "js_pathlen_number", 0);
}

function validateAdminPassword(formName)
{
  return _checkRequired(_form(formName), "adminPasswd", "js_password");
}

function validateAdvancedSearch(formName)
{
  var form = _form(formName);
  if (!_checkInteger(form, "fromSerialNo", "js_lsrlnumber_integer", 0)
      || !_checkInteger(form, "toSerialNo", "js_hsrlnumber_integer", 0)
      || !_checkInteger(form, "certificateRequestID", "js_id_number", 0))
    return false;
  var from = _value(form, "fromSerialNo");
  var to = _value(form, "toSerialNo");
  if (!isNull(from) && !isNull(to) && parseInt(from, 10) > parseInt(to, 10))
    return _fail(form, "fromSerialNo", "js_lsrlnumber_rule");
  // the services read a certificate search's DN as requestorID, a request search's as
  // certificateRequestDN; the name fields are joined into the DN
  var forCert = (_value(form, "SEARCH_FOR") == "CERT");
  setFormValue(form, "requestSubType", forCert ? "getCertificates" : "getCertificateRequest");
  if (_field(form, "CN"))
  {
    var parts = [["CN", "CN"], ["Email", "EMAIL"], ["OU", "OU"], ["O", "O"], ["L", "L"], ["ST", "ST"], ["C", "C"]];
    var dn = [];
    for (var i = 0; i < parts.length; i++)
    {
      var v = _value(form, parts[i][1]);
      if (!isNull(v) && v != "XX")
        dn.push(parts[i][0] + "=" + v);
    }
    setFormValue(form, "requestorID", dn.join(","));
  }
  if (!forCert && _field(form, "requestorID"))
  {
    setFormValue(form, "certificateRequestDN", _value(form, "requestorID"));
    setFormValue(form, "requestorID", "");
  }
  return true;
}

function validateUpdateCRL(formName)
{
  var form = _form(formName);
  return _checkRequired(form, "crlValidity", "js_crlvalidity")
      && _checkInteger(form, "crlValidity", "js_crlvalidity_number", 1);
}

// ---- configuration pages (onsubmit: check, then send) --------------------------------------

function validateGeneralConfig(formName)
{
  var form = _form(formName);
  if (_checkRequired(form, "DBPoolSize", "js_pool_size")
      && _checkInteger(form, "DBPoolSize", "js_dbpool_number", 1)
      && _checkInteger(form, "crlValidity", "js_crlvalidity_number", 1)
      && _checkInteger(form, "validity", "js_validity_number", 1))
    form.submit();
  return false;
}

// The interval of a timer task: prefix + Day (typed; dayKey when blank, numberKey when no whole
// number), Hour and Min (invalidKey), and while the task's box is ticked at least one part above
// zero (requiredKey). The servlet parses all three parts whether the task is ticked or not.
function _checkInterval(form, prefix, dayKey, numberKey, invalidKey, requiredKey, task)
{
  if (!_checkRequired(form, prefix + "Day", dayKey)
      || !_checkInteger(form, prefix + "Day", numberKey, 0))
    return false;
  var total = 0, parts = ["Day", "Hour", "Min"];
  for (var i = 0; i < parts.length; i++)
  {
    if (!_checkInteger(form, prefix + parts[i], invalidKey, 0))
      return false;
    total += parseInt(_value(form, prefix + parts[i]) || "0", 10);
  }
  if (_value(form, task) != null && total == 0)
    return _fail(form, prefix + "Day", requiredKey);
  return true;
}

function validateNotifyConfig(formName)
{
  var form = _form(formName);
  if (!_checkInterval(form, "alertInterval", "js_alertInterval_invalid", "js_alertInterval_invalid",
          "js_alertInterval_invalid", "js_alertInterval_required", "EnbPending")
      || !_checkInterval(form, "AutoGenInterval", "js_crl_autogen", "js_crlinterval_number",
          "js_crlAutoGen_invalid", "js_crlAutoGen_required", "EnableAutoGen")
      || (_value(form, "EnableAutoGen") != null
          && !_checkRequired(form, "AutoGenValidity", "js_crl_autogen_validity"))
      || !_checkInteger(form, "AutoGenValidity", "js_crlautovalidity_number", 1)
      || !_checkInterval(form, "SyncLDAPInterval", "js_syncDirTask_invalid", "js_syncTaskInterval_number",
          "js_syncDirTask_invalid", "js_syncDirTask_required", "SyncLDAPTask"))
    return false;
  if (_checkRequired(form, "SMTPHost", "js_smtp_host")
      && _checkEmail(form, "MailID", "js_senderemail_length", "js_senderemail_format")
      && _checkEmail(form, "AdminMailID", "js_adminemail_length", "js_adminemail_format")
      && _checkInteger(form, "QueueSize", "js_queue_number", 1))
    form.submit();
  return false;
}

function validateCustomPolicy(formName)
{
  var form = _form(formName);
  if (_checkRequired(form, "policyName", "js_policy_name")
      && _checkRequired(form, "policyDesc", "js_policy_desc")
      && _checkRequired(form, "policyClass", "js_policy_class"))
    form.submit();
  return false;
}
