/*
 * Draws one dot per page of a snapping RecyclerView and fills the dot of the page being shown.
 * attachToRecyclerView registers a scroll listener and an adapter observer. Adapter changes
 * recompute the page count and request a new layout, while scrolling asks the snap helper which
 * item the list is settling on and maps that item to a page. onMeasure and onDraw use the same
 * width formula, so the measured width fits the dots that are drawn.
 */
package telvoto.purplebureau_hr_system_android_frontend.MainActivities.Main4Activity.CircleIndicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import telvoto.purplebureau_hr_system_android_frontend.utils.UtilColor;

/**
 * A row of dots under a paged horizontal list: one dot per page of itemsPerPage items, the dot of
 * the page on screen filled in the company's button colour. It follows the list's scrolling and
 * adapter changes; with one page or less it draws nothing.
 */
public class CircleIndicator2 extends View {

    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixel sizes from 7 dp and 6 dp; at density 2 they become 14 and 12.
     */
    private final int dotDiameter;
    private final int dotSpacing;

    private RecyclerView recyclerView;
    private SnapHelper snapHelper;
    /**
     * The adapter the observer is registered on, kept so it can be unregistered even if the list
     * later gets another adapter.
     */
    private RecyclerView.Adapter<?> observedAdapter;
    /**
     * Never below 1, because the page arithmetic divides by it.
     */
    private int itemsPerPage = 1;
    private int pageCount;
    private int currentPage;

    /**
     * Both scroll callbacks re-read the page, so the dot changes while dragging as well as when
     * the list settles.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            updatePage();
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            updatePage();
        }
    };

    /**
     * Insertions, removals and full changes can alter the item count; in-place item changes
     * cannot, so they are not observed.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updatePageCount();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updatePageCount();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updatePageCount();
        }
    };

    public CircleIndicator2(Context context) {
        this(context, null);
    }

    public CircleIndicator2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleIndicator2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        dotDiameter = Math.round(7 * density);
        dotSpacing = Math.round(6 * density);
        int color;
        try {
            color = UtilColor.getMobileButtonColor();
        } catch (RuntimeException e) {
            // The company's appearance is not loaded yet.
            color = Color.parseColor("#702f59");
        }
        selectedPaint.setColor(color);
        // Unselected dots use the same colour at alpha 80 out of 255, roughly a third opaque.
        unselectedPaint.setColor(Color.argb(80, Color.red(color), Color.green(color), Color.blue(color)));
    }

    /**
     * Follows recyclerView, whose pages are itemsPerPage items long. snapHelper must already be
     * attached to it; its snap view tells which page the list is settling on. A later call
     * replaces the earlier list.
     */
    public void attachToRecyclerView(@NonNull RecyclerView recyclerView, @NonNull SnapHelper snapHelper, int itemsPerPage) {
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        if (observedAdapter != null) {
            observedAdapter.unregisterAdapterDataObserver(dataObserver);
            observedAdapter = null;
        }
        this.recyclerView = recyclerView;
        this.snapHelper = snapHelper;
        // A count of 0 or less is treated as 1.
        this.itemsPerPage = Math.max(1, itemsPerPage);
        this.currentPage = 0;
        recyclerView.addOnScrollListener(scrollListener);
        // An adapter set on the list after this call is not observed; only scroll events then
        // update the page.
        if (recyclerView.getAdapter() != null) {
            observedAdapter = recyclerView.getAdapter();
            observedAdapter.registerAdapterDataObserver(dataObserver);
        }
        updatePageCount();
    }

    private void updatePageCount() {
        int items = recyclerView == null || recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
        // Ceiling division: 7 items at 3 per page give (7 + 2) / 3 = 3 pages, 6 items give 2, and
        // no adapter or no items give 0.
        int pages = (items + itemsPerPage - 1) / itemsPerPage;
        if (pages != pageCount) {
            pageCount = pages;
            // Only a changed count needs a new measure, because the width depends on it.
            requestLayout();
        }
        updatePage();
        invalidate();
    }

    private void updatePage() {
        if (recyclerView == null || snapHelper == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        View snapView = snapHelper.findSnapView(layoutManager);
        if (snapView == null) {
            return;
        }
        int position = layoutManager.getPosition(snapView);
        // Example: a snap view at position 4, with 3 items per page, lies on page 1; a positive
        // distance makes it page 2.
        int page = position / itemsPerPage;
        int[] distance = snapHelper.calculateDistanceToFinalSnap(layoutManager, snapView);
        // A positive distance means the list is about to settle on the page after the snap view.
        if (distance != null && distance[0] > 0) {
            page++;
        }
        // Clamps to the last page. With no pages, pageCount - 1 is -1, and the max turns the
        // result into 0.
        page = Math.max(0, Math.min(page, pageCount - 1));
        if (page != currentPage) {
            currentPage = page;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For 3 pages with 14 px dots and 12 px gaps the width is 3 * 14 + 2 * 12 = 66 px plus
        // padding. With one page or none the width is only the padding, but the height still keeps
        // room for a dot.
        int contentWidth = pageCount > 1 ? pageCount * dotDiameter + (pageCount - 1) * dotSpacing : 0;
        int width = contentWidth + getPaddingLeft() + getPaddingRight();
        int height = dotDiameter + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageCount <= 1) {
            return;
        }
        int contentWidth = pageCount * dotDiameter + (pageCount - 1) * dotSpacing;
        // Centres the dots in the space between the paddings, which can be wider than measured
        // after resolveSize.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = dotDiameter / 2f;
        for (int i = 0; i < pageCount; i++) {
            float cx = left + radius + i * (dotDiameter + dotSpacing);
            canvas.drawCircle(cx, cy, radius, i == currentPage ? selectedPaint : unselectedPaint);
        }
    }
}
