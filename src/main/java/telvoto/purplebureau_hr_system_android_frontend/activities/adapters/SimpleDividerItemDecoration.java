/*
 * Runs after the list's children are drawn and places one copy of the divider drawable just below
 * each attached row.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import telvoto.purplebureau_hr_system_android_frontend.R;

/**
 * Draws the divider drawable as a thin line under every row of a vertical list, inset by the
 * list's horizontal padding.
 */
public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;

    public SimpleDividerItemDecoration(Context context) {
        mDivider = ContextCompat.getDrawable(context, R.drawable.divider);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // getDrawable may return null, in which case nothing is drawn.
        if (mDivider == null) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        // Only attached children are visited, so dividers follow the rows currently laid out.
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // A row with bottom 200 and bottomMargin 8 gets a divider from 208 to 208 plus the
            // drawable's height. A drawable with no intrinsic height (-1) is drawn 1 pixel tall,
            // so from 208 to 209.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + Math.max(1, mDivider.getIntrinsicHeight());

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
