package oracle.security.oca.screens;

import com.ixvetro.cert.CRLReason;
import com.ixvetro.cert.X500Name;

import java.io.IOException;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

import javax.servlet.Servlet;

import oracle.bali.share.nls.ArrayAvailableLocaleMapper;
import oracle.cabo.share.config.ApplicationConfiguration;
import oracle.cabo.share.config.ConfigurationImpl;
import oracle.cabo.style.CSSStyle;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.FormBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.form.SubmitButtonBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.ContentContainerBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.message.InlineMessageBean;
import oracle.cabo.ui.beans.message.MessageBoxBean;
import oracle.cabo.ui.beans.message.MessageCheckBoxBean;
import oracle.cabo.ui.beans.message.MessageChoiceBean;
import oracle.cabo.ui.beans.message.MessageRadioButtonBean;
import oracle.cabo.ui.beans.message.MessageStyledTextBean;
import oracle.cabo.ui.beans.message.MessageTextBean;
import oracle.cabo.ui.beans.message.MessageTextInputBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.nav.PageButtonBarBean;
import oracle.cabo.ui.html.HTMLWebBean;
import oracle.security.oca.context.OCMContext;
import oracle.security.oca.context.OCMTrace;
import oracle.security.oca.policy.OCMPolicyError;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.util.OCACountries;
import oracle.security.oca.util.OCMStrings;
import oracle.security.oca.util.OCMUtility;
import oracle.security.oca.xml.OCMXMLUtility;

/**
 * This Class defines methods that support the Oracle Certificate Management Java and JSP pages
 * and servlets.
 */

public class OCMPageUtils
{
  /**
   * This method displays a LinkBean.
   *
   * @param Text Text to be displayed
   * @param Destination Destination link
   */
  static public LinkBean createLinkBean(String Text, String Destination)
  {
    OCMTrace.entering("OCMPageUtils", "createLinkBean");
    LinkBean link = new LinkBean(Text, Destination);

    OCMTrace.exiting("OCMPageUtils","createLinkBean");
    return link;
  }

  /**
   * This Method displays a TextNode.
   *
   * @return    A new TextNode containing the string that describes the Copyright statement.
   */
  public static TextNode getCopyRight()
  {
    TextNode text = null;

    String[] params = new String[1];
    params[0]      = "2004";
    text      = new TextNode(OCMStrings.getString("OCAUICopyright", params));

    return text;
  }


  /**
   * This Method displays a new RowLayoutBean.
   *
   * @return    A new RowLayoutBean.
   */
  public static RowLayoutBean addTopMargin()
  {
    OCMTrace.entering("OCMPageUtils", "addTopMargin");
    RowLayoutBean row = new RowLayoutBean();
    row.addIndexedChild(new SpacerBean(10,20));

    OCMTrace.exiting("OCMPageUtils", "addTopMargin");
    return row;
  }

  /**
   * This Method displays a new RowLayoutBean with a 10px spacer.
   *
   * @return   A new Row Layout Bean
   */
  public static RowLayoutBean getItemVerticalSpacer()
  {
    OCMTrace.entering("OCMPageUtils", "getItemVerticalSpacer");
    SpacerBean spacer = new SpacerBean(10,10);
    RowLayoutBean row = new RowLayoutBean();
    row.addIndexedChild(spacer);

    OCMTrace.exiting("OCMPageUtils", "getItemVerticalSpacer");
    return row;
  }


  /**
   * This method displays a 5px spacer.
   *
   * @return   A new CellFormatBean.
   */
  public static CellFormatBean getItemHorizantalSpacer()
  {
    return getCellFormat(null, new SpacerBean(5,5));
  }


  /**
   * This Method displays 82px spacer.
   *
   * @return    A 82px spacer.
   */
  public static CellFormatBean getLeftMarginSpacer()
  {
    return getCellFormat(null, new SpacerBean(82,5));
  }


  /**
   * This Method displays a new RowLayoutBean containing a MessageCheckBoxBean.
   *
   * @param Name         Naming of the MessageCheckBoxBean.
   * @param Value        Value assigned to the MessageCheckBoxBean.
   * @param Text         Display Text for the MessageCheckBoxBean.
   * @param TipText      Tool Tip explaining the usage of the MessageCheckBoxBean.
   * @param IsDefChecked Used to determine if the the MessageCheckBoxBean is checked.
   *
   */
  public static RowLayoutBean addMessageCheckBoxBean(String Name, String Value, String Text,
                                              String TipText, boolean IsDefChecked )
  {
    return addMessageCheckBoxBean(Name, Value, Text, TipText, null, IsDefChecked);
  }

  public static RowLayoutBean addMessageCheckBoxBean(String Name, String Value, String Text,
                                              String TipText, String[] args, boolean IsDefChecked )
  {
    OCMTrace.entering("OCMPageUtils", "addMessageCheckBoxBean");
    RowLayoutBean row = new RowLayoutBean();

    MessageCheckBoxBean message = new MessageCheckBoxBean();
    message.setName(Name);
    message.setValue(Value);
    message.setText(OCMStrings.getString(Text));

    if(TipText != null)
    {
      message.setTip(OCMStrings.getString(TipText, args));
    }

    message.setChecked(IsDefChecked);

    // Two 1x2 spacer cells shift the check box two columns to the right, so it lines up with
    // inputs in rows that have label and spacer cells.
    row.addIndexedChild(getCellFormat("", new SpacerBean(1,2)));
    row.addIndexedChild(getCellFormat("", new SpacerBean(1,2)));
    row.addIndexedChild(getCellFormat("left", message));

    OCMTrace.exiting("OCMPageUtils", "addMessageCheckBoxBean");
    return row;
  }

  /**
   * This Method displays a new RowLayoutBean containing a RadioButtonBean.
   *
   * @param Name             Naming of the RadioButtonBean.
   * @param Value            Value assigned to the RadioButtonBean.
   * @param Text             Text used to identify the meaning of the RadioButtonBean.
   * @param TipText          Tool Tip explaining the usage of the RadioButtonBean.
   * @param IsDefSelected    Used to determine if the RadioButtonBean is selected.
   *
   */
  public static RowLayoutBean addRadioButtonBean(String Name, String Value, String Text,
                                                String TipText, boolean IsDefSelected)
  {
    OCMTrace.entering("OCMPageUtils", "addRadioButtonBean");
    RowLayoutBean row = new RowLayoutBean();

    MessageRadioButtonBean radio = new MessageRadioButtonBean();
    radio.setName(Name);
    radio.setValue(Value);
    radio.setText(Text);


    if(TipText != null)
    {
      radio.setTip(OCMStrings.getString(TipText));
    }

    if(IsDefSelected)
    {
      radio.setSelected(IsDefSelected);
    }

    row.addIndexedChild(getLeftMarginSpacer());
    row.addIndexedChild(getCellFormat("", new SpacerBean(1,2)));
    row.addIndexedChild(getCellFormat("", new SpacerBean(1,2)));
    row.addIndexedChild(getCellFormat("left", radio));

    OCMTrace.exiting("OCMPageUtils", "addRadioButtonBean");
    return row;
  }

  /**
   * This Method displays a new RowLayoutBean containing a RadioButtonBean.
   *
   * @param Name             Naming of the RadioButtonBean.
   * @param Value            Value assigned to the RadioButtonBean.
   * @param Text             Text used to identify the meaning of the RadioButtonBean.
   * @param IsDefSelected    Used to determine if the RadioButtonBean is selected.
   *
   */
  public static RowLayoutBean addRadioButtonBean(String Name, String Value,
                           String Text, boolean IsDefSelected)
  {
    OCMTrace.entering("OCMPageUtils", "addRadioButtonBean");
    RowLayoutBean row = new RowLayoutBean();

    MessageRadioButtonBean radio = new MessageRadioButtonBean();
    radio.setName(Name);
    radio.setValue(Value);
    radio.setText(Text);

    if(IsDefSelected)
    {
      radio.setSelected(IsDefSelected);
    }

    row.addIndexedChild(radio);

    OCMTrace.exiting("OCMPageUtils", "addRadioButtonBean");
    return row;
  }

  /**
   * This Method displays a new RowLayoutBean containing a RadioButtonBean.
   *
   * @param row              Passed in RowLayoutBean that will contain the RadioButtonBean.
   * @param Name             Naming of the RadioButtonBean.
   * @param Value            Value assigned to the RadioButtonBean.
   * @param Text             Text used to identify the meaning of the RadioButtonBean.
   * @param TipText          Tool Tip explaining the usage of the RadioButtonBean.
   * @param IsDefSelected    Used to determine if the RadioButtonBean is selected.
   *
   */
  public static RowLayoutBean addRadioButtonBean(RowLayoutBean row, String Name, String Value,
                                                 String Text, String TipText,
                                                 boolean IsDefSelected)
  {
    OCMTrace.entering("OCMPageUtils", "addRadioButtonBean");
    MessageRadioButtonBean radio = new MessageRadioButtonBean();
    radio.setName(Name);
    radio.setValue(Value);
    if(Text != null)
    {
      radio.setText(Text);
    }

    if(TipText != null)
    {
      radio.setTip(OCMStrings.getString(TipText));
    }

    if(IsDefSelected)
    {
      radio.setSelected(IsDefSelected);
    }

    // Two 5px spacers are added before the radio button, so repeated calls on the same row leave a
    // gap between buttons.
    row.addIndexedChild(getItemHorizantalSpacer());
    row.addIndexedChild(getItemHorizantalSpacer());
    row.addIndexedChild(getCellFormat("left", radio));

    OCMTrace.exiting("OCMPageUtils", "addRadioButtonBean");
    return row;
  }

