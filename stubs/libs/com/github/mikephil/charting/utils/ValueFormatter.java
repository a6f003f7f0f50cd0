// Stand-in for MPAndroidChart v2 (com.github.PhilJay:MPAndroidChart, JitPack only, not served by a registry):
// only the members this app calls, written from its callers.
package com.github.mikephil.charting.utils;

/**
 * Turns a slice value into the text written on the chart.
 */
public interface ValueFormatter {
    String getFormattedValue(float value);
}
