package oracle.security.oca.screens;

import com.ixvetro.cert.CRL;
import com.ixvetro.cert.CRLReason;
import com.ixvetro.cert.RevokedCertificate;
import com.ixvetro.cert.X509;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.SwitcherBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.form.SubmitButtonBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.table.SingleSelectionBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataTextNode;
import oracle.cabo.ui.data.DictionaryData;
import oracle.security.oca.context.OCMTrace;
import oracle.security.oca.db.OCMCertReqDBEntry;
import oracle.security.oca.db.OCMCertificateDatabaseEntry;
import oracle.security.oca.log.OCMLogRecord;
import oracle.security.oca.request.OCMIRequest;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.util.OCMStrings;
import oracle.security.oca.util.OCMUtility;

/**
 * OCMTableRender is used for creating tables based on Oracle Browser User 
 * Interface components. Tables are created for listing certificates, 
 * revoked certificates, requests and Log events in OCA.
 */
public class OCMTableRender
{
    /**
     * getCertificateTable() getCertificateTable retrieves certificate collection (list of certificates)
     * from OCMRequest. It displays the list of certificates in a table.
     *
     * @param oReq the request, it contains all request information
     *
     * @param tabID is the tab id
     *
     * @param key name of the view details button, passed to the submit script
     *
     * @param type passed to the submit script
     *
     * @return returns a OCAUI container (RowLayoutBean) with a
     *         certificate table
     */
    public static RowLayoutBean getCertificateTable(OCMRequest oReq,
                                                    String     tabID,
                                                    String     key,
                                                    String     type)
    {
        OCMTrace.entering("OCMTableRender", "getCertificateTable");
        TableBean           table          = new TableBean();
        OCMIRequest         iReq           = null;

        // Set table properties.
        table.setName("OCMResultsTable");
        table.setWidth("100%");
        table.setFormSubmitted(true);
        table.setAlternateText(OCMStrings.
                               getString("OCAUITableNoCertificates"));
        table.setSummary(OCMStrings.getString("OCMCertTableSummary"));

        String[] headers =
        { OCMStrings.getString("OCAUICertSlNumber"),
          OCMStrings.getString("OCAUIUserDN"),
          OCMStrings.getString("OCAUIColHeadValidFrom"),
          OCMStrings.getString("OCAUIColHeanValidTo"),
          OCMStrings.getString("OCAUIColHeadStatus"),
          OCMStrings.getString("OCAAMsgUsage"),
          OCMStrings.getString("OCAUIColHeadRevReason")
        };

        Integer[] headerStamps =
        { new Integer(0),
          new Integer(1),
          new Integer(2),
          new Integer(3),
          new Integer(4),
          new Integer(5),
          new Integer(6)
        };

        // Create data structure for column headers.
        table.setColumnHeaderData(new ArrayDataSet(headers, "text"));
        table.setColumnHeaderStamp(new DataTextNode("text"));

        for(int i=0; i<headerStamps.length; i++)
            table.addIndexedChild(new DataTextNode(headerStamps[i]));

        // Set format for columns. Only the subject DN column may wrap.
        TableStyle noWrap = TableStyle.getNoWrapFormat();
        // The formats array holds six entries while the table has seven columns. The revocation
        // reason column gets no entry from this array.
        DataObject [] formats =
        { noWrap,
          null,
          noWrap,
          noWrap,
          noWrap,
          noWrap };

        table.setColumnFormats(new ArrayDataSet(formats));

        // SingleSelectionBean allows for selection of one of the rows
        // in the table.
        SingleSelectionBean ssBean = new SingleSelectionBean();

        String  selectedCertBarText =
            OCMStrings.getString("OCAUITextSelectionBarCert");

        ssBean.setShortDesc(selectedCertBarText);        // descriptive string
 
        SubmitButtonBean viewDetailsButton =
                        new SubmitButtonBean(
                            OCMStrings.
                                getString("OCAUIButtonViewDetails"),key);

        // The key and type are placed inside single-quoted JavaScript string literals. A value
        // containing a quote would break the script.
        viewDetailsButton.setOnClick(
                "javascript:submitCertificateData('" +
                key +"', 'VIEW_DETAILS'," +
                " '"+type+"'); return false; ");

        // Set command to a selected row button.
        UINode              bec              = null;

        ssBean.addIndexedChild(viewDetailsButton);

        // bec is always null here, so only the view details button and no spacer are added to the
        // selection bar.
        if(bec != null)
        {
            ssBean.addIndexedChild(new SpacerBean(10, 10));
            ssBean.addIndexedChild(bec);
        }

        table.setTableSelection(ssBean);

        iReq        = oReq.getIRequest();

        // List of certificates is kept in the request.
        Vector certificateVector = null;

        if (iReq != null)
            certificateVector = (Vector)iReq.get("Result");

        OCMCertificateDatabaseEntry
                    certificateDatabaseEntry    = null;

        X509        certificate                 = null;
        Date        notValidBeforeDate          = null;
        Date        notValidAfterDate           = null;
        String      validFrom                   = null;
        String      vaildTo                     = null;
        String      subjectDN                   = null;
        String      serialno                    = null;
        CRLReason   reason                      = null;
        String      status                      = null;
        String      key1 = oReq.getHttpReq().getParameter("value");

        /* Assign for various request parameters */
        if(key1 != null)
            key1 = key1.trim();

        int       start = 0;
        int       end = 0;
        int       size = 0;
        int       tempStart = 0;

        if(certificateVector != null)
        {
           size = certificateVector.size();
        }

        start = 1;

        // The "value" parameter is the 1-based index of the first row to show. A non-numeric value
        // makes Integer.parseInt throw NumberFormatException, and nothing in this method catches
        // it.
        if(key1 != null && key1.length() > 0)
        {
           start = Integer.parseInt(key1);
        }

        // An out-of-range start falls back to the first page rather than failing. When size is 0,
        // every start is out of range, so start becomes 1.
        if(start < 1 || start > size)
           start = 1;

        // A page holds at most 25 rows. For example, start 26 with size 40 gives end 50, which the
        // next check clips to 40, so 15 rows are shown.
        end = start + 25 - 1;

        if(end >= size)
                end = size;

        if(size > 0)
        {

            // The range and block size let the table show previous and next navigation over the
            // whole list. setValue tells it which 1-based row the current page starts on.
            table.setMinValue(1);
            table.setMaxValue(size);

            table.setBlockSize(25);
            table.setValue(start);

        }

        if(size > 0)
        {
           // The first row on the page is preselected, so View Details has a certificate to act on
           // without a click. This only happens when at least one row exists.
           ssBean.setSelectedIndex(0);
        }

        /* Add each certificate to the table */
        DictionaryData[]    data            = null;
        Integer             columnKey       = null;

        if(size > 0)
        {
           // The array is sized to the clipped page. Start 26 and end 40 give 15 slots, filled in
           // order by tempStart.
           data            = new DictionaryData[end-start+1];
           tempStart = 0;
           for(int i = start;i<=end;i++)
           {
              DictionaryData  row             = null;

              // Retrieve next certificate entry.
              certificateDatabaseEntry =
              (OCMCertificateDatabaseEntry)certificateVector.elementAt(i-1);

              // Create data structure for one table row, containing
              // Certificate data.
              certificate         = certificateDatabaseEntry.getCertificate();
              notValidBeforeDate  = certificate.getNotBeforeDate();
              notValidAfterDate   = certificate.getNotAfterDate();
              validFrom           = null;
              vaildTo             = null;

              // Date format uses the client's locale.
              SimpleDateFormat formatter = (SimpleDateFormat)
                DateFormat.getDateInstance(DateFormat.LONG,
                                           OCMUtility.getClientLocale() );

              validFrom     = formatter.format(notValidBeforeDate);
              vaildTo       = formatter.format(notValidAfterDate);

              subjectDN           = certificateDatabaseEntry.getSubject().toString();
              serialno     = (certificate.getSerialNo()).toString();

              row = new DictionaryData();
  
              columnKey = new Integer(0);
              row.put(columnKey, serialno);
              // tempStart is incremented here, in the middle of the row, so the row is later
              // stored at tempStart-1. Moving this increment changes the slot the row lands in.
              tempStart++;
            
              columnKey = new Integer(1);
              row.put(columnKey, subjectDN);
  
              columnKey = new Integer(2);
              row.put(columnKey, validFrom);
  
              columnKey = new Integer(3);
              row.put(columnKey, vaildTo);
   
              status    =
                 OCMStrings.getString(
                 certificateDatabaseEntry.getStatus().getStatusCodeString());
      
              columnKey = new Integer(4);
              row.put(columnKey, status);
  
              // usage
              String          certTypeString  = null;
              certTypeString = OCMUtility.getCertType(certificateDatabaseEntry.
                                                      getCertType());
              columnKey = new Integer(5);
              row.put(columnKey, certTypeString);
  
              reason      = certificateDatabaseEntry.getCRLReason();
              // Unrevoked certificates have no CRL reason, so column 6 holds an empty string
              // rather than staying unset.
              String    revReason = "";
  
              if (reason == null)
              {
                  columnKey = new Integer(6);
                  row.put(columnKey, revReason);
              }
              else
              {
                  columnKey = new Integer(6);
                  row.put(
                  columnKey,
                  OCMStrings.
                          getString(OCMPageUtils.getRevocationReasonKey(reason)));
              }
  
              // Add row to table.
              data[tempStart-1] = row;
              row = null;
  
           }//end for
        }//end if

        // Add data to table.
        if(data != null)
             table.setTableData(new ArrayDataSet(data));

        // Value returned to JSP with FormValueBean.
        FormValueBean fvBean = new FormValueBean("SERIAL_NUMBER");

        // The value is bound to the first column (serial number).
        fvBean.setValueBinding(headerStamps[0]);

        table.addIndexedChild(fvBean);

        // Finally, set table in RowLayoutBean and return to JSP.
        RowLayoutBean rlBean = new RowLayoutBean();
        rlBean.addIndexedChild(table);

        OCMTrace.exiting("OCMTableRender", "getCertificateTable");
        return rlBean;

    } // end getCertificateTable()

