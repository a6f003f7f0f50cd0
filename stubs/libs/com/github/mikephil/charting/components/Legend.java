// Stand-in for MPAndroidChart v2 (com.github.PhilJay:MPAndroidChart, JitPack only, not served by a registry):
// only the members this app calls, written from its callers.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * The chart legend: one coloured square and label per slice, drawn under the pie when enabled.
 */
public class Legend {

    private boolean enabled = true;
    private int textColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }
}
