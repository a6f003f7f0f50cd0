// Stand-in for MPAndroidChart v2 (com.github.PhilJay:MPAndroidChart, JitPack only, not served by a registry):
// only the members this app calls, written from its callers.
package com.github.mikephil.charting.data;

/**
 * One value of a data set and the x index (slice position) it belongs to.
 */
public class Entry {

    private float val;
    private final int xIndex;

    public Entry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    public float getVal() {
        return val;
    }

    public void setVal(float val) {
        this.val = val;
    }

    public int getXIndex() {
        return xIndex;
    }
}
