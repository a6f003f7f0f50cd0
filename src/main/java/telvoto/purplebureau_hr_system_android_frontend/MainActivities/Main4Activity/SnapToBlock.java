package telvoto.purplebureau_hr_system_android_frontend.MainActivities.Main4Activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Snaps a horizontal list to whole pages of blockSize items, so the home rows scroll page by page
 * (four shortcuts, two news cards). After a drag the list settles on the page that shows most; a
 * fling moves one page in the fling's direction. The adapters pad their lists to whole pages.
 */
public class SnapToBlock extends SnapHelper {

    private final int blockSize;
    private OrientationHelper orientationHelper;

    public SnapToBlock(int blockSize) {
        this.blockSize = Math.max(1, blockSize);
    }

    private OrientationHelper helper(RecyclerView.LayoutManager layoutManager) {
        if (orientationHelper == null || orientationHelper.getLayoutManager() != layoutManager) {
            orientationHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return orientationHelper;
    }

    /**
     * The distance from the target view to the start of its page, or, when more than half of that
     * page has scrolled out, to the start of the next page.
     */
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        if (!layoutManager.canScrollHorizontally()) {
            return out;
        }
        OrientationHelper helper = helper(layoutManager);
        int position = layoutManager.getPosition(targetView);
        int itemWidth = helper.getDecoratedMeasurement(targetView);
        int offset = helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        int blockStart = position - position % blockSize;
        int scrolledIntoBlock = (position - blockStart) * itemWidth - offset;
        int blockWidth = blockSize * itemWidth;
        if (scrolledIntoBlock > blockWidth / 2 && blockStart + blockSize < layoutManager.getItemCount()) {
            out[0] = blockWidth - scrolledIntoBlock;
        } else {
            out[0] = -scrolledIntoBlock;
        }
        return out;
    }

    /**
     * The first visible item; calculateDistanceToFinalSnap measures its page from it.
     */
    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return null;
        }
        int first = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            return null;
        }
        return layoutManager.findViewByPosition(first);
    }

    /**
     * The first item of the next page for a fling towards the end, of the current page for a
     * fling towards the start.
     */
    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof LinearLayoutManager) || !layoutManager.canScrollHorizontally()) {
            return RecyclerView.NO_POSITION;
        }
        int first = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }
        int blockStart = first - first % blockSize;
        int target = velocityX > 0 ? blockStart + blockSize : blockStart;
        if (target >= layoutManager.getItemCount()) {
            target = blockStart;
        }
        return Math.max(0, target);
    }
}
