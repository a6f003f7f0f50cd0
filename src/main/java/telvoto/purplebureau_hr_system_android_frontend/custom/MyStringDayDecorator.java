/*
 * Puts a short text under chosen days of a MaterialCalendarView. The calendar asks shouldDecorate
 * about each day it draws, and for a day in the set it calls decorate, which adds a StringSpan.
 * That span then paints the text below the day number with the calendar's own Paint, and sets the
 * Paint back afterwards.
 */
package telvoto.purplebureau_hr_system_android_frontend.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

import androidx.core.content.ContextCompat;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Collection;
import java.util.HashSet;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilColor;

/**
 * Marks the given days of a MaterialCalendarView with a short text (for example "1") written in
 * small type under the day number, in the company's header colour.
 */
public class MyStringDayDecorator implements DayViewDecorator {

    private final HashSet<CalendarDay> dates;
    private final String text;
    private final int color;
    private final float textSize;

    public MyStringDayDecorator(Context context, String text, Collection<CalendarDay> dates) {
        this.text = text;
        // Copying into a HashSet makes each shouldDecorate a hash lookup, and later changes to the
        // caller's collection have no effect. A null collection throws NullPointerException here.
        this.dates = new HashSet<>(dates);
        int headerColor;
        try {
            headerColor = UtilColor.getMobileHeaderColor();
        } catch (Exception e) {
            // If reading the header colour throws, the Purple colour resource is used instead, so
            // the decorator can still be built.
            headerColor = ContextCompat.getColor(context, R.color.Purple);
        }
        this.color = headerColor;
        // 9 scaled pixels, so the text follows the user's font size: with a scaledDensity of 3 the
        // text size is 27 pixels.
        this.textSize = 9 * context.getResources().getDisplayMetrics().scaledDensity;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new StringSpan(text, color, textSize));
    }

    /**
     * Draws the text centred under the line of the day number.
     */
    private static class StringSpan implements LineBackgroundSpan {
        private final String text;
        private final int color;
        private final float textSize;

        StringSpan(String text, int color, float textSize) {
            this.text = text;
            this.color = color;
            this.textSize = textSize;
        }

        @Override
        public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline,
                                   int bottom, CharSequence charSequence, int start, int end, int lineNumber) {
            int oldColor = paint.getColor();
            float oldSize = paint.getTextSize();
            Paint.Align oldAlign = paint.getTextAlign();

            paint.setColor(color);
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            // The text is centred across the line, and its baseline sits one text size below the
            // line's bottom: a bottom of 40 with textSize 27 puts the baseline at 67.
            canvas.drawText(text, (left + right) / 2f, bottom + textSize, paint);

            // The same Paint draws the day's own text, so its colour, size and alignment are
            // restored for whoever draws next.
            paint.setColor(oldColor);
            paint.setTextSize(oldSize);
            paint.setTextAlign(oldAlign);
        }
    }
}