  /**
   * This Method returns a PageButtonBarBean Object. The PageButtonBarBean object
   * contains a single SubmitButtonBean.
   *
   *
   * @param Text       Text corresponding to the Button.
   * @param Name       Name corresponding to the Submit Event.
   * @return           PageButtonBarBean Object with a single submit button.
   *
   */
  public static PageButtonBarBean addPageButtons(String Text, String Name)
  {
    OCMTrace.entering("OCMPageUtils", "addPageButtons");
    PageButtonBarBean row = new PageButtonBarBean();

    SubmitButtonBean button = new SubmitButtonBean(OCMStrings.getString(Text), Name);
    row.addIndexedChild(button);

    OCMTrace.exiting("OCMPageUtils", "addPageButtons");
    return row;
  }

  /**
   * This Method displays a new RowLayoutBean containing HeaderBean.
   *
   * @param Text          Text corresponding to the HeaderBean.
   */
  public static RowLayoutBean addHeaderBean(String Text)
  {
    OCMTrace.entering("OCMPageUtils", "addHeaderBean");
    RowLayoutBean row = new RowLayoutBean();

    HeaderBean header = new HeaderBean();
    header.setText(OCMStrings.getString(Text));
    row.addIndexedChild(header);

    OCMTrace.exiting("OCMPageUtils", "addHeaderBean");
    return row;
  }

  /**
   * This Method creates a CellformatBean.
   *
   * @param Align   The alignment of the Format Bean.
   * @param ChildBean A UINode object.
   * @return CellFormatBean Object.
   */
  public static CellFormatBean getCellFormat(String Align, UINode ChildBean)
  {
    OCMTrace.entering("OCMPageUtils", "getCellFormat");
    CellFormatBean format = new CellFormatBean();

    // The cell format becomes the parent node of the passed in bean
    format.addIndexedChild(ChildBean);

    // Every cell built here turns off wrapping, so labels stay on one line. A null alignment
    // leaves the bean's default.
    format.setWrappingDisabled(true);

    if(Align != null)
    {
      format.setHAlign(Align);
    }

    OCMTrace.exiting("OCMPageUtils", "getCellFormat");
    return format;
  }

  /**
   * This Method displays a new RowLayoutBean and includes a MessageStyledText followed
   * by a MessageTextInput Field.
   *
   * @param FormValueName  Variable Name where the text fields value is to be stored.
   * @param TextName       Text corresponding used to described the MessageTextInput Field to follow.
   * @param settingValue   Default Value of the MessageTextInput Field.
   * @param columnSetting  The number of columns.
   * @param rowSetting     The number of rows.
   * @param secret         A secret field.
   * @param required       A required field.
   * @param disabled       A disabled field.
   * @param TipText        Explanation to the text field's usage.
   */
  public static RowLayoutBean addTextItemBean( String formValueName, String textName,
                                            String settingName, String settingValue,
                                            int columnSetting, int rowSetting,
                                            boolean secret, boolean required,
                                            boolean disabled, String TipText)
  {
    // Defaults: left margin and spacer on, no length limit, and no trailing tip.
    return addTextItemBean( formValueName, textName, settingName, settingValue,
                            columnSetting, rowSetting, secret, required, disabled,
                            TipText, true, true,
                            0, null);
  }

  public static RowLayoutBean addTextItemBean( String formValueName, String textName,
                                            String settingName, String settingValue,
                                            int columnSetting, int rowSetting,
                                            boolean secret, boolean required,
                                            boolean disabled, String TipText,
                                            boolean margin, boolean horizontalSpacer,
                                            int maxLength, String TipText2)
  {
    OCMTrace.entering("OCMPageUtils", "addTextItemBean");

    // The row count is kept at 1 or more before it is passed to the input field.
    if(rowSetting < 1)
    {
      rowSetting = 1;
    }

    RowLayoutBean row    = new RowLayoutBean();
    String text     = OCMStrings.getString(textName);
    MessageStyledTextBean htmlText = new MessageStyledTextBean(formValueName);

    htmlText.setText(text);

    if(required)
    {
      htmlText.setRequired("yes");
    }

    MessageTextInputBean htmlTextConsole = new MessageTextInputBean(settingName);
    htmlTextConsole.setColumns(columnSetting);
    htmlTextConsole.setText(settingValue);
    htmlTextConsole.setRows(rowSetting);
    htmlTextConsole.setSecret(secret);
    htmlTextConsole.setShortDesc(text);

    // A maxLength of 0 means no limit, and setMaximumLength is not called.
    if(maxLength != 0)
    {
      htmlTextConsole.setMaximumLength(maxLength);
    }

    if(disabled)
    {
      htmlTextConsole.setDisabled(true);
    }

    if(TipText != null)
    {
      htmlTextConsole.setTip(OCMStrings.getString(TipText));
    }

    // The children are added in this order to form the columns: the optional 82px margin, the
    // right-aligned label, the optional spacer, the left-aligned input, and the optional trailing
    // tip.
    if(margin == true)
      row.addIndexedChild(getLeftMarginSpacer());

    row.addIndexedChild(getCellFormat("right", htmlText));

    if(horizontalSpacer)
    {
      row.addIndexedChild(getItemHorizantalSpacer());
    }

    row.addIndexedChild(getCellFormat("left", htmlTextConsole));

    if(TipText2 != null)
    {
      // The tip key serves both as the bean name and as the message key, so it must be a valid
      // key.
      MessageStyledTextBean htmlText2 = new MessageStyledTextBean(TipText2);
      htmlText2.setText(OCMStrings.getString(TipText2));
      row.addIndexedChild(getCellFormat("left", htmlText2));
    }

    OCMTrace.exiting("OCMPageUtils", "addTextItemBean");
    return row;
  }

  /**
   * This Method displays a new RowLayoutBean and includes a MessageStyledText followed
   * by a MessageTextInput Field, which is passed in.
   *
   * @param row            The passed in RowLayoutBean to add the new rows
   * @param formValueName  Variable Name where the text fields value is to be stored.
   * @param textName       Text corresponding used to described the MessageTextInput Field to follow.
   * @param settingValue   Default Value of the MessageTextInput Field.
   * @param columnSetting  The number of columns.
   * @param rowSetting     The number of rows.
   * @param secret         A secret field.
   * @param required       A required field.
   * @param disabled       A disabled field.
   * @param TipText        Explanation to the text field's usage.
   */
  public static RowLayoutBean addTextItemBean( RowLayoutBean row,
                                            String formValueName, String textName,
                                            String settingName, String settingValue,
                                            int columnSetting, int rowSetting,
                                            boolean secret, boolean required,
                                            boolean disabled, boolean horizontalSpacer, String TipText)
  {
    OCMTrace.entering("OCMPageUtils", "addTextItemBean");

    if(rowSetting < 1)
    {
      rowSetting = 1;
    }

    String text     = OCMStrings.getString(textName);
    MessageStyledTextBean htmlText = new MessageStyledTextBean(formValueName);
    htmlText.setText(text);

    if(required)
    {
      htmlText.setRequired("yes");
    }

    MessageTextInputBean htmlTextConsole = new MessageTextInputBean(settingName);
    htmlTextConsole.setColumns(columnSetting);
    htmlTextConsole.setText(settingValue);
    htmlTextConsole.setRows(rowSetting);
    htmlTextConsole.setSecret(secret);
    htmlTextConsole.setShortDesc(text);

    if(disabled)
    {
      htmlTextConsole.setDisabled(true);
    }

    if(TipText != null)
    {
      htmlTextConsole.setTip(OCMStrings.getString(TipText));
    }

    // getCellFormat already turns off wrapping, so this repeat has no further effect.
    CellFormatBean bFormat = getCellFormat("right", htmlText);
    bFormat.setWrappingDisabled(true);
    row.addIndexedChild(bFormat);

    if(horizontalSpacer)
    {
      row.addIndexedChild(getItemHorizantalSpacer());
    }

    row.addIndexedChild(getCellFormat("left", htmlTextConsole));

    OCMTrace.exiting("OCMPageUtils", "addTextItemBean");
    return row;
  }

  /**
   * This Method displays a new RowLayoutBean and includes a MessageStyledText followed
   * by a MessageTextInput Field.
   *
   * @param FormValueName  Variable Name where the text fields value is to be stored.
   * @param TextName       Text corresponding used to described the MessageTextInput Field to follow.
   * @param settingValue   Default Value of the MessageTextInput Field.
   * @param columnSetting  The number of columns.
   * @param rowSetting     The number of rows.
   * @param secret         A secret field.
   * @param required       A required field.
   * @param disabled       A disabled field.
   * @param maxLength      The maximum number of characters of the text input field
   * @param TipText        Explanation to the text field's usage.
   */
  public static RowLayoutBean addTextItemBean( String formValueName, String textName,
                                            String settingName, String settingValue,
                                            int columnSetting, int rowSetting,
                                            boolean secret, boolean required,
                                            boolean disabled, int maxLength, String TipText)
  {
    OCMTrace.entering("OCMPageUtils", "addTextItemBean");

    if(rowSetting < 1)
    {
      rowSetting = 1;
    }

    RowLayoutBean row   = new RowLayoutBean();
    String text     = OCMStrings.getString(textName);
    MessageStyledTextBean htmlText = new MessageStyledTextBean(formValueName);
    htmlText.setText(text);

    if(required)
    {
      htmlText.setRequired("yes");
    }

    MessageTextInputBean htmlTextConsole = new MessageTextInputBean(settingName);
    htmlTextConsole.setColumns(columnSetting);
    htmlTextConsole.setText(settingValue);
    htmlTextConsole.setRows(rowSetting);
    if(maxLength != 0)
    {
      htmlTextConsole.setMaximumLength(maxLength);
    }
    htmlTextConsole.setSecret(secret);
    htmlTextConsole.setShortDesc(text);

    if(disabled)
    {
      htmlTextConsole.setDisabled(true);
    }

    if(TipText != null)
    {
      htmlTextConsole.setTip(OCMStrings.getString(TipText));
    }

    row.addIndexedChild(getCellFormat("right", htmlText));
    row.addIndexedChild(getItemHorizantalSpacer());
    row.addIndexedChild(getCellFormat("left", htmlTextConsole));

    OCMTrace.exiting("OCMPageUtils", "addTextItemBean");
    return row;
  }

