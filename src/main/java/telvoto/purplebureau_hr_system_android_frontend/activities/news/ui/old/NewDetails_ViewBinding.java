/*
 * Binds newsVideoFrame for NewDetails when ButterKnife.bind runs: the one-argument constructor
 * searches from the window's decor view, and the frame is looked up by id and cast.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.news.ui.old;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class NewDetails_ViewBinding implements Unbinder {
    private NewDetails target;

    public NewDetails_ViewBinding(NewDetails target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewDetails_ViewBinding(NewDetails target, View source) {
        this.target = target;

        target.newsVideoFrame = Utils.findRequiredViewAsType(source, R.id.news_details_video_frame, "field 'newsVideoFrame'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        NewDetails target = this.target;
        // unbind clears the field once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.newsVideoFrame = null;
    }
}
