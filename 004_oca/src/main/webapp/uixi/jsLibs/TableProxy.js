// Stand-in for the UI framework's table script: the client side of the page beans. It reads the
// selected row of a table, pages a table, reorders a shuttle list and checks a form before a submit
// button sends it.

// A table inside form formName; its controls post as "table:name:row".
function TableProxy(tableName, formName)
{
  this.tableName = tableName;
  this.form = document.forms[formName];
}

// The 0-based index of the checked row, or -1.
TableProxy.prototype.getSelectedRow = function()
{
  var radios = this.form.elements[this.tableName + ":selected"];
  if (!radios)
    return -1;
  if (radios.length === undefined)
    return radios.checked ? parseInt(radios.value, 10) : -1;
  for (var i = 0; i < radios.length; i++)
    if (radios[i].checked)
      return parseInt(radios[i].value, 10);
  return -1;
};

// The value of control name in row (the selected row when row is omitted), or null.
TableProxy.prototype.getValue = function(name, row)
{
  if (row === undefined)
    row = this.getSelectedRow();
  var field = this.form.elements[this.tableName + ":" + name + ":" + row];
  return field ? field.value : null;
};

// Sets a field of form, adding it as a hidden field when the form has none of that name.
function setFormValue(form, name, value)
{
  var field = form.elements[name];
  if (!field)
  {
    field = document.createElement("input");
    field.type = "hidden";
    field.name = name;
    form.appendChild(field);
  }
  if (field.length !== undefined && field.tagName === undefined)
    field = field[0];
  field.value = value;
}

// Previous/Next of a table: resubmits the table's form showing rows from value on.
function tableGoto(formName, tableName, value, size)
{
  var form = document.forms[formName];
  setFormValue(form, "event", "goto");
  setFormValue(form, "source", tableName);
  setFormValue(form, "value", value);
  setFormValue(form, "size", size);
  form.submit();
  return false;
}

// Moves the selected option of shuttle name up (-1) or down (1) and keeps
// "name:leading:items" in step with the list order.
function shuttleMove(name, direction)
{
  var list = document.getElementById(name).getElementsByTagName("select")[0];
  var i = list.selectedIndex;
  var j = i + direction;
  if (i < 0 || j < 0 || j >= list.options.length)
    return;
  var option = list.options[i];
  list.removeChild(option);
  list.insertBefore(option, list.options[j] || null);
  var values = [];
  for (var k = 0; k < list.options.length; k++)
    values.push(list.options[k].value);
  document.getElementById(name + ":leading:items").value = values.join(";");
}

// A submit button with no script of its own: the page's validateOCMForm, when it has one,
// must pass before the form is sent.
function _uixSubmit(formName)
{
  return (typeof validateOCMForm != "function") || validateOCMForm(formName);
}