    /**
     * getCRLData lists the revoked certificates of a CRL in a table.
     */
    public static RowLayoutBean
    getCRLData(
        OCMRequest  request,
        CRL            crl)
    {
        OCMTrace.entering("OCMTableRender", " getCRLData");
        TableBean   table   = new TableBean();

        // Set table properties.
        table.setName("OCMResultsTable");
        table.setWidth("50%");
        table.setFormSubmitted(true);
        table.setAlternateText(OCMStrings.getString("OCAUITableNoRevokeCert"));
        table.setSummary(OCMStrings.getString("OCMCRLTableSummary"));

        String []       headers =
        { OCMStrings.getString("OCAUICertSlNumber"),
          OCMStrings.getString("OCAUIColHeadRevDate")
        };

        Integer []      headerStamps =
        {
            new Integer(0),
            new Integer(1)
        };

        // Create data structure for column headers.
        table.setColumnHeaderData(new ArrayDataSet(headers, "text"));
        table.setColumnHeaderStamp(new DataTextNode("text"));

        for (int i=0; i<headerStamps.length; i++)
            table.addIndexedChild(new DataTextNode(headerStamps[i]));

        // Set format for columns. Prevent both columns from wrapping.
        TableStyle noWrap = TableStyle.getNoWrapFormat();
        DataObject[] formats =
        { noWrap,
          noWrap
        };

        table.setColumnFormats(new ArrayDataSet(formats));
        int    size = 0;

        /* List of revoked certificates is read from CRL */
        Vector           revokedcerts = null;

        // The table lists the CRL's revoked entries in the order the CRL returns them.
        revokedcerts  = crl.getRevokedCertificates();

        if(revokedcerts != null)
        {
           size = revokedcerts.size();
        }

        String key1 = request.getHttpReq().getParameter("value");

        /* Assign for various request parameters */
        if(key1 != null)
            key1 = key1.trim();

        int       start = 0;
        int       end = 0;
        int       tempStart = 0;

        start = 1;

        if(key1 != null && key1.length() > 0)
        {
           start = Integer.parseInt(key1);
        }

        if(start < 1 || start > size)
           start = 1;

        end = start + 25 - 1;

        if(end >= size)
                end = size;

        if(size > 0)
        {

            table.setMinValue(1);
            table.setMaxValue(size);

            table.setBlockSize(25);
            table.setValue(start);

        }

        DictionaryData [] data    = null;
        Integer serialnoKey       = null;
        Integer dateKey           = null;
    
        if(size > 0)
        {
            data            = new DictionaryData[end-start+1];
            tempStart = 0;

            // In this loop and the ones below, tempStart advances together with i, so slot
            // tempStart holds list element i-1. For example, start 26 fills slot 0 from element
            // 25.
            for(int i = start ;i<= end;i++,tempStart++)
            {
                RevokedCertificate  rcert    = null;
                Date             rdate       = null;
                DictionaryData      row1     = null;
                String              serial   = null;
                String              date     = null;

                rcert             = (RevokedCertificate)revokedcerts.elementAt(i-1);
                rdate             = rcert.getRevocationDate();

                row1     = null;

                serialnoKey = new Integer(0);
                row1 = new DictionaryData();
                serial = rcert.getSerialNo().toString();
                row1.put(serialnoKey, serial);

                dateKey = new Integer(1);
                date =  OCMPageUtils.convertDate(rdate);
                row1.put(dateKey, date);

                data[tempStart] = row1;
            }
        }

        // Add data to table.
        if(data != null)
        table.setTableData(new ArrayDataSet(data));

        // Value returned to JSP with FormValueBean.
        FormValueBean fvBean_req = new FormValueBean("SERIAL_NUMBER");

        // The value is bound to the first column (serial number).
        fvBean_req.setValueBinding(headerStamps[0]);

        table.addIndexedChild(fvBean_req);

        // Finally, set table in RowLayoutBean and return to JSP.
        RowLayoutBean rlBean = new RowLayoutBean();
        rlBean.addIndexedChild(table);

        OCMTrace.exiting("OCMTableRender", "getCRLData");
        return rlBean;
    }

