/*
 * Adapts a ConstrainedSequence to Iterable so it can be used in for-each loops; each iterator call
 * creates a fresh ConstrainedIterator over it.
 */
package sequences;

import constrained.ConstrainedIterator;
import constrained.ConstrainedSequence;
import markers.ReadOnlyMarker;

import java.util.Iterator;

public final class SequenceWrapper implements Iterable, ReadOnlyMarker {
    public final ConstrainedSequence sequence;

    public SequenceWrapper(ConstrainedSequence constrainedSequence) {
        this.sequence = constrainedSequence;
    }

    @Override
    public final Iterator iterator() {
        ConstrainedSequence sequence = this.sequence;
        return new ConstrainedIterator(sequence);
    }
}