  /**
   * This Method displays a new RowLayoutBean and includes a MessageStyledText followed
   * by a MessageTextInput Field which is passed in.
   *
   * @param row            The passed in RowLayoutBean to add the new rows
   * @param formValueName  Variable Name where the text fields value is to be stored.
   * @param textName       Text corresponding used to described the MessageTextInput Field to follow.
   * @param settingValue   Default Value of the MessageTextInput Field.
   * @param columnSetting  The number of columns.
   * @param rowSetting     The number of rows.
   * @param secret         A secret field.
   * @param required       A required field.
   * @param disabled       A disabled field.
   * @param TipText        Explanation to the text field's usage.
   */
  public static RowLayoutBean addTextItemBean( RowLayoutBean row,
                                            String formValueName, String textName,
                                            String settingName, String settingValue,
                                            int columnSetting, int rowSetting,
                                            boolean secret, boolean required,
                                            boolean disabled, String TipText)
  {
    OCMTrace.entering("OCMPageUtils", "addTextItemBean");

    if(rowSetting < 1)
    {
      rowSetting = 1;
    }

    String text     = OCMStrings.getString(textName);
    MessageStyledTextBean htmlText = new MessageStyledTextBean(formValueName);
    htmlText.setText(text);

    if(required)
    {
      htmlText.setRequired("yes");
    }

    MessageTextInputBean htmlTextConsole = new MessageTextInputBean(settingName);
    htmlTextConsole.setColumns(columnSetting);
    htmlTextConsole.setText(settingValue);
    htmlTextConsole.setRows(rowSetting);
    htmlTextConsole.setSecret(secret);
    htmlTextConsole.setShortDesc(text);

    if(disabled)
    {
      htmlTextConsole.setDisabled(true);
    }

    if(TipText != null)
    {
      htmlTextConsole.setTip(OCMStrings.getString(TipText));
    }

    CellFormatBean bFormat = getCellFormat("right", htmlText);
    bFormat.setWrappingDisabled(true);
    row.addIndexedChild(bFormat);
    row.addIndexedChild(getCellFormat("left", htmlTextConsole));

    OCMTrace.exiting("OCMPageUtils", "addTextItemBean");
    return row;
  }

  public static TableLayoutBean getDNInformation(TableLayoutBean table, String simpleDN,
      String formName, String advDN,
      boolean advanced, boolean hideAdvancedLinkBean)
  {
    OCMTrace.entering("OCMPageUtils", "getDNInformation");
    OCMXMLUtility util = null;

    table.addIndexedChild(addTopMargin());
    RowLayoutBean row = null;

    if (hideAdvancedLinkBean)
    {
      // The header and the advanced link are added only when hideAdvancedLinkBean is true.
      // Otherwise row stays null and nothing is added before the fields.
      row = addHeaderBean("OCAUIHeadDNInfo");

      if (!advanced)
      {
        // The form name is appended to the link unencoded, so it has to be valid in a query string
        // as it stands.
        LinkBean link = createLinkBean(OCMStrings.getString("OCAUIAdvancedDN"), advDN + "?FORM_NAME=" + formName);
        row.addIndexedChild(getItemHorizantalSpacer());
        row.addIndexedChild(getItemHorizantalSpacer());
        row.addIndexedChild(getCellFormat("right", link));
      }
    }
    
    if ( row != null) table.addIndexedChild(row);

    if(advanced)
    {
      table.addIndexedChild(getItemVerticalSpacer());
      // The advanced mode shows one free-form DN text area of 4 rows, limited to 1800 characters,
      // in place of the separate CN, EMAIL, OU, O, L, ST and C fields.
      table.addIndexedChild(addTextItemBean("AdvDName", "OCAUIAdvancedDN", "requestorID",
                                            null, 60, 4, false, true, false, "OCAUITextDNAdvTip", true, true, 1800,null));
    }
    else
    {
      util = OCMContext.getXMLUtility();

      table.addIndexedChild(getItemVerticalSpacer());
      table.addIndexedChild(addTextItemBean("CNName", "OCAUserCN", "CN",
                                            null, 30, 1, false, true, false, null, true, true, 200, null));
      table.addIndexedChild(getItemVerticalSpacer());
      table.addIndexedChild(addTextItemBean("EIDName", "OCAUITextDNEmail", "EMAIL",
                                            null, 30, 1, false, false, false, null, true, true, 800, null));
      table.addIndexedChild(getItemVerticalSpacer());
      table.addIndexedChild(addTextItemBean("OUName", "OCAUITextDNOU", "OU",
                                            null, 30, 1, false, false, false, null, true, true, 200, null));
      /*
       * A configured base DN value of "*" is shown as an empty default value.
       */
      String domainName = util.getAdminConfigInformation("BASEDN-O");
      // util.getAdminConfigInformation must not return null here, or equals throws a
      // NullPointerException. This applies to each BASEDN key read below.
      if (domainName.equals("*"))
      {
        domainName = "";
      }

      table.addIndexedChild(getItemVerticalSpacer());
      table.addIndexedChild(addTextItemBean("OName", "OCAUITextDNO", "O",
                                            domainName, 30, 1, false, true, false, null, true, true, 200, null));

      domainName = util.getAdminConfigInformation("BASEDN-L");
      if (domainName.equals("*"))
      {
        domainName = "";
      }

      table.addIndexedChild(getItemVerticalSpacer());
      table.addIndexedChild(addTextItemBean("LName", "OCAUITextDNL", "L",
                                            domainName, 30, 1, false, false, false, null, true, true, 200, null));

      domainName = util.getAdminConfigInformation("BASEDN-ST");
      if (domainName.equals("*"))
      {
        domainName = "";
      }
      
      table.addIndexedChild(getItemVerticalSpacer());
      table.addIndexedChild(addTextItemBean("STName", "OCAUITextDNST", "ST",
                                            domainName, 30, 1, false, false,
                                            false, null, true, true, 200, null));

      /*
       * A configured country of "*" preselects no configured country.
       */
      domainName = util.getAdminConfigInformation("BASEDN-C");
      if (domainName.equals("*"))
      {
        domainName = "";
      }

      // An empty code matches no country, so nothing is preselected, whereas a null code would
      // select the default country.
      MessageChoiceBean country = getCountryList(domainName);
      table.addIndexedChild(getItemVerticalSpacer());
      table.addIndexedChild(addChoiceBean("CName", "OCAUITextDNC", "C",
                                          country));
   }
    OCMTrace.exiting("OCMPageUtils", "getDNInformation");
    return table;
  }

  public static TableLayoutBean getContactInformation(TableLayoutBean table)
  {
    OCMTrace.entering("OCMPageUtils", "getContactInformation");

    table.addIndexedChild(addTopMargin());
    table.addIndexedChild(addHeaderBean("OCAUIHeadContactInfo"));
    table.addIndexedChild(getItemVerticalSpacer());

    table.addIndexedChild(addTextItemBean("NameText", "OCAUIPolName",
                                            "requestorName", null, 30, 1, false, true, false, null, true, true, 200, null));

    table.addIndexedChild(getItemVerticalSpacer());
    table.addIndexedChild(addTextItemBean("EMailText", "OCAUITextContactMail",
                                            "requestorEmail", null, 30, 1, false, true, false, "OCAUITipContactMailPhone", true, true, 800, null));

    table.addIndexedChild(getItemVerticalSpacer());
    table.addIndexedChild(addTextItemBean("PhoneText", "OCAUITextContactPhNum",
                                            "requestorPhone", null, 30, 1, false, true, false, null, true, true, 200, null));

    OCMTrace.exiting("OCMPageUtils", "getContactInformation");
    return table;
  }

  /**
   * This Method displays a new RowLayoutBean and An InlineMessageBean Object.
   *
   * @param Text          Text corresponding an InlineMessageBean object.
   */
  public static RowLayoutBean addInlineMessage(String Text)
  {
    OCMTrace.entering("OCMPageUtils", "addInlineMessage");
    RowLayoutBean row = new RowLayoutBean();

    InlineMessageBean message = new InlineMessageBean(OCMStrings.getString(Text));
    CellFormatBean bFormat = getCellFormat("left", message);
    bFormat.setWidth("50%");
    row.addIndexedChild(bFormat);

    OCMTrace.exiting("OCMPageUtils", "addInlineMessage");
    return row;
  }

  /**
   * Get HTMLWebBean for displaying Key Size for Sun Provider
   *
   * @param Name    Value name to be stored
   * @param Text    Dispaly Text for Key Size
   * @return        RowLayoutBean
   */
  public static RowLayoutBean getKeySize(String Name, String Text)
  {
    OCMTrace.entering("OCMPageUtils", "getKeySize");
    // Emits a raw KEYGEN element. Its field name, subjectKeyGenInfo, is the parameter that
    // receives the generated key.
    HTMLWebBean select = new HTMLWebBean("KEYGEN");

    select.setAttributeValue(AttributeKey.getAttributeKey("NAME"), "subjectKeyGenInfo");

    MessageStyledTextBean message = new MessageStyledTextBean();
    message.setTip(OCMStrings.getString("OCAUITipCertKeySize"));
    select.addIndexedChild(message);
    RowLayoutBean row = new RowLayoutBean();

    StyledTextBean text = new StyledTextBean(Name);
    text.setText(OCMStrings.getString(Text));

    row.addIndexedChild(getLeftMarginSpacer());
    row.addIndexedChild(getCellFormat("right", text));
    row.addIndexedChild(getItemHorizantalSpacer());
    row.addIndexedChild(getCellFormat("left", select));

    OCMTrace.exiting("OCMPageUtils", "getKeySize");
    return row;
  }

