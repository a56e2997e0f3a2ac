/*
 * Lazy iterator that looks one element ahead and runs in one of two modes set by its constructor.
 * Built from a SequenceBuilder (kind 0), it reads the builder's TransformingSequence through a
 * MappingIterator and skips every mapped element for which the builder's transform returns true.
 * Built from a TransformingSequence (kind 1), it reads that sequence's source directly and yields
 * elements while the transform returns true, ending at the first false. hasNext fills pending
 * without consuming it, and next hands pending out and clears it.
 */
package sequences;

import app.fit.EventLogger;
import functions.Transform;
import markers.ReadOnlyMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class TransformingIterator implements Iterator, ReadOnlyMarker {
    /**
     * Cleared after being handed out, so the iterator holds no reference to a returned element.
     */
    public Object pending;
    public final int kind;
    public final Sequence sequence;
    public final Iterator iterator;
    // -1: next element not computed yet, 0: no more elements, 1: pending holds the next element
    public int state;

    public TransformingIterator(SequenceBuilder sequence) {
        kind = 0;
        this.sequence = sequence;
        TransformingSequence source = (TransformingSequence) sequence.value;
        this.iterator = new MappingIterator(source);
        state = -1;
    }

    /**
     * Example: mapped values 1, 2, 3, 4 with a transform that returns true for even numbers yield
     * 1 and then 3.
     */
    public void computeNextFiltered() {
        while (true) {
            Iterator iterator = this.iterator;
            if (!iterator.hasNext()) {
                break;
            }
            Object next = iterator.next();
            // The elements kept are those tested false; a null from the transform fails when the
            // Boolean is unboxed.
            if (!(Boolean) ((Transform) ((SequenceBuilder) sequence).transform).invoke(next)) {
                pending = next;
                state = 1;
                return;
            }
        }
        state = 0;
    }

    /**
     * There is no loop here: the first element tested false is consumed from the source and
     * dropped, and state 0 then sticks. With a test of x < 3 over 1, 2, 5, 1, only 1 and 2 come
     * out.
     */
    public void computeNextMapped() {
        Iterator iterator = this.iterator;
        if (iterator.hasNext()) {
            Object next = iterator.next();
            if ((Boolean) ((Transform) ((TransformingSequence) sequence).transform).invoke(next)) {
                state = 1;
                pending = next;
                return;
            }
        }
        state = 0;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                // Computing only from state -1 means repeated hasNext calls never advance the
                // source.
                if (this.state == -1) {
                    computeNextFiltered();
                }
                return this.state == 1;
            default:
                if (this.state == -1) {
                    computeNextMapped();
                }
                return this.state == 1;
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                {
                    if (this.state == -1) {
                        computeNextFiltered();
                    }
                    if (this.state == 0) {
                        throw new NoSuchElementException();
                    }
                    Object pending = this.pending;
                    this.pending = null;
                    // Reset to -1 so the following hasNext or next fetches a fresh element.
                    this.state = -1;
                    return pending;
                }
            default:
                {
                    if (this.state == -1) {
                        computeNextMapped();
                    }
                    if (this.state == 0) {
                        throw new NoSuchElementException();
                    }
                    Object pending = this.pending;
                    this.pending = null;
                    this.state = -1;
                    return pending;
                }
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    /**
     * No mapping in this mode: elements come straight from the sequence's own source iterator.
     */
    public TransformingIterator(TransformingSequence sequence) {
        kind = 1;
        this.sequence = sequence;
        iterator = sequence.sequence.iterator();
        state = -1;
    }
}
