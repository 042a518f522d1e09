package oracle.security.oca.request;

/**
 * One name and value pair of an OCMParam; the value may be null.
 */
public class OCMParamEntry
{
    private String m_name;
    private String m_value;

    public OCMParamEntry(String name, String value)
    {
        m_name = name;
        m_value = value;
    }

    public String getName()
    {
        return m_name;
    }

    public String getValue()
    {
        return m_value;
    }
}
