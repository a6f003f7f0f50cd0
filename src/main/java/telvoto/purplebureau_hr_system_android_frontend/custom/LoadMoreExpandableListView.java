package telvoto.purplebureau_hr_system_android_frontend.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * An ExpandableListView that asks for more rows when it is scrolled to its end: the load-more listener is
 * called once, a progress row shows at the bottom, and no further call comes until the screen
 * reports onLoadMoreComplete (after adding the next page, or when there is none).
 */
public class LoadMoreExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

    /**
     * Called when the user reaches the end of the list and more rows should be loaded.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnScrollListener onScrollListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean isLoadingMore = false;
    private ProgressBar footerProgress;
    private int scrollState = SCROLL_STATE_IDLE;
    private int lastRequestedTotal = -1;

    public LoadMoreExpandableListView(Context context) {
        super(context);
        init(context);
    }

    public LoadMoreExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadMoreExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        FrameLayout footer = new FrameLayout(context);
        footerProgress = new ProgressBar(context);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        footerProgress.setPadding(padding, padding, padding, padding);
        footerProgress.setVisibility(View.INVISIBLE);
        footer.addView(footerProgress, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addFooterView(footer, null, false);
        super.setOnScrollListener(this);
    }

    /**
     * Scroll events still reach a listener set here; this view listens first.
     */
    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (onScrollListener != null) {
            onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        if (onLoadMoreListener == null || isLoadingMore) {
            return;
        }
        int rows = totalItemCount - getHeaderViewsCount() - getFooterViewsCount();
        // Only a list that holds rows and shows its last one asks for more, and only once per
        // length of the list unless the user scrolls to the end again.
        if (rows > 0 && visibleItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                && (totalItemCount != lastRequestedTotal || scrollState != SCROLL_STATE_IDLE)) {
            lastRequestedTotal = totalItemCount;
            onLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
        if (onScrollListener != null) {
            onScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    private void onLoadMore() {
        isLoadingMore = true;
        footerProgress.setVisibility(View.VISIBLE);
        onLoadMoreListener.onLoadMore();
    }

    /**
     * Ends the current load: hides the progress row and lets the next scroll to the end ask again.
     */
    public void onLoadMoreComplete() {
        isLoadingMore = false;
        // INVISIBLE keeps the row's height, so ending a load does not re-layout the list.
        footerProgress.setVisibility(View.INVISIBLE);
    }
}
