package telvoto.purplebureau_hr_system_android_frontend.activities.employees_actions;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid of employees whose scrolling the screen can switch off (while a selection is being
 * changed) and on again.
 */
public class customGridLayoutManager extends GridLayoutManager {

    private boolean isScrollEnabled = true;

    public customGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        return isScrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return isScrollEnabled && super.canScrollHorizontally();
    }
}