  /**
   * This method creates a MessageChoiceBean for certificate usage.
   *
   * @param value       This value is used to determine if the Code Sign option is included.
   * @param isCA        This value is used to determine if the Cert Sign option is included.
   * @param sslText     Value of the SSL option, which is selected by default.
   * @return            A MessageChoiceBean object for Certificate usages.
   */
  public static MessageChoiceBean getCertificateUsages(boolean value, boolean isCA, String sslText)
  {
    OCMTrace.entering("OCMPageUtils", "getCertificateUsages");
    String sslUsage          = OCMStrings.getString("OCAUICertUsageSSL");
    String clientUsage       = OCMStrings.getString("OCAUICertUsageSMIMESign");
    String codeSignUsage     = OCMStrings.getString("OCAUICertUsageCodeSign");
    String caSignUsage       = OCMStrings.getString("OCAUICertUsageCASign");

    MessageChoiceBean choice = new MessageChoiceBean();

    // The SSL option is always added and preselected. Its submitted value is whatever sslText the
    // caller passes.
    OptionBean ssl = new OptionBean(sslUsage, sslText, true);
    OptionBean client = new OptionBean(clientUsage, "SMIMESigning");

    choice.addOption(ssl);
    choice.addOption(client);
    if(value)
    {
      OptionBean codeSign = new OptionBean(codeSignUsage, "codeSigning");
      choice.addOption(codeSign);
    }

    if(isCA)
    {
      OptionBean CA = new OptionBean(caSignUsage, "certSigning");
      choice.addOption(CA);
    }

    OCMTrace.entering("OCMPageUtils", "getCertificateUsages");
    return choice;
  }


  /**
   * This method creates a MessageChoiceBean for trace level.
   *
   * @return       A MessageChoiceBean object for trace levels
   */
  public static MessageChoiceBean getTraceLevels(String traceLevel)
  {
    OCMTrace.entering("OCMPageUtils", "getCertificateUsages");
    String[] levels = { OCMStrings.getString("OCA_LOG_ALL"),
                        OCMStrings.getString("OCA_LOG_ADMIN"),
                        OCMStrings.getString("OCA_LOG_USER"),
                        OCMStrings.getString("OCA_LOG_INFO") };

    MessageChoiceBean choice = new MessageChoiceBean();

    for(int i = 0; i < levels.length; i++)
    {
      OptionBean level = new OptionBean(levels[i], levels[i]);
      // With no trace level given, the first level is selected. Otherwise an option is selected
      // only when its localized label matches traceLevel exactly, because the label is also used
      // as the value.
      if(traceLevel == null)
      {
        // ALL is selected by default
        if(levels[i].equals(levels[0]))
        {
          level.setSelected(true);
        }
      }
      else if(levels[i].equals(traceLevel))
      {
        level.setSelected(true);
      }
      choice.addOption(level);
    }

    OCMTrace.entering("OCMPageUtils", "getTraceLevels");
    return choice;
  }


  /**
   * This method creates a RowLayoutBean containing a labelled MessageChoiceBean.
   *
   * @param Name         Value Name for the label
   * @param Text         Text to be displayed for the Choice Bean
   * @param Choice       Name given to the Choice Bean
   * @param messageBean  The Object to be added to the RowLayoutBean
   * @return             A RowLayoutBean object containing the Choice Bean.
   */
  public static RowLayoutBean addChoiceBean(String Name, String Text, String Choice, MessageChoiceBean messageBean)
  {
    return addChoiceBean(Name, Text, Choice, true, messageBean);
  }

  public static RowLayoutBean addChoiceBean(String Name, String Text, String Choice, boolean leftMargin, MessageChoiceBean messageBean)
  {
    OCMTrace.entering("OCMPageUtils", "addChoiceBean");
    RowLayoutBean row = new RowLayoutBean();

    MessageStyledTextBean message = new MessageStyledTextBean(Name);
    message.setText(OCMStrings.getString(Text));

    messageBean.setName(Choice);
    messageBean.setShortDesc(OCMStrings.getString(Text));
    if(leftMargin)
    {
      row.addIndexedChild(getLeftMarginSpacer());
    }

    row.addIndexedChild(getCellFormat("right", message));
    row.addIndexedChild(getItemHorizantalSpacer());
    row.addIndexedChild(getCellFormat("left", messageBean));

    OCMTrace.exiting("OCMPageUtils", "addChoiceBean");
    return row;
  }


  /**
   * This method creates a RowLayoutBean containing a MessageBoxBean.
   *
   * @param messageType    Error Message type.
   * @param message        Message to be displayed.
   * @param data           Array of strings to be displayed as additional details.
   * @return               A RowLayoutBean containing a MessageBoxBean.
   */
  public static RowLayoutBean getErrorMessage(String messageType, String message, String[] data)
  {
    return getErrorMessage(messageType, message, data, false);
  }

  /**
   * This method creates a RowLayoutBean containing a MessageBoxBean.
   *
   * @param messageType    Error Message type.
   * @param message        Message to be displayed.
   * @return               A RowLayoutBean containing a MessageBoxBean.
   */
  public static RowLayoutBean getErrorMessage(String messageType, String message)
  {
    return getErrorMessage(messageType, message, false);
  }

  /**
   * This method creates a RowLayoutBean containing a MessageBoxBean.
   *
   * @param messageType    Error Message type.
   * @param message        Message to be displayed.
   * @param data           Array of strings to be displayed as additional details.
   * @param margin         Flag to align the text box containing error messages
   * @return                A RowLayoutBean object with Error Messages.
   */
  public static RowLayoutBean getErrorMessage(String messageType, String message,
                                            String[] data, boolean margin)
  {
    OCMTrace.entering("OCMPageUtils", "getErrorMessage");
    RowLayoutBean row = new RowLayoutBean();

    MessageBoxBean messageBox = new MessageBoxBean();
    messageBox.setMessageType(messageType);
    messageBox.setMessage(message);
    // data must not be null, or a NullPointerException is thrown. Null entries in the array are
    // skipped, so they add no empty detail lines.
    int length = data.length;
    for(int i = 0; i < length; i++)
    {
      if(data[i] != null)
      {
        MessageTextBean textBean = new MessageTextBean();
        textBean.setMessage(data[i]);
        messageBox.addIndexedChild(textBean);
      }
    }

    if(margin)
    {
      row.addIndexedChild(getLeftMarginSpacer());
    }

    row.addIndexedChild(getCellFormat("left", messageBox));

    OCMTrace.exiting("OCMPageUtils", "getErrorMessage");
    return row;
  }

  /**
   * This method creates a RowLayoutBean containing a MessageBoxBean.
   *
   * @param messageType    Error Message type.
   * @param message        Message to be displayed.
   * @param margin         Flag to align the text box containing error messages.
   * @return               A RowLayoutBean containing a MessageBoxBean.
   */
  public static RowLayoutBean getErrorMessage(String messageType, String message, boolean margin)
  {
    OCMTrace.entering("OCMPageUtils", "getErrorMessage");
    RowLayoutBean row = new RowLayoutBean();

    MessageBoxBean messageBox = new MessageBoxBean();
    messageBox.setMessageType(messageType);
    messageBox.setMessage(message);
    if(margin)
    {
      row.addIndexedChild(getLeftMarginSpacer());
    }

    row.addIndexedChild(getCellFormat("left", messageBox));

    OCMTrace.exiting("OCMPageUtils", "getErrorMessage");
    return row;
  }

  /**
   * This method creates a RowLayoutBean made of two left margin spacers.
   *
   * @return               A RowLayoutBean object for horization line.
   */
  public static RowLayoutBean addHorizantalLine()
  {
    OCMTrace.entering("OCMPageUtils", "addHorizantalLine");
    RowLayoutBean row = new RowLayoutBean();

    row.addIndexedChild(getLeftMarginSpacer());
    row.addIndexedChild(getLeftMarginSpacer());
    OCMTrace.exiting("OCMPageUtils", "addHorizantalLine");
    return row;
  }

  /*
   * Maps the form name prefix to an authentication type and the servlet
   * the form is posted to. Returns {authType, destination}.
   */
  public static Object[] getFormDestination(String name)
  {
    OCMTrace.entering("OCMPageUtils", "getFormDestination");

    // Defaults, kept when no prefix matches.
    int authType = 1;

    String destination = "/oca/admin";


    // A null form name falls back to the same defaults as an unknown prefix: auth type 1 posted to
    // /oca/admin.
    if (name == null)
    {
      authType = 1;
      destination = "/oca/admin";
    }

    else if (name.startsWith("FUCertManAuth"))
    {
      authType = 2;
      destination = "/oca/anonServlet";
    }
    else if (name.startsWith("FUCertSSLAuth"))
    {
      authType = 2;
      destination = "/oca/authUserServlet";
    }

    else if (name.startsWith("FUCertSSOAuth"))
    {
      authType = 2;
      destination = "/oca/authUserServlet";
    }

    else if (name.startsWith("FUSrvCert"))
    {
      authType = 3;
      destination = "/oca/anonServlet";
    }

    else if (name.startsWith("FUSCACert"))
    {
      authType = 4;
      destination = "/oca/anonServlet";
    }

    else if (name.startsWith("FAInterf"))
    {
      authType = 3;
      destination = "/oca/authUserServlet";
    }

    Integer authTypeInteger = new Integer (authType);

    OCMTrace.exiting("OCMPageUtils", "getFormDestination");
    
    // The caller casts the elements back: index 0 is an Integer auth type and index 1 is a String
    // path.
    return new Object[] {authTypeInteger, destination};

  }

