/*
 * Connects each view field of the details activity to its view by resource id, and clears those
 * fields again on unbind. The one-argument constructor searches the activity's whole window.
 * unbind nulls both the stored target and every field, and a second call fails.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Evaluation;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

/**
 * Each binding owns exactly one target activity, held until unbind.
 */
public class EvaluationDetailsActivity_ViewBinding implements Unbinder
{
    /**
     * Non-null while bound. Null marks the bindings as cleared.
     */
    private EvaluationDetailsActivity target;

    public EvaluationDetailsActivity_ViewBinding(EvaluationDetailsActivity target)
    {
        // The decor view is the window's top view, so every id in the activity's layout is
        // reachable from it.
        this(target, target.getWindow().getDecorView());
    }

    public EvaluationDetailsActivity_ViewBinding(EvaluationDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is of another type. The
        // quoted field name goes into that error message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.RC_suggestions, "field 'recyclerView'", RecyclerView.class);
        target.your_score = Utils.findRequiredViewAsType(source, R.id.your_score, "field 'your_score'", TextView.class);
        target.TV_user_name = Utils.findRequiredViewAsType(source, purple.purplebureau_hr_system_android_frontend.R.id.TV_user_name, "field 'TV_user_name'", TextView.class);
        target.TV_user_job = Utils.findRequiredViewAsType(source, R.id.TV_user_job, "field 'TV_user_job'", TextView.class);
        target.TV_skills = Utils.findRequiredViewAsType(source, R.id.TV_skills, "field 'TV_skills'", TextView.class);
        target.TV_skills_value = Utils.findRequiredViewAsType(source, R.id.TV_skills_value, "field 'TV_skills_value'", TextView.class);
        target.TV_comment_header = Utils.findRequiredViewAsType(source, R.id.TV_comment_header, "field 'TV_comment_header'", TextView.class);
        target.TV_date = Utils.findRequiredViewAsType(source, R.id.TV_date, "field 'TV_date'", TextView.class);
        target.IM_user_image = Utils.findRequiredViewAsType(source, purple.purplebureau_hr_system_android_frontend.R.id.IM_user_image, "field 'IM_user_image'", ImageView.class);
        target.RB_rating = Utils.findRequiredViewAsType(source, R.id.RB_rating, "field 'RB_rating'", RatingBar.class);
        target.TV_rating_status = Utils.findRequiredViewAsType(source, R.id.TV_rating_status, "field 'TV_rating_status'", TextView.class);
        target.TV_comment_value = Utils.findRequiredViewAsType(source, R.id.TV_comment_value, "field 'TV_comment_value'", TextView.class);
        target.suggestions = Utils.findRequiredViewAsType(source, R.id.suggestions, "field 'suggestions'", TextView.class);
        target.TV_kept_for_me = Utils.findRequiredViewAsType(source, R.id.TV_kept_for_me, "field 'TV_kept_for_me'", TextView.class);
        target.CS_header = Utils.findRequiredViewAsType(source, R.id.CS_header, "field 'CS_header'", ConstraintLayout.class);
    }

    @Override
    public void unbind()
    {
        // A local copy keeps the activity reachable while its fields are cleared after this.target
        // is nulled.
        EvaluationDetailsActivity target = this.target;
        // Calling unbind twice is an error rather than a silent no-op.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Dropping the view references lets the views be released while the activity object still
        // exists.
        target.recyclerView = null;
        target.your_score = null;
        target.TV_user_name = null;
        target.TV_user_job = null;
        target.TV_skills = null;
        target.TV_skills_value = null;
        target.TV_comment_header = null;
        target.TV_date = null;
        target.IM_user_image = null;
        target.RB_rating = null;
        target.TV_rating_status = null;
        target.TV_comment_value = null;
        target.suggestions = null;
        target.TV_kept_for_me = null;
        target.CS_header = null;
    }
}
