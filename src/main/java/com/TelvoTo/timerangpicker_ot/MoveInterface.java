package com.TelvoTo.timerangpicker_ot;

import android.graphics.Canvas;

/**
 * Interface that provides control on various stages of moving of the slider.
 */
public interface MoveInterface {
    public void onStartMove();

    /**
     * As in onDrawCell, j precedes i, followed by the three counts.
     */
    public void onMove(Canvas canvas, int j, int i, int horizontalCellCount, int verticalCellCount,int hourCount);

    public void onFinishMove(int minutes);
}
