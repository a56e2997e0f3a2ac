/*
 * Provides one Comparator whose ordering rule is chosen by kind at construction. It covers
 * exercises, map entries, pager items, views, integer pairs, longs, strings, byte arrays, prefetch
 * tasks, comparables, property keys and ranked items. compare casts both arguments to the types
 * its kind expects, so mixing kinds and objects throws ClassCastException. Several kinds return a
 * plain difference of two ints.
 */
package app.click;

import app.admob.AdConfig;
import app.compat.ViewElevation;
import app.compat.ViewRegistry;
import app.keys.PropertyKey;
import app.layout.RankedItem;
import app.pager.PageItem;
import app.pager.PageLayoutParams;
import app.parcel.IntPair;
import app.recycler.PrefetchTask;

import android.view.View;

import com.google.android.gms.common.internal.I_2;
import com.talnotec.karate.workout.model.Exercise;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class SortComparator implements Comparator {
    // Selects which kind of objects this comparator orders.
    public final int kind;

    public SortComparator(int i2) {
        this.kind = i2;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        // i2 starts at 0, meaning equal, and i3 at -1. Several cases fall through to return one of
        // these defaults.
        int i2 = 0;
        int i3 = -1;
        switch (this.kind) {
            case 0:
                Exercise exercise = (Exercise) o1;
                Exercise exercise2 = (Exercise) o2;
                // Sorts by sortOrder ascending, and by title only when the orders are equal. For
                // example, orders 2 and 5 give -3, so the first exercise comes first whatever the
                // titles.
                int orderDiff = exercise.sortOrder - exercise2.sortOrder;
                int compareTo = exercise.title.compareTo(exercise2.title);
                return orderDiff == 0 ? compareTo : orderDiff;
            case 1:
                Map.Entry entry = (Map.Entry) o1;
                Map.Entry entry2 = (Map.Entry) o2;
                // Operands are reversed so longer keys sort first. For example, keys of length 5
                // and 3 give 3 - 5 = -2, which puts the length-5 entry first.
                return ((String) entry2.getKey()).length() - ((String) entry.getKey()).length();
            case 2:
                return ((PageItem) o1).position - ((PageItem) o2).position;
            case 3:
                View view = (View) o1;
                View view2 = (View) o2;
                PageLayoutParams params = (PageLayoutParams) view.getLayoutParams();
                PageLayoutParams params2 = (PageLayoutParams) view2.getLayoutParams();
                boolean decor = params.isDecor;
                // Non-decor views come before decor views, and views of the same kind sort by
                // childIndex ascending. If only view2 is decor, i3 stays -1 and view goes first.
                if (decor != params2.isDecor) {
                    if (decor) {
                        return 1;
                    }
                } else {
                    i3 = params.childIndex - params2.childIndex;
                }
                return i3;
            case 4:
                IntPair intPair = (IntPair) o1;
                IntPair intPair2 = (IntPair) o2;
                I_2.h(intPair);
                I_2.h(intPair2);
                int i8 = intPair.first;
                int i9 = intPair2.first;
                // Sorts by first, then by second, ascending. For example, (1,5) against (1,2) has
                // equal firsts and 5 > 2, so it returns 1. If first differs and is smaller, the
                // code falls to return i3, which is -1.
                if (i8 != i9) {
                    if (i8 >= i9) {
                        return 1;
                    }
                } else {
                    int i10 = intPair.second;
                    int i11 = intPair2.second;
                    if (i10 != i11) {
                        if (i10 < i11) {
                            return -1;
                        }
                        i2 = 1;
                    }
                    return i2;
                }
                return i3;
            case 5:
                View view3 = (View) o1;
                View view4 = (View) o2;
                WeakHashMap weakHashMap = ViewRegistry.viewMap;
                float z1 = ViewElevation.getZ(view3);
                float z2 = ViewElevation.getZ(view4);
                // Higher elevation sorts first: z values 4 and 2 give -1. Equal values keep i2 at
                // 0.
                if (z1 > z2) {
                    i2 = -1;
                } else if (z1 < z2) {
                    i2 = 1;
                }
                return i2;
            case 6:
                return ((Long) o1).compareTo((Long) o2);
            case 7:
                String str = (String) o1;
                String str2 = (String) o2;
                List list = AdConfig.orderedValues;
                // Orders strings by their position in AdConfig.orderedValues. A string missing
                // from the list has index -1, so it sorts before every listed string.
                return list.indexOf(str) - list.indexOf(str2);
            case 8:
                // Views are ordered by top edge, from the top down.
                return ((View) o1).getTop() - ((View) o2).getTop();
            case 9:
                // Shorter byte arrays come first.
                return ((byte[]) o1).length - ((byte[]) o2).length;
            case 10:
                PrefetchTask task = (PrefetchTask) o1;
                PrefetchTask task2 = (PrefetchTask) o2;
                // Tasks with a recyclerView come before those without one. Next, urgent tasks come
                // first. Then higher velocity comes first, then smaller distance. Full ties return
                // 0.
                if ((task.recyclerView == null) != (task2.recyclerView == null)) {
                    return task.recyclerView == null ? 1 : -1;
                }
                boolean urgent = task.urgent;
                if (urgent == task2.urgent) {
                    int i12 = task2.velocity - task.velocity;
                    if (i12 != 0) {
                        return i12;
                    }
                    int i13 = task.distance - task2.distance;
                    return i13 != 0 ? i13 : i2;
                }
                if (urgent) {
                    return -1;
                }
                return 1;
            case 11:
                // Uses natural ordering, so o1 must implement Comparable for the type of o2.
                return ((Comparable) o1).compareTo(o2);
            case 12:
                return ((PropertyKey) o1).compareWith((PropertyKey) o2);
            default:
                // Used for every kind not listed above, including negative values and values above
                // 12; it sorts by rank ascending.
                return ((RankedItem) o1).rank - ((RankedItem) o2).rank;
        }
    }
}
