// Stand-in for MPAndroidChart v2 (com.github.PhilJay:MPAndroidChart, JitPack only, not served by a registry):
// only the members this app calls, written from its callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.util.List;

/**
 * A pie (ring) chart: each entry of the data set is a slice sized by its share of the total,
 * starting at the top and going clockwise. A hole of holeRadius percent of the radius is cut from
 * the middle and the center text is written inside it, one line per '\n'. Slice values are written
 * on the slices when the data set draws values; the legend lists the labels under the pie.
 */
public class PieChart extends View {

    private PieData data;
    private float holeRadiusPercent = 50f;
    private String description = "Description";
    private final Legend legend = new Legend();
    private boolean rotationEnabled = true;
    private boolean usePercentValues = false;
    private CharSequence centerText = "";
    private float centerTextSizePx;
    private int centerTextColor = Color.BLACK;
    private int holeColor = Color.WHITE;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public PieChart(Context context) {
        super(context);
        init();
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        slicePaint.setStyle(Paint.Style.FILL);
        holePaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        centerTextSizePx = dp(12f);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    /**
     * Radius of the hole in percent of the pie's radius, 0 to 100.
     */
    public void setHoleRadius(float percent) {
        this.holeRadiusPercent = Math.max(0f, Math.min(100f, percent));
    }

    public float getHoleRadius() {
        return holeRadiusPercent;
    }

    public void setHoleColor(int color) {
        this.holeColor = color;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /**
     * The flag is only stored and read back, since this stub handles no touch. A drag never turns
     * the pie and a tap never highlights a slice, unlike MPAndroidChart, where an enabled pie
     * rotates with the finger.
     */
    public void setRotationEnabled(boolean enabled) {
        this.rotationEnabled = enabled;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    /**
     * When true, slice values are written as their percentage of the total instead of as given.
     */
    public void setUsePercentValues(boolean enabled) {
        this.usePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public void setCenterText(CharSequence text) {
        this.centerText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    /**
     * Size in dp.
     */
    public void setCenterTextSize(float size) {
        this.centerTextSizePx = dp(size);
    }

    public void setCenterTextColor(int color) {
        this.centerTextColor = color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        boolean drawLegend = legend.isEnabled() && data != null && data.getDataSet() != null;
        float legendHeight = drawLegend ? dp(20f) : 0f;
        float diameter = Math.min(width, height - legendHeight);
        if (diameter <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + (height - legendHeight) / 2f;
        float radius = diameter / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        PieDataSet dataSet = data == null ? null : data.getDataSet();
        float total = dataSet == null ? 0f : dataSet.getYValueSum();
        // Without data, or with values that sum to 0, this stub paints a grey disc. MPAndroidChart
        // instead writes its no-data text when no data is set.
        if (dataSet != null && total > 0f) {
            List<Entry> entries = dataSet.getYVals();
            float start = -90f;
            for (int i = 0; i < entries.size(); i++) {
                float sweep = Math.abs(entries.get(i).getVal()) / total * 360f;
                slicePaint.setColor(dataSet.getColor(i));
                canvas.drawArc(oval, start, sweep, true, slicePaint);
                if (dataSet.isDrawValuesEnabled() && sweep > 0f) {
                    drawSliceValue(canvas, dataSet, entries.get(i), total, cx, cy, radius, start + sweep / 2f);
                }
                start += sweep;
            }
        } else {
            // No data: an empty grey ring keeps the chart's place visible.
            slicePaint.setColor(Color.LTGRAY);
            canvas.drawOval(oval, slicePaint);
        }

        // Only the hole is drawn. The translucent circle that MPAndroidChart draws around its hole
        // by default is left out here.
        if (holeRadiusPercent > 0f) {
            holePaint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadiusPercent / 100f, holePaint);
        }

        drawCenterText(canvas, cx, cy);

        if (description != null && !description.isEmpty()) {
            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(dp(9f));
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - getPaddingRight() - dp(4f), getHeight() - getPaddingBottom() - dp(4f), textPaint);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }

        if (drawLegend) {
            drawLegend(canvas, dataSet, cy + radius + dp(4f));
        }
    }

    private void drawSliceValue(Canvas canvas, PieDataSet dataSet, Entry entry, float total,
                                float cx, float cy, float radius, float angle) {
        float value = usePercentValues ? Math.abs(entry.getVal()) / total * 100f : entry.getVal();
        String text = data.getValueFormatter() != null
                ? data.getValueFormatter().getFormattedValue(value)
                : String.valueOf(value);
        // Written half way across the ring, between the hole and the outer edge.
        float inner = radius * holeRadiusPercent / 100f;
        float r = inner + (radius - inner) / 2f;
        double rad = Math.toRadians(angle);
        textPaint.setColor(data.getValueTextColor());
        textPaint.setTextSize(dp(data.getValueTextSize()));
        canvas.drawText(text, cx + (float) (r * Math.cos(rad)), cy + (float) (r * Math.sin(rad)) + textPaint.getTextSize() / 3f, textPaint);
    }

    private void drawCenterText(Canvas canvas, float cx, float cy) {
        String text = centerText.toString();
        if (text.isEmpty()) {
            return;
        }
        String[] lines = text.split("\n");
        textPaint.setColor(centerTextColor);
        textPaint.setTextSize(centerTextSizePx);
        float lineHeight = textPaint.getFontSpacing();
        float y = cy - (lines.length - 1) * lineHeight / 2f - (textPaint.ascent() + textPaint.descent()) / 2f;
        for (String line : lines) {
            canvas.drawText(line.trim(), cx, y, textPaint);
            y += lineHeight;
        }
    }

    private void drawLegend(Canvas canvas, PieDataSet dataSet, float top) {
        List<String> labels = data.getXVals();
        float x = getPaddingLeft() + dp(4f);
        float box = dp(8f);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(dp(10f));
        textPaint.setColor(legend.getTextColor());
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            String label = i < labels.size() ? labels.get(i) : "";
            if (label == null || label.isEmpty()) {
                continue;
            }
            slicePaint.setColor(dataSet.getColor(i));
            canvas.drawRect(x, top + dp(4f), x + box, top + dp(4f) + box, slicePaint);
            x += box + dp(4f);
            canvas.drawText(label, x, top + dp(4f) + box, textPaint);
            x += textPaint.measureText(label) + dp(10f);
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
    }
}
