package oracle.security.oca.request;

import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

import oracle.security.oca.exception.OCMBaseException;

/** Base class of every OCA request: a table of named values plus the
    request settings (type, sub type, status, owner, source, times).
    Subclasses set their type, sub type and command in their constructor.
  */
public class OCMARequest implements OCMIRequest
{
    ///////////////////////////////////////////////////////////////////////////
    // private data
    ///////////////////////////////////////////////////////////////////////////

    private OCMRequestId      m_requestId;
    /**
     * Kept apart from the "requestStatus" value in the table: the services store
     * an OCMRequestStatus or RES_SUCCESS/RES_ERROR there as well.
     */
    private OCMRequestStatus  m_requestStatus = OCMRequestStatus.BEGIN;
    private String            m_sourceId;
    private String            m_requestOwner;
    private String            m_requestType;
    private String            m_requestSubType;
    private String            m_requestVersion = "1.0";
    private String            m_context;
    private Date              m_creationTime;
    private Date              m_modificationTime;

    // values set through set(key, value)
    private Hashtable         m_values = new Hashtable();
    // values set through set(section, key, value), one table per section
    private Hashtable         m_sections = new Hashtable();

    ///////////////////////////////////////////////////////////////////////////
    // package constructors
    ///////////////////////////////////////////////////////////////////////////

/**
    Constructor with a certificate request ID.

    @param id                   identifier for this request
*/
OCMARequest( OCMRequestId id )
{
    m_requestId = id;
    m_creationTime = new Date();
    m_modificationTime = m_creationTime;
}

    ///////////////////////////////////////////////////////////////////////////
    // request settings
    ///////////////////////////////////////////////////////////////////////////

    public OCMRequestId getRequestId()
    {
        return m_requestId;
    }

    public OCMRequestStatus getRequestStatus()
    {
        return m_requestStatus;
    }

    public void setRequestStatus( OCMRequestStatus status )
    {
        m_requestStatus = status;
        touch();
    }

    public String getSourceId()
    {
        return m_sourceId;
    }

    public void setSourceId( String value )
    {
        m_sourceId = value;
        touch();
    }

    public String getRequestOwner()
    {
        return m_requestOwner;
    }

    public void setRequestOwner( String value )
    {
        m_requestOwner = value;
        touch();
    }

    public String getRequestType()
    {
        return m_requestType;
    }

    public void setRequestType( String type )
    {
        m_requestType = type;
        touch();
    }

    public String getRequestSubType()
    {
        return m_requestSubType;
    }

    public void setRequestSubType( String type )
    {
        m_requestSubType = type;
        touch();
    }

    public String getRequestVersion()
    {
        return m_requestVersion;
    }

    public Date getCreationTime()
    {
        return m_creationTime;
    }

    public Date getModificationTime()
    {
        return m_modificationTime;
    }

    public String getContext()
    {
        return m_context;
    }

    public void setContext( String context )
    {
        m_context = context;
    }

    ///////////////////////////////////////////////////////////////////////////
    // generic access to the request values
    ///////////////////////////////////////////////////////////////////////////

    /**
     * A null value removes the key, since Hashtable holds no nulls.
     */
    public void set( String key, Object value )
    {
        put( m_values, key, value );
    }

    public Object get( String key )
    {
        return m_values.get( key );
    }

    public void set( String section, String key, Object value )
    {
        Hashtable table = (Hashtable) m_sections.get( section );
        if ( table == null )
        {
            table = new Hashtable();
            m_sections.put( section, table );
        }
        put( table, key, value );
    }

    public Object get( String section, String key )
    {
        Hashtable table = (Hashtable) m_sections.get( section );
        return ( table == null ) ? null : table.get( key );
    }

    public int getInteger( String key, int defaultValue )
    {
        Object value = get( key );
        if ( value instanceof Number )
            return ( (Number) value ).intValue();
        if ( value instanceof String )
        {
            try
            {
                return Integer.parseInt( ( (String) value ).trim() );
            }
            catch ( NumberFormatException ex )
            {
                // not a number: the default is returned
            }
        }
        return defaultValue;
    }

    public boolean getBoolean( String key, boolean defaultValue )
    {
        return toBoolean( get( key ), defaultValue );
    }

    public boolean getBoolean( String section, String key, boolean defaultValue )
    {
        return toBoolean( get( section, key ), defaultValue );
    }

    /**
     * Throws when the key holds no value.
     */
    public void delete( String key ) throws OCMBaseException
    {
        if ( m_values.remove( key ) == null )
            throw new OCMBaseException( "attrNotFound1", key );
        touch();
    }

    /**
     * Returns the keys of the values set through set(key, value).
     */
    public Enumeration getElements()
    {
        return m_values.keys();
    }

    /**
     * Copies every value of the other request into this one; the settings of
     * this request (type, sub type, command, status) stay as they are.
     */
    public void copyContents( OCMIRequest from )
    {
        if ( from == null )
            return;
        Enumeration keys = from.getElements();
        while ( keys.hasMoreElements() )
        {
            String key = (String) keys.nextElement();
            if ( !COMMAND.equals( key ) )
                set( key, from.get( key ) );
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // private methods
    ///////////////////////////////////////////////////////////////////////////

    private void put( Hashtable table, String key, Object value )
    {
        if ( value == null )
            table.remove( key );
        else
            table.put( key, value );
        touch();
    }

    private void touch()
    {
        m_modificationTime = new Date();
    }

    private static boolean toBoolean( Object value, boolean defaultValue )
    {
        if ( value instanceof Boolean )
            return ( (Boolean) value ).booleanValue();
        if ( value instanceof String )
        {
            String s = ( (String) value ).trim();
            if ( s.equalsIgnoreCase( "true" ) )
                return true;
            if ( s.equalsIgnoreCase( "false" ) )
                return false;
        }
        return defaultValue;
    }
}
// End of OCMARequest