  /**
   * Get HTMLWebBean for displaying Key Size for MS IE
   *
   * @param Name    Value name to be stored
   * @param Text    Dispaly Text for Key Size
   * @return        RowLayoutBean
   */
  public static RowLayoutBean getKeySizeIE(String Name, String Text)
  {
    OCMTrace.entering("OCMPageUtils", "getKeySizeIE");
    // A raw SELECT element named OCMKeyCryptProvider. It is added with no options here.
    HTMLWebBean select = new HTMLWebBean("SELECT");
    select.setAttributeValue(AttributeKey.getAttributeKey("NAME"), "OCMKeyCryptProvider");

    RowLayoutBean row = new RowLayoutBean();

    MessageStyledTextBean message = new MessageStyledTextBean();
    message.setTip(OCMStrings.getString("OCAUITipCSPTip"));
    select.addIndexedChild(message);

    StyledTextBean text = new StyledTextBean(Name);
    text.setText(OCMStrings.getString(Text));

    row.addIndexedChild(getLeftMarginSpacer());
    row.addIndexedChild(getCellFormat("right", text));
    row.addIndexedChild(getItemHorizantalSpacer());
    row.addIndexedChild(getCellFormat("left", select));

    OCMTrace.exiting("OCMPageUtils", "getKeySizeIE");
    return row;
  }

  /**
   * This Method returns A new RowLayoutBean that contains a passed in TableLayoutBean.
   *
   * @param table  The TableLayoutBean to be added to the new RowLayoutBean.
   *
   * @return A new RowLayoutBean that now contains a passed in TableLayoutBean.
   *
   */
  public static RowLayoutBean getRowTableLayoutBean(TableLayoutBean table)
  {
    return getRowTableLayoutBean(table, false);
  }

  /**
   * This Method returns A new RowLayoutBean that contains a passed in TableLayoutBean.
   *
   * @param table  The TableLayoutBean to be added to the new RowLayoutBean.
   * @param margin Is a margin needed?
   *
   * @return A new RowLayoutBean that now contains a passed in TableLayoutBean.
   *
   */
  public static RowLayoutBean getRowTableLayoutBean(TableLayoutBean table, boolean margin)
  {
    RowLayoutBean rowContainer = new RowLayoutBean();
    if(margin)
    {
      rowContainer.addIndexedChild(getLeftMarginSpacer());
    }

    // The table is wrapped in a new table inside a row, so it can be nested as one row of an outer
    // layout.
    rowContainer.addIndexedChild(getCellFormat("right", table));

    TableLayoutBean top = new TableLayoutBean();
    top.addIndexedChild(rowContainer);

    RowLayoutBean row = new RowLayoutBean();
    row.addIndexedChild(top);

    return row;
  }

  /**
   * This method checks whether a browser is Internet Explorer or not
   *
   * @param req    OCMRequest Object
   * @return       true if the browser is MS IE otherwise, returns false
   */
  public static boolean isBrowserMSIE(OCMRequest req)
  {
    OCMTrace.entering("OCMPageUtils", "isBrowserMSIE");
    // A missing user-agent header counts as not MSIE. Matching is a case-sensitive search for
    // "MSIE" anywhere in the header.
    String userAgent = req.getHttpReq().getHeader("user-agent");
    if (userAgent == null || userAgent.indexOf("MSIE") == -1)
    {
      return false;
    }
    else
    {
      OCMTrace.exiting("OCMPageUtils", "isBrowserMSIE");
      return true;
    }
  }


  /**
   * This method checks whether a browser is Internet Explorer or not
   *
   * @param   userAgent      String Object
   * @return  true if the browser is MS IE otherwise, returns false
   */
  public static boolean isBrowserMSIE(String userAgent)
  {
    OCMTrace.entering("OCMPageUtils", "isBrowserMSIE");
    // Unlike the request overload, userAgent must not be null, or a NullPointerException is
    // thrown.
    if (userAgent.indexOf("MSIE") == -1)
    {
      return false;
    }
    else
    {
      OCMTrace.exiting("OCMPageUtils", "isBrowserMSIE");
      return true;
    }
  }





  /*
   * Get the combo box containing the Admin choices for search
   */

  public static MessageChoiceBean getSearchChoice(String searchFor)
  {
    OCMTrace.entering("OCMPageUtils", "getSearchShoice");
    MessageChoiceBean choice = new MessageChoiceBean("SEARCH_FOR");

    // A null searchFor throws a NullPointerException. ADMIN preselects certificate requests, and
    // every other value preselects certificates.
    if (searchFor.equals("ADMIN"))
    {
      choice.addOption(new OptionBean(OCMStrings.getString("OCAUserSearchCertificate"), "CERT"));

      choice.addOption(new OptionBean(OCMStrings.getString("OCAUserSearchCertReq"), "CERT_REQUEST", true));
    }
    else
    {
      choice.addOption(new OptionBean(OCMStrings.getString("OCAUserSearchCertificate"), "CERT", true));

      choice.addOption(new OptionBean(OCMStrings.getString("OCAUserSearchCertReq"), "CERT_REQUEST"));
    }
    OCMTrace.entering("OCMPageUtils", "getSearchShoice");
    return choice;
  }



  /**
   * This Method displays a ContentContainerBean.
   *
   * @return    A new ContentContainerBean containing the passed in text.
   */
  public static ContentContainerBean getContainerBean(String width, String background, String text)
  {
    OCMTrace.entering("OCMPageUtils", "getContainerBean");
    ContentContainerBean containerBean = new ContentContainerBean();

    // Sets the size of the ContentContainerBean
    containerBean.setWidth(width);
    containerBean.setBackground(background);

    // Retrieve text from the ResBundle based upon the passed in text.
    containerBean.setText(OCMStrings.getString(text));

    OCMTrace.entering("OCMPageUtils", "getContainerBean");
    return containerBean;
  }

  /*
   * Get the policy error string
   *
   */
  public static String getPolicyError(OCMRequest req)
  {
    OCMTrace.entering("OCMPageUtils", "getPolicyError");
    String policyError = null;
    Vector polMsgs = null;
    OCMPolicyError pError = null;

    // A policy result of 1 means no message is built, and null is returned. getPolicyErrorType
    // applies the same rule, so getPolicyErrorRow then shows nothing.
    if (req.getPolicyResult() == 1)
    {
      return policyError;
    }
    polMsgs = req.getPolicyMessages();
    if (polMsgs == null)
    {
      return policyError;
    }

    int len = polMsgs.size();
    if (len == 0)
    {
      return policyError;
    }

    String policyError2 = null;

    for (int i=0; i < len; i++)
    {
      pError = (OCMPolicyError)polMsgs.elementAt(i);
      policyError2 = pError.getPluginName() + " : " + pError.getErrorMessage();
      if (policyError == null)
      {
        policyError = policyError2;
      }
      else
      {
        // Messages are joined with no separator. For example, two plugin errors "A : x" and "B :
        // y" give "A : xB : y".
        policyError = policyError + policyError2;
      }
    }
    OCMTrace.entering("OCMPageUtils", "getPolicyError");
    return policyError;
  }

  /*
   * Get the policy error string category, i.e. ERROR or WARNING
   *
   */
  public static String getPolicyErrorType(OCMRequest req)
  {
    OCMTrace.entering("OCMPageUtils", "getPolicyErrorType");
    String policyErrorType = null;
    Vector polMsgs = null;
    OCMPolicyError pError = null;

    if (req.getPolicyResult() == 1)
    {
      return policyErrorType;
    }
    polMsgs = req.getPolicyMessages();
    if (polMsgs == null)
    {
      return policyErrorType;
    }

    int len = polMsgs.size();
    if (len == 0)
    {
      return policyErrorType;
    }

    // With at least one message present, the type is WARNING unless some message has type ERROR.
    // The loop stops at the first ERROR found, since the result can no longer change.
    String policyErrorType2 = "WARNING";

    for (int i=0; i < len; i++)
    {
      pError = (OCMPolicyError)polMsgs.elementAt(i);
      String errorType = pError.getErrorType();
      // A message whose error type is null throws a NullPointerException here.
      if (errorType.equals("ERROR"))
      {
        policyErrorType2 = errorType;
        break;
      }
    }
    OCMTrace.entering("OCMPageUtils", "getPolicyErrorType");
    return policyErrorType2;
  }


  /**
   * This method select policy type, i.e. error or warning
   * and return the corresponding warning strings.
   *
   * @return A RowLayoutBean with policy error string
   */

  public static RowLayoutBean getPolicyErrorRow(OCMRequest req)
  {
    OCMTrace.entering("OCMPageUtils", "getPolicyErrorRow");
    String errorType  = OCMPageUtils.getPolicyErrorType(req);
    RowLayoutBean row = null;
    String errorStr   = null;

    // A null type means the policy passed or there were no messages, so null is returned and
    // callers must be ready to receive no row.
    if (errorType != null)
    {
      errorStr = OCMPageUtils.getPolicyError(req);
      if (errorStr != null)
      {
        if (errorType.equals("ERROR"))
        {
          row = OCMPageUtils.getErrorMessage("error", errorStr);
        }
        else
        {
          row = OCMPageUtils.getErrorMessage("warning", errorStr);
        }
      }
    }
    OCMTrace.exiting("OCMPageUtils", "getPolicyErrorRow");
    return row;
  }



  /**
   * This method creates a MessageChoiceBean for certificate validity period.
   *
   * @return               A MessageChoiceBean object for the list of validity periods.
   */
  public static MessageChoiceBean getValidityPeriod()
  {
    OCMTrace.entering("OCMPageUtils", "getValidityPeriod");
    MessageChoiceBean choice = new MessageChoiceBean();

    choice.addOption(new OptionBean(OCMStrings.getString("OCAUICertVal6Months"), "180"));

    choice.addOption(new OptionBean(OCMStrings.getString("OCAUICertVal1Year"), "365", true));

    choice.addOption(new OptionBean(OCMStrings.getString("OCAUICertVal5Year"), "1825"));

    OCMTrace.exiting("OCMPageUtils", "getValidityPeriod");
    return choice;
  }


  /**
   * Get the MessageChoiceBean containing the list of countries.
   *
   * @return    MessageChoiceBean containing countries.
   */
  public static MessageChoiceBean getCountryList()
  {
    return getCountryList(null);
  }


