/*
 * Static string helper that builds on a StringBuilder supplied by the caller.
 */
package app.text;

/**
 * String building shared by the list adapters.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    /**
     * Appends the two parts to the builder and returns the whole text, e.g. "exercises/" with
     * "squat" and ".jpg" gives "exercises/squat.jpg".
     */
    public static String concat(StringBuilder builder, String first, String second) {
        // The builder is changed in place, so a reused builder keeps earlier text ahead of these
        // parts.
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
