package telvoto.purplebureau_hr_system_android_frontend.Components.UI;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilColor;

/**
 * The app's busy indicator: an arc that turns and grows and shrinks while the view is shown, in
 * the company's button colour (the app's purple when no appearance is loaded). Screens show it
 * while a request runs and hide it with setVisibility; AppProgressDialog puts one in its dialog.
 */
public class LoadingBarView extends View {

    private static final int DEFAULT_SIZE_DP = 48;
    private static final long ROTATION_PERIOD_MS = 1200;
    private static final long SWEEP_PERIOD_MS = 1600;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private long startTime;

    public LoadingBarView(Context context) {
        super(context);
        init();
    }

    public LoadingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadingBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        int color;
        try {
            color = UtilColor.getMobileButtonColor();
        } catch (Exception e) {
            color = ContextCompat.getColor(getContext(), R.color.Purple);
        }
        float stroke = 4 * getResources().getDisplayMetrics().density;

        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setColor(color);

        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(color);
        trackPaint.setAlpha(50);

        startTime = SystemClock.uptimeMillis();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        int width = resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = arcPaint.getStrokeWidth();
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float diameter = Math.min(contentWidth, contentHeight) - stroke;
        if (diameter <= 0) {
            return;
        }
        float left = getPaddingLeft() + (contentWidth - diameter) / 2f;
        float top = getPaddingTop() + (contentHeight - diameter) / 2f;
        arcBounds.set(left, top, left + diameter, top + diameter);

        long elapsed = SystemClock.uptimeMillis() - startTime;
        float rotation = 360f * (elapsed % ROTATION_PERIOD_MS) / ROTATION_PERIOD_MS;
        // The sweep goes from 30 to 270 degrees and back once per period.
        float phase = (elapsed % SWEEP_PERIOD_MS) / (float) SWEEP_PERIOD_MS;
        float sweep = 30f + 240f * (phase < 0.5f ? phase * 2f : (1f - phase) * 2f);

        canvas.drawOval(arcBounds, trackPaint);
        canvas.drawArc(arcBounds, rotation - 90f, sweep, false, arcPaint);

        // Keep turning only while the view can be seen.
        if (getVisibility() == VISIBLE && getWindowVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            invalidate();
        }
    }
}