  /**
   * Get the MessageChoiceBean containing the list of countries.
   *
   * @param   code  the selected country code
   * @return    MessageChoiceBean containing countries.
   */
  public static MessageChoiceBean getCountryList(String code)
  {
    return getCountryList(code, false);
  }

  public static MessageChoiceBean getCountryList(String code, boolean isSelectable)
  {
    MessageChoiceBean choice = new MessageChoiceBean("C");
    Object[][] countries       = OCACountries.getContents();

    // With no country table the choice is returned empty rather than failing.
    if (countries == null)
    {
      return choice;
    }

    // In selectable mode a blank option "XX" is added first and is preselected, and neither code
    // nor the default country is used.
    if (isSelectable)
    {
      OptionBean opt = new OptionBean("", "XX");
      opt.setSelected(true);
      choice.addOption(opt);
    }

    OptionBean option = null;
    for(int i = 0; i < countries.length; i++)
    {
      // Each row of the country table is {code, display name}. The code becomes the submitted
      // value and the name the visible label.
      option = new OptionBean((String)countries[i][1], (String)countries[i][0]);
      if (!isSelectable)
      {
        /*
         * If this code
         *   1) was not specified, then select the default
         *      country code
         *   2) is specified, make the the specified code
         *      the one that is selected.
         */
        if (code == null)
        {
          if (((String)countries[i][0]).equals(OCACountries.getDefaultCountry()))
          {
            option.setSelected(true);
          }
        }
        else
        {
          if (((String)countries[i][0]).equals(code))
          {
            option.setSelected(true);
          }
        }
      }

      choice.addOption(option);
    }

    return choice;
  }


  /**
   * Get the MessageChoiceBean containing the list of certificate usages.
   *
   * @param   usage  the selected usage. (can be null)
   * @param   caselected  whether the CA signing usage is added
   * @return  MessageChoiceBean containing certificate usages.
   */
  public static MessageChoiceBean getCertUsageList(String usage, boolean caselected)
  {
    OCMTrace.admin("OCMPageUtils", "getCertUsageList", "Entering...");

    MessageChoiceBean choice = new MessageChoiceBean("DefCertUsage");
    Object[][] contents = {
      {"7", OCMStrings.getString("OCACertUsage_AuthSignEnc")},
      {"6", OCMStrings.getString("OCACertUsage_AuthSign")},
      {"5", OCMStrings.getString("OCACertUsage_AuthEnc")},
      {"3", OCMStrings.getString("OCACertUsage_SignEnc") },
      {"4", OCMStrings.getString("OCACertUsage_Auth")},
      {"2", OCMStrings.getString("OCACertUsage_Sign")},
      {"1", OCMStrings.getString("OCACertUsage_Enc")},
      {"8", OCMStrings.getString("OCACertUsage_CodeSign")}
    };

    OptionBean option = null;
    for(int i = 0; i < contents.length; i++)
    {
      option = new OptionBean((String)contents[i][1], (String)contents[i][0]);
      // With no usage given, the first entry, value "7", is selected. The list is in display
      // order, not numeric order.
      if (usage == null)
      {
        if ( i == 0 ) option.setSelected(true);
      }
      else
      {
        if (((String)contents[i][0]).equals(usage))
          option.setSelected(true);
      }
      choice.addOption(option);
    }
    // The CA signing option is added last and is never preselected, even when usage is "9".
    if ( caselected ) {
        choice.addOption(new OptionBean(OCMStrings.getString("OCACertUsage_CASign"),
                      "9"));
    }
    OCMTrace.admin("OCMPageUtils", "getCertUsageList", "Done");
    return choice;
  }

  /**
   * Get the MessageChoiceBean containing the list of subject alt name extension values.
   *
   * @param   subAltName  the selected sub alt name value. (can be null)
   * @return  MessageChoiceBean containing subject alt name extension item
   */
  public static MessageChoiceBean getSubAltNameList(String subAltName, String helpText)
  {
    OCMTrace.admin("OCMPageUtils", "getSubAltNameList", "Entering...");

    MessageChoiceBean choice = new MessageChoiceBean("SubAltNameExt");
    choice.setTip(helpText);
    Object[][] contents = {
      {"0", OCMStrings.getString("OCAUISubAltNameExtValue_None")},
      {"1", OCMStrings.getString("OCAUISubAltNameExtValue_Email")},
      {"2", OCMStrings.getString("OCAUISubAltNameExtValue_Uid")},
      {"3", OCMStrings.getString("OCAUISubAltNameExtValue_EU")},
    };

    OptionBean option = null;
    for(int i = 0; i < contents.length; i++)
    {
      option = new OptionBean((String)contents[i][1], (String)contents[i][0]);
      if (subAltName == null)
      {
        // With no value given, index 1, value "1", is selected by default, not the first entry.
        if ( i == 1 ) option.setSelected(true);
      }
      else
      {
        if (((String)contents[i][0]).equals(subAltName))
          option.setSelected(true);
      }
      choice.addOption(option);
    }
    OCMTrace.admin("OCMPageUtils", "getSubAltNameList", "Done");
    return choice;
  }

  /**
   * Get the MessageChoiceBean containing the list of signature algorithm.
   *
   * @return  MessageChoiceBean containing signature algorithm
   */
  public static MessageChoiceBean getSignatureAlgorithm()
  {
    MessageChoiceBean choice = new MessageChoiceBean("CRLAlgorithm");
    OptionBean md5RSA  = new OptionBean(OCMStrings.getString("OCACRLAlgoMD5RSA"), "MD5RSA");
    OptionBean sha1RSA = new OptionBean(OCMStrings.getString("OCACRLAlgoSHA1RSA"), "SHA1RSA");
    // The SHA1RSA option is preselected regardless of order.
    sha1RSA.setSelected(true);
    choice.addOption(md5RSA);
    choice.addOption(sha1RSA);
    return choice;
  }

  public static RowLayoutBean getStyledTextBean(String text, String tip)
  {
    CSSStyle css = new CSSStyle();
    css.setProperty("font-family", "Helvetica");
    MessageStyledTextBean html = new MessageStyledTextBean();
    html.setText(OCMStrings.getString(text));
    html.setInlineStyle(css);

    if (tip != null)
    {
      html.setTip(OCMStrings.getString(tip));
    }

    RowLayoutBean row = new RowLayoutBean();
    row.addIndexedChild(html);
    return row;
  }

  public static RowLayoutBean addHeaderBean(String header, String subHeader)
  {
    OCMTrace.entering("OCMPageUtils", "addHeaderBean");

    RowLayoutBean row = new RowLayoutBean();
    HeaderBean headBean = new HeaderBean();

    headBean.setText(OCMStrings.getString(header));
    if (subHeader != null)
    {
      MessageStyledTextBean message = new MessageStyledTextBean();
      message.setText(OCMStrings.getString(subHeader));
      headBean.addIndexedChild(message);
    }

    row.addIndexedChild(headBean);

    OCMTrace.exiting("OCMPageUtils", "addHeaderBean");
    return row;
  }

  public static HeaderBean getHeaderBean(String header, String subHeader)
  {
    OCMTrace.entering("OCMPageUtils", "addHeaderBean");

    HeaderBean headBean = new HeaderBean();

    headBean.setText(header);
    if (subHeader != null)
    {
      MessageStyledTextBean message = new MessageStyledTextBean();
      message.setText(subHeader);
      headBean.addIndexedChild(message);
    }

    OCMTrace.exiting("OCMPageUtils", "addHeaderBean");
    return headBean;
  }

  public static FormBean addQueryField(OCMRequest req, String FormValueName, String formQueryName, FormBean form, int formType)
  {
    // formType selects both which request parameter is read and under which name it is written
    // back. Type 0 reads QUERY_x and writes x, so a query is restored into the plain fields. Type
    // 2 reads and writes QUERY_x, carrying the query through unchanged. Any other type reads x and
    // writes QUERY_x, saving the current fields as a query.
    String fieldValue;

    // Form types 0 and 2 read the query parameter, all others the plain one
    if (formType != 0 && formType != 2)
      fieldValue = req.getHttpReq().getParameter(FormValueName);
    else
      fieldValue = req.getHttpReq().getParameter(formQueryName);

    // A parameter missing from the request adds no hidden field at all, rather than an empty one.
    if (fieldValue != null)
    {

      if (formType == 0)
      {
        form.addIndexedChild(new FormValueBean(FormValueName, fieldValue));
      }
      else
      {
        form.addIndexedChild(new FormValueBean(formQueryName, fieldValue));
      }

    }
    return form;
  }

  public static FormBean setQueryFields(OCMRequest req, FormBean form, int formType)
  {
    // The field list has to stay in step with getQueryString so that the saved and restored query
    // parameters match.
    form= addQueryField(req, "requestType",               "QUERY_requestType",               form, formType);
    form= addQueryField(req, "requestSubType",            "QUERY_requestSubType",            form, formType);
    form= addQueryField(req, "fromSerialNo",              "QUERY_fromSerialNo",              form, formType);
    form= addQueryField(req, "toSerialNo",                "QUERY_toSerialNo",                form, formType);
    form= addQueryField(req, "SEARCH_FOR",                "QUERY_SEARCH_FOR",                form, formType);
    form= addQueryField(req, "requestorID",               "QUERY_requestorID",               form, formType);
    form= addQueryField(req, "certificateRequestDN",      "QUERY_certificateRequestDN",      form, formType);
    form= addQueryField(req, "certificateRequestID",      "QUERY_certificateRequestID",      form, formType);
    form= addQueryField(req, "certificateRequestStatus",  "QUERY_certificateRequestStatus",  form, formType);
    form= addQueryField(req, "certificateStatus",         "QUERY_certificateStatus",         form, formType);
    form= addQueryField(req, "serialNo",                  "QUERY_serialNo",                  form, formType);
    form= addQueryField(req, "size",                      "QUERY_size",                      form, formType);
    form= addQueryField(req, "event",                     "QUERY_event",                     form, formType);
    form= addQueryField(req, "value",                     "QUERY_value",                     form, formType);
    return form;
  }

