/*
 * Shows an image that two fingers zoom between 1x and 5x and one finger drags while zoomed; a
 * double tap resets it. Two matrices make the picture. baseMatrix fits the drawable into the
 * padded view and is rebuilt whenever the image or the size changes. zoomMatrix gathers the pinch,
 * the drag and the edge corrections on top of it. Every change goes through applyMatrix, which
 * multiplies the two matrices, pulls the image back to the edges and hands the result to
 * ImageView.
 */
package telvoto.purplebureau_hr_system_android_frontend.custom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view the user can zoom with two fingers (1x to 5x), move while zoomed, and reset with a
 * double tap. The image starts fitted and centred in the view.
 */
public class PinchImageView extends AppCompatImageView {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 5f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF bounds = new RectF();
    /**
     * This is the total zoom held in zoomMatrix, kept between MIN_SCALE and MAX_SCALE. Dragging
     * only moves the image while this is above 1.
     */
    private float currentScale = 1f;

    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PinchImageView(Context context) {
        super(context);
        init(context);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PinchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // With the MATRIX scale type, ImageView draws using the matrix given to setImageMatrix.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, currentScale * factor));
                // Turns the clamped target back into the step to apply. At 4x, a pinch factor of
                // 1.5 would reach 6x, so the target becomes 5x and the step is 5 / 4 = 1.25.
                factor = target / currentScale;
                currentScale = target;
                // Scaling about the focus point keeps the spot between the fingers still on
                // screen.
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (currentScale > MIN_SCALE) {
                    // The detector reports scroll distances as the finger's move reversed, so they
                    // are negated to make the image follow the finger.
                    zoomMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                resetZoom();
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        // The gesture detector is called first in this expression, so it sees every event even
        // when the scale detector has already handled it.
        handled = gestureDetector.onTouchEvent(event) || handled;
        // While zoomed the view keeps the gesture, so a scrolling parent does not take it.
        if (currentScale > MIN_SCALE && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // When neither detector claims the event, ImageView's own handling still runs.
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        fitImage();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit depends on the view's size, so a resize refits the image and drops any zoom.
        fitImage();
    }

    public void resetZoom() {
        currentScale = 1f;
        zoomMatrix.reset();
        applyMatrix();
    }

    /**
     * Fits the whole image into the view, centred, and drops any zoom.
     */
    private void fitImage() {
        // ImageView's constructor may set an android:src image before this class's fields exist.
        if (baseMatrix == null) {
            return;
        }
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        baseMatrix.reset();
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            // The smaller ratio makes the whole image fit. A 1000x500 content area and a 2000x2000
            // image give min(0.5, 0.25) = 0.25, which draws the image at 500x500.
            float scale = Math.min((float) viewWidth / drawable.getIntrinsicWidth(),
                    (float) viewHeight / drawable.getIntrinsicHeight());
            // Splits the leftover space evenly: in that example, (1000 - 500) / 2 = 250 on x and 0
            // on y.
            float dx = (viewWidth - drawable.getIntrinsicWidth() * scale) / 2f;
            float dy = (viewHeight - drawable.getIntrinsicHeight() * scale) / 2f;
            baseMatrix.postScale(scale, scale);
            baseMatrix.postTranslate(dx, dy);
        }
        // With no drawable or no size yet, baseMatrix stays the identity, and resetZoom applies it
        // as it is.
        resetZoom();
    }

    /**
     * Keeps a zoomed image covering the view where it can, so it cannot be dragged out of sight.
     */
    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        // Zoom is applied after the fit, so focus points and drag distances are in view
        // coordinates.
        drawMatrix.postConcat(zoomMatrix);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            bounds.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(bounds);
            float dx = 0;
            float dy = 0;
            int width = getWidth() - getPaddingLeft() - getPaddingRight();
            int height = getHeight() - getPaddingTop() - getPaddingBottom();
            if (bounds.width() <= width) {
                // An image narrower than the view is centred. With a content width of 1000 and an
                // image 800 wide at left 50, dx = 100 - 50 = 50.
                dx = (width - bounds.width()) / 2f - bounds.left;
            } else if (bounds.left > 0) {
                // An image wider than the view may not show a gap: a left edge inside the view
                // moves to 0, and a right edge inside it moves to the view's width.
                dx = -bounds.left;
            } else if (bounds.right < width) {
                dx = width - bounds.right;
            }
            if (bounds.height() <= height) {
                dy = (height - bounds.height()) / 2f - bounds.top;
            } else if (bounds.top > 0) {
                dy = -bounds.top;
            } else if (bounds.bottom < height) {
                dy = height - bounds.bottom;
            }
            // The correction is also stored in zoomMatrix, so the next gesture starts from the
            // corrected place.
            zoomMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(drawMatrix);
    }
}
