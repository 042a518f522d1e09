/*
 * A resettable enumeration of name/value entries. addElement appends an OCMParamEntry, nextElement
 * returns the entries in insertion order, and reset rewinds to the first. The more flag answers
 * hasMoreElements.
 */
package oracle.security.oca.request;

import java.util.Enumeration;
import java.util.Vector;

public class OCMParam implements Enumeration {
    
    protected Vector mParams = new Vector();
    protected boolean more = false;
    protected int index = 0;
    protected int mParamsSize = 0;

    public void addElement(String name, String value) {
        OCMParamEntry pe = new OCMParamEntry(name, value);
        mParams.addElement(pe);
        mParamsSize++;
        // Adding after iteration has finished turns more back on, because the new entry sits at or
        // past index.
        if(index < mParamsSize) {
            more = true;
        }
    }

    public boolean hasMoreElements() {
        return more;
    }
    
    public void reset() {
        index = 0;
        if(index < mParamsSize) {
            more = true;
        } else {
            more = false;
        }
    }

    public Object nextElement() {
        OCMParamEntry pe = null;
        
        try {
            try {
                pe = (OCMParamEntry) mParams.elementAt( index );
                index++;
                if( index >= mParamsSize )
                    more = false;
                return pe;
            } catch( ArrayIndexOutOfBoundsException e ) {
                // Reached when index is past the end, such as calling nextElement on an empty
                // list; the result is then null rather than an exception.
                more = false;
            }
        } catch( Throwable ex ) {
            // any other failure yields the current entry
        }

        return pe;
    }
}