  public static StringBuffer addQueryString(OCMRequest req, StringBuffer query, String name)
  {
    // Only parameters saved under the QUERY_ prefix are appended, and under the plain name. Each
    // one starts with "&", so a non-empty result begins with "&" and has to follow an existing
    // query string. Values are appended as received, without URL encoding.
    String fieldValueSize = req.getHttpReq().getParameter("QUERY_" + name);
    if (fieldValueSize != null)
    {
      query.append("&");
      query.append(name);
      query.append("=");
      query.append(fieldValueSize);
    }
    return query;
  }

  public static String getQueryString(OCMRequest req)
  {
    StringBuffer query = new StringBuffer();

    // The order of these names fixes the order of the parameters in the result, and the list
    // matches the names in setQueryFields.
    query = addQueryString(req, query, "requestType");
    query = addQueryString(req, query, "requestSubType");
    query = addQueryString(req, query, "fromSerialNo");
    query = addQueryString(req, query, "toSerialNo");
    query = addQueryString(req, query, "SEARCH_FOR");
    query = addQueryString(req, query, "requestorID");
    query = addQueryString(req, query, "certificateRequestDN");
    query = addQueryString(req, query, "certificateRequestID");
    query = addQueryString(req, query, "certificateRequestStatus");
    query = addQueryString(req, query, "certificateStatus");
    query = addQueryString(req, query, "serialNo");
    query = addQueryString(req, query, "size");
    query = addQueryString(req, query, "event");
    query = addQueryString(req, query, "value");

    return query.toString();
  }

  public static RowLayoutBean addEnrollButton(OCMRequest req, String destination, String formName,
                                              boolean isCA)
  {
    OCMTrace.entering("OCMPageUtils", "addEnrollButton");
    FormBean form = new FormBean();
    form.setMethod("POST");
    form.setDestination(destination);

    String buttonText = null;

    if (isCA)
    {
      buttonText = OCMStrings.getString("OCAUIButtonCertReq");
    }
    else
    {
      buttonText = OCMStrings.getString("OCAUIButtonEnroll");
    }

    // FORM_NAME identifies the form in the UI; the FormBean itself is named "OCAEnrollForm".
    form.setName("OCAEnrollForm");
    form.addIndexedChild(new FormValueBean("FORM_NAME", formName));

    // Carry the search query along when coming from a retrieval
    String fieldValue1 = req.getHttpReq().getParameter("requestType");
    // Only the exact value "retrieval" carries the search along. formType 1 copies each plain
    // field into a QUERY_ hidden field, so the search can be restored after the enrollment.
    if (fieldValue1 != null && fieldValue1.equals("retrieval"))
    {
      form= setQueryFields(req, form, 1);
      form.addIndexedChild(new FormValueBean("QUERY_FORM_NAME", formName));
    }

    // The button's event name is the form name, "OCAEnrollForm", so the form name has to be set
    // before this line.
    form.addIndexedChild(new SubmitButtonBean(buttonText, form.getName()));
    RowLayoutBean row = new RowLayoutBean();
    row.setHAlign("right");
    row.addIndexedChild(form);

    OCMTrace.exiting("OCMPageUtils", "addEnrollButton");
    return row;
  }

  /**
   * This Method displays a new rowLayoutBean and includes an AutoGen field
   *
   * @param AutoGenKey           Variable name where the AutoGen field is to be stored.
   * @param AutoGenValue         Variable value of AutoGen field.
   * @param labelName            Text Corresponding to the Auto Gen field
   *
   */
  public static  RowLayoutBean getIntervalRowFormat(String AutoGenKey, String AutoGenValue,
                                             String hours, String hoursValue,
                                             String minutes, String minutesValue,
                                             String labelName, boolean margin)
  {
    OCMTrace.entering("OCMPageUtils", "getIntervalRowFormat");
    RowLayoutBean row = new RowLayoutBean();

    String getName = null;

    // A label that cannot be resolved falls back to the key text itself, so the row still renders.
    try
    {
      getName = OCMStrings.getString(labelName);
    }
    catch (Exception e)
    {
      getName = labelName;
    }

    MessageStyledTextBean htmlText = new MessageStyledTextBean(getName);
    htmlText.setText(getName);

    MessageTextInputBean htmlTextConsole = new MessageTextInputBean(AutoGenKey);
    htmlTextConsole.setColumns(5);
    htmlTextConsole.setText(AutoGenValue);
    // The days field is limited to 5 characters, matching its 5 columns.
    htmlTextConsole.setMaximumLength(5);
    htmlTextConsole.setShortDesc(OCMStrings.getString("OCAUIAutoGenDays"));

    if (margin == true)
    {
      row.addIndexedChild(getLeftMarginSpacer());
    }
    row.addIndexedChild(getCellFormat("right", htmlText));
    row.addIndexedChild(getItemHorizantalSpacer());
    row.addIndexedChild(getCellFormat("left", htmlTextConsole));

    MessageStyledTextBean htmlText2 = new MessageStyledTextBean("OCAUIAutoGenDays");
    htmlText2.setText(OCMStrings.getString("OCAUIAutoGenDays"));
    row.addIndexedChild(getCellFormat("left", htmlText2));

    row.addIndexedChild(getItemHorizantalSpacer());
    MessageChoiceBean pop1 = new MessageChoiceBean(hours);
    OptionBean option1 = null;
    // The hour choice offers 0 to 23. An option is selected only when its text equals hoursValue,
    // so a value such as "07" selects nothing.
    for (int i = 0; i < 24; i++)
    {
      option1 = new OptionBean(String.valueOf(i), String.valueOf(i));
      if (String.valueOf(i).equalsIgnoreCase(hoursValue))
      {
        option1.setSelected(true);
      }
      pop1.addOption(option1);
    }
    pop1.setShortDesc(OCMStrings.getString("OCAUIHours"));
    row.addIndexedChild(getCellFormat("left", pop1));

    MessageStyledTextBean htmlText3 = new MessageStyledTextBean("OCAUIHours");
    htmlText3.setText(OCMStrings.getString("OCAUIHours"));
    row.addIndexedChild(getCellFormat("left", htmlText3));

    row.addIndexedChild(getItemHorizantalSpacer());
    MessageChoiceBean pop = new MessageChoiceBean(minutes);
    OptionBean option = null;
    // The minute choice offers 0 to 59, using the same exact-text rule as the hours.
    for (int i = 0; i < 60; i++)
    {
      option = new OptionBean(String.valueOf(i), String.valueOf(i));
      if (String.valueOf(i).equalsIgnoreCase(minutesValue))
      {
        option.setSelected(true);
      }
      pop.addOption(option);
    }
    pop.setShortDesc(OCMStrings.getString("OCAUIMnts"));
    row.addIndexedChild(getCellFormat("left", pop));

    MessageStyledTextBean htmlText4 = new MessageStyledTextBean("OCAUIMnts");
    htmlText4.setText(OCMStrings.getString("OCAUIMnts"));
    row.addIndexedChild(getCellFormat("left", htmlText4));

    OCMTrace.exiting("OCMPageUtils", "getIntervalRowFormat");
    return row;
  }

  // Splits a number of minutes into {minutes, hours, days}
  public static long[] convertMins(String enterMins)
  {

    // Parses with Long.parseLong, so a null, empty or non-numeric string throws
    // NumberFormatException, which is not caught here. Negative values take the first branch and
    // come back unchanged as minutes.
    long totalminutes = Long.parseLong(enterMins);

    long totaldays;
    long totalhours;
    long totalremainingminutes;
    long[] convTime = new long[3];

    // Below one hour the input is returned as minutes only, with zero hours and zero days.
    if (totalminutes < 60)
    {
      convTime[0] = totalminutes;
      convTime[1] = 0;
      convTime[2] = 0;
      return convTime;
    }
    else if (totalminutes > 59 && totalminutes < 1440)
    {
      // Takes the minutes past the last whole hour. For example, 135 gives 135 - 2*60 = 15
      // minutes, with 2 in the hours slot.
      totalremainingminutes = (totalminutes - ((totalminutes/60)*60));
      convTime[0] = totalremainingminutes;
      convTime[1] = (totalminutes/60);
      convTime[2] = 0;
    }
    else
    {
      // Leaves the minutes past whole days. For example, 1500 minutes gives 1500 - 1*1440 = 60,
      // which is then split into 0 minutes and 1 hour, with 1 day in slot 2.
      totalremainingminutes = totalminutes - ((totalminutes/1440)*1440);
      if (totalremainingminutes > 0)
      {
        // The name says hours, but this is the minutes left after whole hours. It goes into slot
        // 0, the minutes slot, so the result order stays {minutes, hours, days}.
        totalhours = totalremainingminutes - ((totalremainingminutes/60)*60);
        convTime[0] = totalhours;
        convTime[1] = (totalremainingminutes/60);
      }
      else
      {
        convTime[0] = 0;
        convTime[1] = 0;
      }
      // Subtracting the remainder before dividing gives whole days. For example, 1500 minutes
      // gives (1500 - 60) / 1440 = 1.
      totaldays = (totalminutes-totalremainingminutes)/1440;
      convTime[2] = totaldays;
    }
    return convTime;
  }

  public static String convertDNtoUTF8(X500Name convToUTF8)
  {
    String utfDN = null;
    try
    {
      // Encoding and then decoding with the same charset gives back the DN text unchanged. Any
      // failure, including a null name, yields the fixed error text instead of an exception.
      utfDN = new String(convToUTF8.toString().getBytes("UTF-8"),"UTF-8");
    }
    catch (Exception e)
    {
      utfDN = "Error Converting DN";
    }
    return utfDN;
  }

