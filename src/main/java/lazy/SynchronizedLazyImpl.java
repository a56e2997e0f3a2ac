/*
 * Computes a value on the first getValue call by running the stored initializer, then caches it in
 * the volatile field b. The result is published with a compare-and-set through the field updater
 * instead of a lock. Concurrent callers may each run the initializer, but only the first stored
 * result is kept and returned to all of them. The initializer is cleared after the winning store.
 */
package lazy;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SynchronizedLazyImpl implements Lazy, Serializable {

    // Constant(s)
    public static final AtomicReferenceFieldUpdater valueUpdater = AtomicReferenceFieldUpdater.newUpdater(SynchronizedLazyImpl.class, Object.class, "b");

    public volatile kotlin.jvm.functions.Function0 initializer;
    // Cached value; the name is looked up by the field updater
    public volatile Object b = UninitializedValue.UNINITIALIZED;

    @Override
    public Object getValue() {
        final Object value = this.b;
        if (value != UninitializedValue.UNINITIALIZED) {
            return value;
        }
        final kotlin.jvm.functions.Function0 currentInitializer = this.initializer;
        if (currentInitializer != null) {
            final Object initializedValue = currentInitializer.invoke();
            // If another caller stored first, the loop ends and the method returns that caller's
            // value from b.
            do {
                if (valueUpdater.compareAndSet(this, UninitializedValue.UNINITIALIZED, initializedValue)) {
                    this.initializer = null;
                    return initializedValue;
                }
            } while (valueUpdater.get(this) == UninitializedValue.UNINITIALIZED);
        }
        return this.b;
    }

    @Override
    public String toString() {
        if (this.b != UninitializedValue.UNINITIALIZED) {
            return String.valueOf(this.getValue());
        }
        return "Lazy value not initialized yet.";
    }

}
