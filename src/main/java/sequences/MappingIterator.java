/*
 * Walks a TransformingSequence's source lazily and applies the parent's transform to each element
 * only when next is called. hasNext just asks the source, and removal is refused as for a
 * read-only collection.
 */
package sequences;

import functions.Transform;
import markers.ReadOnlyMarker;

import java.util.Iterator;

public final class MappingIterator implements Iterator, ReadOnlyMarker {
    public final Iterator inner;
    public final TransformingSequence parent;

    public MappingIterator(TransformingSequence parent) {
        this.parent = parent;
        // Fetched once per iterator, so each MappingIterator is an independent pass over the
        // source.
        this.inner = parent.sequence.iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.inner.hasNext();
    }

    @Override
    public final Object next() {
        return ((Transform) this.parent.transform).invoke(this.inner.next());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
