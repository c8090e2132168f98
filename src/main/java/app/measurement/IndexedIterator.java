/*
 * Iterates either an IndexedCollection or the string inside a StringWrapper. position counts up
 * from 0, and the mode fixed at construction chooses what next returns: mode 0 gives each index as
 * a new StringWrapper, mode 1 gives each character, and any other mode gives the collection's
 * elements. hasNext and next check the same bound, so calling next past the end throws
 * NoSuchElementException.
 */
package app.measurement;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IndexedIterator implements Iterator {

    public final int mode;
    public final Object source;
    public int position;

    public IndexedIterator(IndexedCollection indexedCollection) {
        // Mode 2 matches neither string case, so a collection source always takes the default
        // branch.
        mode = 2;
        source = indexedCollection;
        position = 0;
    }

    @Override
    public final boolean hasNext() {
        switch (mode) {
            case 0:
                return position < ((StringWrapper) source).value.length( );
            case 1:
                return position < ((StringWrapper) source).value.length( );
            default:
                return position < ((IndexedCollection) source).size( );
        }
    }

    @Override
    public final Object next() {
        switch (mode) {
            case 0:
                if (position < ((StringWrapper) source).value.length( )) {
                    // For a wrapped "abc", this returns wrappers of "0", "1" and "2", while mode 1
                    // returns "a", "b" and "c".
                    return new StringWrapper(String.valueOf(position++));
                }

                throw new NoSuchElementException( );
            case 1:
                if (position < ((StringWrapper) source).value.length( )) {
                    return new StringWrapper(String.valueOf(((StringWrapper) source).value.charAt(position++)));
                }

                throw new NoSuchElementException( );
            default:
                if (position < ((IndexedCollection) source).size( )) {
                    return ((IndexedCollection) source).get(position++);
                }
                throw new NoSuchElementException("Out of bounds index: " + position);
        }
    }

    /**
     * The caller chooses mode here, 0 for indexes or 1 for characters.
     */
    public IndexedIterator(StringWrapper stringWrapper, int mode)
    {
        this.mode = mode;
        source = stringWrapper;
        position = 0;
    }
}
