/*
 * Adapts another iterator in one of three ways chosen by an integer mode. Mode 0 yields each
 * element cast to String, mode 1 yields the key of each Map.Entry, and any other mode wraps each
 * entry's key and value in a PropertyEntry. The no-argument constructor fixes mode 0 and leaves
 * the delegate for the caller to assign before iterating.
 */
package app.ads;

import properties.PropertyEntry;
import properties.PropertyKey;
import properties.PropertyValue;

import java.util.Iterator;
import java.util.Map;

public final class CompositeIterator implements Iterator {
    public final int mode;
    public Iterator delegate;

    public CompositeIterator(Iterator iterator, int mode) {
        this.mode = mode;
        this.delegate = iterator;
    }

    /**
     * Leaves delegate null, so hasNext or next throw NullPointerException until the caller sets
     * it.
     */
    public CompositeIterator() {
        this.mode = 0;
    }

    @Override
    public final boolean hasNext() {
        switch (mode) {
            case 0:
                return delegate.hasNext();
            case 1:
                return delegate.hasNext();
            default:
                return delegate.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                return (String) this.delegate.next();
            case 1:
                return ((Map.Entry) this.delegate.next()).getKey();
            default:
                // Key and value must be a PropertyKey and a PropertyValue, or the casts throw
                // ClassCastException.
                Map.Entry entry = (Map.Entry) this.delegate.next();
                return new PropertyEntry((PropertyKey) entry.getKey(), (PropertyValue) entry.getValue());
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0:
                // Mode 0 refuses removal, while the other modes forward it to the delegate.
                throw new UnsupportedOperationException("Remove not supported");
            case 1:
                this.delegate.remove();
                break;
            default:
                this.delegate.remove();
                break;
        }
    }
}