  public static String convertToUTF8(String name)
  {
    String utfDN = null;
    try
    {
      // Re-reads the characters as UTF-8 bytes, on the assumption that they were first decoded as
      // ISO-8859-1. Input that was already decoded correctly comes out garbled.
      utfDN = new String(name.getBytes("ISO-8859-1"), "UTF-8");
    }
    catch (Exception e)
    {
      utfDN = "Error Converting DN";
    }
    return utfDN;
  }

  public static String convertDate(Date expireDate)
  {
    // FULL date and time style in the client's locale. The cast relies on the JDK returning a
    // SimpleDateFormat here.
    return ((SimpleDateFormat)DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.FULL, OCMUtility.getClientLocale())).format(expireDate);
  }

  public static MessageChoiceBean getDBPoolSchemes(String scheme)
  {
    OCMTrace.entering("OCMPageUtils", "getDBPoolSchemas");
    String fixedIntervalScheme;
    String dynamicScheme;
    String fixedIntervalNullScheme;

    fixedIntervalScheme     = OCMStrings.getString("OCAUIDBFixedScheme");
    dynamicScheme           = OCMStrings.getString("OCAUIDBDynamicScheme");
    fixedIntervalNullScheme = OCMStrings.getString("OCAUIDBNullScheme");

    MessageChoiceBean choice = new MessageChoiceBean();

    OptionBean fixedSchemeOption       = new OptionBean(fixedIntervalScheme, "FIXED_WAIT_SCHEME");
    OptionBean dynamicSchemeOption     = new OptionBean(dynamicScheme, "DYNAMIC_SCHEME");
    OptionBean fixedIntervalNullOption = new OptionBean(fixedIntervalNullScheme, "FIXED_RETURN_NULL_SCHEME");

    // A null scheme throws a NullPointerException. An unknown scheme leaves all three options
    // unselected.
    if (scheme.equalsIgnoreCase("FIXED_WAIT_SCHEME"))
    {
      fixedSchemeOption.setSelected(true);
    }
    else if (scheme.equalsIgnoreCase("DYNAMIC_SCHEME"))
    {
      dynamicSchemeOption.setSelected(true);
    }
    else if (scheme.equalsIgnoreCase("FIXED_RETURN_NULL_SCHEME"))
    {
      fixedIntervalNullOption.setSelected(true);
    }

    choice.addOption(fixedSchemeOption);
    choice.addOption(dynamicSchemeOption);
    choice.addOption(fixedIntervalNullOption);
    OCMTrace.entering("OCMPageUtils", "getDBPoolSchemas");
    return choice;
  }

  public static String getRevocationReasonKey(CRLReason reason)
  {
    String keyValue = null;

    // Reasons are compared by numeric value. Any reason not listed here returns null, so callers
    // must handle a null key.
    if (reason.getValue() == CRLReason.KEY_COMPROMISE.getValue())
    {
      keyValue = "OCAUITextKeyComp";
    }
    else if (reason.getValue() == CRLReason.AFFILIATION_CHANGE.getValue())
    {
      keyValue = "OCAUITextAffChng";
    }
    else if (reason.getValue() == CRLReason.CA_COMPROMISE.getValue())
    {
      keyValue = "OCAUITextCAComp";
    }
    else if (reason.getValue() == CRLReason.CERTIFICATE_HOLD.getValue())
    {
      keyValue = "OCAUITextCertHold";
    }
    else if (reason.getValue() == CRLReason.CESSATION_OF_OPERATION.getValue())
    {
      keyValue = "OCAUITextCesOfOp";
    }
    else if (reason.getValue() == CRLReason.REMOVE_FROM_CRL.getValue())
    {
      keyValue = "OCAUITextRemFromCRL";
    }
    else if (reason.getValue() == CRLReason.SUPERSEDED.getValue())
    {
      keyValue = "OCAUITextSuperseded";
    }
    else if (reason.getValue() == CRLReason.UNSPECIFIED.getValue())
    {
      keyValue = "OCAUITextUnSpecified";
    }

    return keyValue;
  }

  /**
   * This Method displays a new rowLayoutBean and includes a start time field
   *
   * @param hours                Variable name of the hours choice.
   * @param hoursValue           Selected hour.
   * @param minutes              Variable name of the minutes choice.
   * @param minutesValue         Selected minute.
   * @param labelName            Text Corresponding to the start time field
   *
   */
  public static RowLayoutBean getStartTimeRowFormat(String hours, String hoursValue,
                                             String minutes, String minutesValue,
                                             String labelName, boolean margin)
  {
    OCMTrace.entering("OCMPageUtils", "getStartTimeRowFormat");
    RowLayoutBean row = new RowLayoutBean();

    String getName = null;

    try
    {
      getName = OCMStrings.getString(labelName);
    }
    catch (Exception e)
    {
      getName = labelName;
    }

    MessageStyledTextBean htmlText = new MessageStyledTextBean(getName);
    htmlText.setText(getName);

    if (margin == true)
    {
      row.addIndexedChild(getLeftMarginSpacer());
    }
    row.addIndexedChild(getCellFormat("right", htmlText));
    row.addIndexedChild(getItemHorizantalSpacer());

    MessageChoiceBean pop1 = new MessageChoiceBean(hours);
    OptionBean option1 = null;
    // The same 0 to 23 hour choice as getIntervalRowFormat, so the two rows post values in the
    // same form.
    for (int i = 0; i < 24; i++)
    {
      option1 = new OptionBean(String.valueOf(i), String.valueOf(i));
      if (String.valueOf(i).equalsIgnoreCase(hoursValue))
      {
        option1.setSelected(true);
      }
      pop1.addOption(option1);
    }
    pop1.setShortDesc(OCMStrings.getString("OCAUIHours"));
    row.addIndexedChild(getCellFormat("left", pop1));

    MessageStyledTextBean htmlText3 = new MessageStyledTextBean("OCAUIHours");
    htmlText3.setText(OCMStrings.getString("OCAUIHours"));
    row.addIndexedChild(getCellFormat("left", htmlText3));

    row.addIndexedChild(getItemHorizantalSpacer());
    MessageChoiceBean pop = new MessageChoiceBean(minutes);
    OptionBean option = null;
    for (int i = 0; i < 60; i++)
    {
      option = new OptionBean(String.valueOf(i), String.valueOf(i));
      if (String.valueOf(i).equalsIgnoreCase(minutesValue))
      {
        option.setSelected(true);
      }
      pop.addOption(option);
    }
    pop.setShortDesc(OCMStrings.getString("OCAUIMnts"));
    row.addIndexedChild(getCellFormat("left", pop));

    MessageStyledTextBean htmlText4 = new MessageStyledTextBean("OCAUIMnts");
    htmlText4.setText(OCMStrings.getString("OCAUIMnts"));
    row.addIndexedChild(getCellFormat("left", htmlText4));

    OCMTrace.exiting("OCMPageUtils", "getStartTimeRowFormat");
    return row;
  }

  /**
   * This Method replaces the line separators of a passed in BASE64 text with HTML line breaks
   *
   * @param base64StringSrc   The string object containing the BASE64
   *
   * @return StringBuffer   The formatted string
   *
   */
  public static StringBuffer displayBASE64(String base64StringSrc)
  {
    StringBuffer base64String = new StringBuffer(base64StringSrc);
    return displayBASE64(base64String);
  }

  /**
   * This Method replaces the line separators of a passed in BASE64 text with HTML line breaks
   *
   * @param base64String   The StringBuffer object containing the BASE64
   *
   * @return StringBuffer  The formatted string
   *
   */
  public static StringBuffer displayBASE64(StringBuffer base64String)
  {
    String temp = base64String.toString();
    // replaceAll takes its first argument as a regular expression. The separator characters "\n"
    // and "\r\n" contain no regex metacharacters, so they match literally.
    temp = temp.replaceAll(System.getProperty("line.separator"), "<BR>");
    base64String = new StringBuffer(temp);
    return base64String;
  }


  /**
   * returns an array of supported translation locales.
   */
  private static Locale[] getSupportedLocales()
  {
    // now we need to tell bali which translated data files to use
    Locale[] tIDs = {Locale.ENGLISH,
                     Locale.GERMAN,
                     new Locale("es"),
                     Locale.FRENCH,
                     Locale.ITALIAN,
                     Locale.JAPANESE,
                     Locale.KOREAN,
                     new Locale("pt", "BR"),
                     new Locale("zh", "CN"),
                     Locale.TAIWAN,
                     new Locale("es", "ES"),
                     Locale.CANADA_FRENCH};
    return tIDs;
  }


  private static Locale getOCADefaultLocale()
  {
    return Locale.getDefault();
  }

  /*
   * This method is to set the locale mapper to have multi-language support
   */
  public static ConfigurationImpl setLocaleMapper(Servlet servlet)
  {
    ApplicationConfiguration config = ApplicationConfiguration.getInstance(servlet.getServletConfig().getServletContext());
    // Derives an "oca" configuration from the application default and registers it with the
    // servlet context. Pages rendered afterwards in that context pick up the locale mapper.
    ConfigurationImpl localConfig= new ConfigurationImpl("oca", (ConfigurationImpl) config.getDefault());
    // Requests in locales outside this list fall back to the JVM default locale.
    ArrayAvailableLocaleMapper arrayMapper = new ArrayAvailableLocaleMapper(getSupportedLocales(), getOCADefaultLocale());
    localConfig.putProperty(ConfigurationImpl.TRANSLATION_LOCALE_MAPPER, arrayMapper);
    localConfig.register(servlet.getServletConfig().getServletContext());
    return localConfig;
  }

  /* This method is to set message for browsers without JavaScript support
   *
   * @throws IOException
   */
  protected static void addNoScript(PrintWriter pout )
     throws IOException
  {
     pout.println("<NOSCRIPT>");
     pout.println(OCMStrings.getString("OCANOScriptBrowser"));
     pout.println("</NOSCRIPT>");
  }

}
