/*
 * Wraps a Bundle of event parameters as a parcelable, iterable object. Typed getters read the
 * "value" and "currency" entries, and iteration walks the bundle's key names through a mode-0
 * CompositeIterator. writeToParcel serialises a copy of the bundle as field 2.
 */
package app.ads;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.TypedParcelCreator;
import helpers.NavHelper;
import safeparcel.AbstractSafeParcelable;

import java.util.Iterator;

public final class EventParams extends AbstractSafeParcelable implements Iterable {
    public static final Parcelable.Creator<EventParams> CREATOR = new TypedParcelCreator(11);
    public final Bundle params;

    public EventParams(Bundle bundle) {
        this.params = bundle;
    }

    public final Double getValue() {
        // Bundle.getDouble returns a primitive that is boxed here, so a missing "value" gives 0.0
        // rather than null.
        return this.params.getDouble("value");
    }

    public final Bundle copyParams() {
        return new Bundle(this.params);
    }

    public final String getCurrency() {
        return this.params.getString("currency");
    }

    @Override
    public final Iterator iterator() {
        // A mode-0 iterator yields each key as a String and throws on remove, so callers cannot
        // delete parameters through it.
        CompositeIterator compositeIterator = new CompositeIterator();
        compositeIterator.delegate = this.params.keySet().iterator();
        return compositeIterator;
    }

    @Override
    public final String toString() {
        return this.params.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = NavHelper.beginObject(20293, parcel);
        // The copy is written, not the live bundle.
        NavHelper.writeBundle(parcel, 2, copyParams(), false);
        NavHelper.finishObject(headerStart, parcel);
    }
}
