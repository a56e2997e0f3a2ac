/*
 * Serves as a base whose public fields mean different things per method group: a DatabaseHolder
 * iterator with a mod-count snapshot, short reads from a ByteBuffer, and an SDK-gated view tag
 * write with owner as a Class. Each method casts owner to the type it needs, so a subclass must
 * set the fields to match the methods it calls.
 */
package collections;

import app.ads.SharedInstance;

import U.J_2;

import android.os.Build;
import android.view.View;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

public abstract class TagIterator {
    public int index;
    public int offset;
    public int modCount;
    public Object owner;

    /**
     * The first construction creates SharedInstance.instance; later ones find it set and leave it
     * alone.
     */
    public TagIterator() {
        if (SharedInstance.instance == null) {
            SharedInstance.instance = new SharedInstance(26);
        }
    }

    /**
     * Returns the short at byte position offset + i when i is below modCount, else 0; with offset
     * 4, i = 2 reads bytes 6 and 7.
     */
    public int readShort(int i) {
        return i < this.modCount ? (int) ((ByteBuffer) this.owner).getShort(this.offset + i) : 0;
    }

    public void checkForComodification() {
        if (((DatabaseHolder) this.owner).modCount != this.modCount) {
            throw new ConcurrentModificationException();
        }
    }

    /**
     * Moves index past slots whose presenceArray entry is negative; from index 0 over entries -1,
     * -1, 3 it stops at 2, or at length if every remaining entry is negative.
     */
    public void skipEmptySlots() {
        while (true) {
            int current = this.index;
            DatabaseHolder dh = (DatabaseHolder) this.owner;
            if (current < dh.length && dh.presenceArray[current] < 0) {
                this.index = current + 1;
            } else {
                return;
            }
        }
    }

    public void setTagInternal(View view, Object value) {
        if (Build.VERSION.SDK_INT >= this.offset) {
            setTagValue(view, value);
        } else {
            // below the framework's minimum SDK the value is kept in a view tag
            Object current;
            if (Build.VERSION.SDK_INT >= this.offset) {
                current = getTagValue(view);
            } else {
                current = view.getTag(this.index);
                if (!((Class) this.owner).isInstance(current)) {
                    current = null;
                }
            }
            if (!equalsTag(current, value)) {
                View.AccessibilityDelegate delegate = J_2.d(view);
                U.b_2 compatDelegate;
                if (delegate == null) {
                    compatDelegate = null;
                } else if (delegate instanceof U.a_2) {
                    compatDelegate = ((U.a_2) delegate).a;
                } else {
                    compatDelegate = new U.b_2(delegate);
                }
                J_2.n(view, compatDelegate == null ? new U.b_2() : compatDelegate);
                view.setTag(this.index, value);
                J_2.h(view, this.modCount);
            }
        }
    }

    public abstract Object getTagValue(View view);

    public abstract boolean equalsTag(Object a, Object b);

    public abstract void setTagValue(View view, Object value);

    public boolean hasNext() {
        return this.index < ((DatabaseHolder) this.owner).length;
    }

    public void remove() {
        checkForComodification();
        // An offset of -1 means no element is current; resetting it makes a second remove throw,
        // and copying the owner's modCount keeps this iterator's own removal from failing the next
        // comodification check.
        if (this.offset != -1) {
            DatabaseHolder dh = (DatabaseHolder) this.owner;
            dh.checkIsMutable();
            dh.removeEntryAt(this.offset);
            this.offset = -1;
            this.modCount = dh.modCount;
            return;
        }
        throw new IllegalStateException("Call next() before removing element from the iterator.");
    }

    public TagIterator(int kind) {}
}
