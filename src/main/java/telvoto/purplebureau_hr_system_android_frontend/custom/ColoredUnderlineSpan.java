/*
 * getSize reports the text's own width and copies the paint's font metrics, so the span takes the
 * same room as plain text. draw paints the text, then a filled bar just below the baseline in the
 * stored colour. It changes the shared paint only for the bar and then restores it.
 */
package telvoto.purplebureau_hr_system_android_frontend.custom;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * Underlines the spanned text with a line of its own colour, leaving the text colour as it is.
 */
public class ColoredUnderlineSpan extends ReplacementSpan {

    private final int color;

    public ColoredUnderlineSpan(int color) {
        this.color = color;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is null when only the width is wanted; filling it otherwise keeps the line height the
        // same as for unspanned text.
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        return Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        canvas.drawText(text, start, end, x, y, paint);

        float width = paint.measureText(text, start, end);
        // For example, 24px text gives thickness 2, so the bar runs from y+4 to y+6 below the
        // baseline; small text still gets at least 1px.
        float thickness = Math.max(1f, paint.getTextSize() / 12f);
        float lineY = y + thickness * 2f;

        int textColor = paint.getColor();
        Paint.Style style = paint.getStyle();
        float strokeWidth = paint.getStrokeWidth();

        // The paint is shared with the rest of the layout, so its colour, style and stroke width
        // were saved above and are put back after the bar.
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(x, lineY, x + width, lineY + thickness, paint);

        paint.setColor(textColor);
        paint.setStyle(style);
        paint.setStrokeWidth(strokeWidth);
    }
}