    /**
     * getRequestsTable() getRequestsTable retrieves request collection (list of requests)
     * from OCMRequest. It displays the list of requests in a table.
     *
     * @param oReq the request, it contains all request information
     *
     * @param tabID is the tab id
     *
     * @param type name of the approve button, passed to the scripts
     *
     * @param userType contains the user type; ADMIN gets the approve button
     *
     * @return returns a OCAUI container (RowLayoutBean) with a
     *         request table
     */
    public static RowLayoutBean getRequestsTable(OCMRequest oReq,
                                                 String     tabID,
                                                 String     type,
                                                 String     userType)
    {
        OCMTrace.entering("OCMTableRender", "getRequestsTable");
        TableBean               table               = new TableBean();
        OCMIRequest             iReq                = null;

        // Set table properties.
        table.setName("OCMResultsTable");
        table.setWidth("100%");
        table.setFormSubmitted(true);
        table.setAlternateText(OCMStrings.getString("OCAUITableNoRequests"));
        table.setSummary(OCMStrings.getString("OCMReqTableSummary"));

        String []   headers =
        { OCMStrings.getString("OCAUIColHeadReqID"),
          OCMStrings.getString("OCAUIUserDN"),
          OCMStrings.getString("OCAUIColHeadRequestType"),
          OCMStrings.getString("OCAUIColHeadRequestDate"),
          OCMStrings.getString("OCAUIColHeadStatus"),
          OCMStrings.getString("OCAUICertSlNumber")
        };

        Integer[] headerStamps =
        { new Integer(0),
          new Integer(1),
          new Integer(2),
          new Integer(3),
          new Integer(4),
          new Integer(5)
        };

        // Create data structure for column headers.
        table.setColumnHeaderData(new ArrayDataSet(headers, "text"));
        table.setColumnHeaderStamp(new DataTextNode("text"));

        // The loop stops one short of the last stamp because the serial number column (stamp 5) is
        // rendered by the switcher added below, not as plain text.
        for(int i=0; i<headerStamps.length -1; i++)
            table.addIndexedChild(new DataTextNode(headerStamps[i]));

        LinkBean linkBean = new LinkBean("link","dest");
        linkBean.setTextBinding(headerStamps[5]); //"OCAUICertSlNumber" is the key
        // Key 50 in each row holds the JavaScript URL for the link. Key 51 holds the switcher
        // child name, either "link" or "text".
        linkBean.setDestinationBinding(new Integer(50));  //url

        DataTextNode dataTextNode = new DataTextNode(headerStamps[5]);

        // Serial number column shows a link or plain text, chosen per row.
        SwitcherBean yesno = new SwitcherBean();
        yesno.setNamedChild("link", linkBean);
        yesno.setNamedChild("text", dataTextNode);
        // The switcher picks its child by the name stored under key 51. It must match the names
        // "link" and "text" set above.
        yesno.setChildNameBinding(new Integer(51));

        table.addIndexedChild(yesno);

        // Set format for columns. Only the subject DN column may wrap.
        TableStyle noWrap = TableStyle.getNoWrapFormat();
        DataObject[] formats =
        { noWrap,
          null,
          noWrap,
          noWrap,
          noWrap
        };

        table.setColumnFormats(new ArrayDataSet(formats));

        // SingleSelectionBean allows for selection of one of the rows
        // in the table.
        SingleSelectionBean ssBean = new SingleSelectionBean();

        String  selectedReqBarText =
                OCMStrings.getString("OCAUITextSelectionBarReq");

        ssBean.setShortDesc(selectedReqBarText);        // descriptive string
        String certificateserialnumber = null;

        iReq        = oReq.getIRequest();

        // List of requests is kept in the request.
        Vector requestVector = null;
        Integer  status     = oReq.getStatus();

        // When the request status is ERROR, the rows come from "errors" instead of "Result". In
        // that case no rows are built below, so the table stays empty. Unlike the other tables,
        // iReq is not null-checked here.
        if(status == OCMRequest.ERROR)
               requestVector = (Vector)iReq.get("errors");
        else
               requestVector = (Vector)iReq.get("Result");

        OCMCertReqDBEntry requestDatabaseEntry        = null;
        com.ixvetro.cert.X500Name subject                    = null;

        /* Assign for various request parameters */
        String key1 = oReq.getHttpReq().getParameter("value");
        if(key1 != null)
            key1 = key1.trim();

        int       tempStart   = 0;
        int                     start   = 0;
        int                     end     = 0;
        int                     size    = 0;
        boolean                 pendingApproval = false;

        if(requestVector != null)
           size = requestVector.size();

        start = 1;

        if(key1 != null && key1.length() > 0)
           start = Integer.parseInt(key1);

        if(start < 1 || start > size)
           start = 1;

        end = start + 25 - 1;

        if(end >= size)
                end = size;

        if(size > 0)
        {

            table.setMinValue(1);
            table.setMaxValue(size);

            table.setBlockSize(25);
            table.setValue(start);

        }

        /* Add each request to table */
        DictionaryData [] data      = null;

        // Error responses skip row building. This leaves data null, so no table data is set and
        // the alternate text is shown.
        if(size > 0 &&
           status != OCMRequest.ERROR )
        {
           ssBean.setSelectedIndex(0);

           ssBean.setSelectedIndex(0);
           data            = new DictionaryData[end-start+1];
           tempStart = 0;

           for(int i = start; i <= end; i++,tempStart++)
           {
              DictionaryData  row             = null;

              //Retrieve next pending request entry from list of requests
              requestDatabaseEntry =
                                 (OCMCertReqDBEntry)requestVector.get(i-1);

              // Create data structure for one table row.
              row = new DictionaryData();
              String certType = requestDatabaseEntry.getCertType();
              certificateserialnumber = requestDatabaseEntry.getSerialNo();
                  
              // Requests with no issued certificate show a plain-text serial cell. Others show a
              // link that opens that certificate.
              if(certificateserialnumber == null)
              {
                  row.put(new Integer(51),"text");
              }
              else{
                  row.put(new Integer(51),"link");
              }

              // Blanking the serial happens after choosing the switcher child, because the choice
              // depends on the original null value.
              if(certificateserialnumber == null)
                 certificateserialnumber = "";
  
              Date submitDate = requestDatabaseEntry.getSubmitDate();
              SimpleDateFormat formatter = (SimpleDateFormat)
                 DateFormat.getDateInstance(DateFormat.LONG,
                                            OCMUtility.getClientLocale() );
              String subdate = null;
              subdate = formatter.format(submitDate);

              Integer idKey   = new Integer(0);
              row.put(idKey, requestDatabaseEntry.getID());

              Integer subjectKey = new Integer(1);
              subject    = requestDatabaseEntry.getSubject();

              row.put(subjectKey, OCMPageUtils.convertDNtoUTF8(subject));

              Integer typeKey = new Integer(2);

              // A certificate type other than null, client, server or ca leaves column 2 unset for
              // that row.
              if (certType == null)
                   row.put(typeKey, "");
              else if (certType.equals("client"))
                   row.put(typeKey, OCMStrings.getString("OCAClientCertType"));
              else if (certType.equals("server"))
                   row.put(typeKey, OCMStrings.getString("OCAServerCertType"));
              else if (certType.equals("ca"))
                   row.put(typeKey, OCMStrings.getString("OCACaCertType"));

              String status2 = requestDatabaseEntry.getStatusCodeString();

              // Status code 1 marks a request as pending approval. A single such row on the page
              // is enough to give an ADMIN user the approve button.
              if(requestDatabaseEntry.getStatusCode() == 1)
                  pendingApproval = true;

                Integer dateKey = new Integer(3);
                row.put(dateKey,subdate);

                Integer statusKey = new Integer(4);
                row.put(statusKey, OCMStrings.getString(requestDatabaseEntry.getStatusCodeString()));

                Integer serialKey = new Integer(5);
                row.put(serialKey,certificateserialnumber);

                // The serial, type and user type are embedded unescaped inside single-quoted
                // JavaScript strings.
                String clickstring =
                 "javascript:clickCertificateLinkData('" +
                                type+"', '"+certificateserialnumber+"', '"+userType+"');";

                    row.put(new Integer(50),clickstring);

            // Add row to table.
            data[tempStart] = row;
         }//end for
      }//end if

      // Administrators get an approve button when a request is pending approval.
      if(pendingApproval && userType.equals("ADMIN"))
      {

        SubmitButtonBean vgcrButtonBean =
                new SubmitButtonBean(
                            OCMStrings.
                            getString("OCAUIButtonViewDetails"), type);
         String temptype =  "APPROVE";
         vgcrButtonBean.setOnClick(
                    "javascript:submitRequestData('" +
                    type+"', '"+temptype+"',"+
                    " ' "+tabID+"'); return false;");
         ssBean.addIndexedChild(vgcrButtonBean);
         ssBean.addIndexedChild(new SpacerBean(10, 10));

         table.setTableSelection(ssBean);
      }//end if

      // Add data to table.
      if(data != null)
         table.setTableData(new ArrayDataSet(data));

      // Value returned to JSP with FormValueBean.
      FormValueBean fvBean = new FormValueBean("SERIAL_NUMBER");

      // The value is bound to the first column (request id).
      fvBean.setValueBinding(headerStamps[0]);

      table.addIndexedChild(fvBean);

      // Finally, set table in RowLayoutBean and return to JSP.
      RowLayoutBean rlBean = new RowLayoutBean();
      rlBean.addIndexedChild(table);

      OCMTrace.exiting("OCMTableRender", "getRequestsTable");
      return rlBean;

   } // end getRequestsTable()

