/*
 * Stand-in for MPAndroidChart's Highlight (the library is not served): handed to the chart's marker
 * with the entry a touch picks; the app's markers read nothing from it.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {
}
