/*
 * Immutable title and subtitle tagged with an int index; the constructor takes the index first,
 * then title, then subtitle.
 */
package com.talnotec.karate.workout.model;

public final class IndexedLabel {

    public final String title;
    public final String subtitle;
    public final int index;

    public IndexedLabel(
            final int index,
            final String title,
            final String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
        this.index = index;
    }
}
