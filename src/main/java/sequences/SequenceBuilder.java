/*
 * A sequence whose kind picks its iterator: 0 yields a TransformingIterator over value, and any
 * other kind yields a SequenceBuilderIterator.
 */
package sequences;

import functions.Transform;

import java.util.Iterator;

public final class SequenceBuilder implements Sequence {
    public final int kind;
    public final Object value;
    public final Transform transform;

    /**
     * For kind 0, value must be a TransformingSequence, because TransformingIterator casts it to
     * one.
     */
    public SequenceBuilder(int kind, Transform transform, Object value) {
        this.kind = kind;
        this.value = value;
        this.transform = transform;
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                return new TransformingIterator(this);
            default:
                return new SequenceBuilderIterator(this);
        }
    }
}
