/*
 * Declares a single callback that receives two integer indices and an integer state type.
 */
package com.TelvoTo.timerangpicker_ot;

public interface DrawerInterface {
    public void onDrawCell(int j,int i, int stateType);
}