   /** getLogTable retrieves a table
     * @return RowLayoutBean which holds a table
     * which contains log information
     */
    public static RowLayoutBean getLogTable(OCMRequest oReq)
    {
        OCMTrace.entering("OCMTableRender", "getLogTable");
        TableBean           table          = new TableBean();
        OCMIRequest         iReq           = null;
        RowLayoutBean       rlBean         = null;

        table.setName("OCMLogTable");
        table.setWidth("100%");
        table.setFormSubmitted(true);
        table.setAlternateText(OCMStrings.getString("OCAUINoLog"));
        table.setSummary(OCMStrings.getString("OCMLogTableSummary"));

        String []   headers =
        { OCMStrings.getString("OCA_LOG_ID"),
          OCMStrings.getString("OCA_LOG_CLIENT_ADDRESS"),
          OCMStrings.getString("OCA_LOG_DATE"),
          OCMStrings.getString("OCAUIPolTableHead2"),
          OCMStrings.getString("OCA_LOG_COMPONENT"),
          OCMStrings.getString("OCA_LOG_MESSAGE")
        };

        Integer []  headerStamps = { new Integer(0),
                                     new Integer(1),
                                     new Integer(2),
                                     new Integer(3),
                                     new Integer(4),
                                     new Integer(5) };

        table.setColumnHeaderData(new ArrayDataSet(headers, "text"));
        table.setColumnHeaderStamp(new DataTextNode("text"));

        for(int i=0; i<headerStamps.length; i++)
            table.addIndexedChild(new DataTextNode(headerStamps[i]));

        // Set format for columns wrapping.
        TableStyle noWrap = TableStyle.getNoWrapFormat();
        // Client address and component may wrap, the message uses the default wrap format, and the
        // other columns stay on one line.
        DataObject [] formats =
        { noWrap,
          null,
          noWrap,
          noWrap,
          null,
          TableStyle.getDefaultWrapFormat()
        };

        table.setColumnFormats(new ArrayDataSet(formats));

        String          serverAddress   = null;
        String          dateText        = null;
        String          logType         = null;
        String          message         = null;
        DictionaryData [] data             = null;
        String          sClassName      = null;
        Integer         columnKey       = null;

        iReq        = oReq.getIRequest();

        Vector logVector = null;

        if (iReq != null)
           logVector = (Vector)iReq.get("Result");

        OCMLogRecord lRec = null;

        String key1 = oReq.getHttpReq().getParameter("value");
        if(key1 != null)
            key1 = key1.trim();

        int       tempStart   = 0;
        int                     start   = 0;
        int                     end     = 0;
        int                     size    = 0;

        if(logVector != null)
        {
           size = logVector.size();
        }

        start = 1;

        if(key1 != null && key1.length() > 0)
        {
           start = Integer.parseInt(key1);
        }

        if(start < 1 || start > size)
           start = 1;

        end = start + 25 - 1;

        if(end >= size)
           end = size;

        if(size > 0)
        {

            table.setMinValue(1);
            table.setMaxValue(size);

            table.setBlockSize(25);
            table.setValue(start);

        }

        if(size > 0)
        {
           data            = new DictionaryData[end-start+1];
           tempStart = 0;

           for(int i = start ;i<=end;i++,tempStart++)
           {
              lRec = (OCMLogRecord)logVector.elementAt(i-1);

              DictionaryData row = new DictionaryData();

              columnKey       = new Integer(0);
              // The sequence number is stored as a Long, not as text.
              row.put(columnKey, new Long(lRec.getSequenceNumber()));

              // Column 1: Client Address
              columnKey = new Integer(1);
              serverAddress = lRec.getRemoteHost();
              row.put(columnKey, serverAddress);

              // Column 2: Time
              columnKey = new Integer(2);
              // Date format uses the client's locale.
              SimpleDateFormat formatter = (SimpleDateFormat)
                 DateFormat.getDateInstance(DateFormat.LONG,
                                            OCMUtility.getClientLocale() );

              // getMillis is converted through a Date and shown with the LONG date style, so the
              // time of day is not displayed.
              dateText = formatter.format(new Date(lRec.getMillis()));
              row.put(columnKey, dateText);

              // Column 3: Log type
              columnKey       = new Integer(3);
              logType         = lRec.getLogType();
              row.put(columnKey, logType);

              // Column 4: Source component name
              columnKey = new Integer(4);

              // only the fourth component is actually needed;
              // the string of the fourth component is extracted
              // and is displayed in the table
              StringTokenizer tk = new StringTokenizer(lRec.getSourceClassName(), ".");

              int count = 0;
              sClassName = null;

              // The loop keeps the token at index 3, the fourth dot-separated part. For
              // "a.b.c.d.E" it keeps "d". A name with fewer than four parts keeps its last part,
              // and an empty name leaves the cell null.
              for(count=0;tk.hasMoreTokens();count++)
              {
                sClassName = tk.nextToken();
                if(count==3)
                  break;
              }
              row.put(columnKey,sClassName);

              // Column 5: Message
              columnKey = new Integer(5);

              // A null or empty message is stored as an empty string, so the cell is never null.
              if (lRec.getMessage() != null &&
                 lRec.getMessage().length() > 0)
              {
                 message = lRec.getMessage();

                 row.put(columnKey, message);
              }
              else
              {
                 // No message
                 row.put(columnKey, "");
              }
              data[tempStart] = row;

              row = null;
           }//end for
        }//end if

        // Add data to table.
        if(data != null)
           table.setTableData(new ArrayDataSet(data));

        // Finally, set table in RowLayoutBean and return to JSP.
        rlBean = new RowLayoutBean();
        rlBean.addIndexedChild(table);

        OCMTrace.exiting("OCMTableRender", "getLogTable");
        return rlBean;

    } // end getLogTable()


} // end OCMTableRender
