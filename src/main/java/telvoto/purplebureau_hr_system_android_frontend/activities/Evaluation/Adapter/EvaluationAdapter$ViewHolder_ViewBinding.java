/*
 * Connects each of the eight views in an evaluation row to its field on
 * EvaluationAdapter.ViewHolder, looking each one up by id inside the row's root view, and later
 * sets those fields back to null. The constructor fills every field at once, and unbind undoes
 * that and works only once per binding.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Evaluation.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class EvaluationAdapter$ViewHolder_ViewBinding implements Unbinder {
    private EvaluationAdapter.ViewHolder target;

    public EvaluationAdapter$ViewHolder_ViewBinding(EvaluationAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is not found under source or the view is not of the given
        // class; the quoted text names the field in that error.
        target.TV_user_name = Utils.findRequiredViewAsType(source, R.id.TV_evaluation_user_name, "field 'TV_user_name'", TextView.class);
        target.TV_user_job = Utils.findRequiredViewAsType(source, R.id.TV_user_job, "field 'TV_user_job'", TextView.class);
        target.TV_skills_value = Utils.findRequiredViewAsType(source, R.id.TV_skills_value, "field 'TV_skills_value'", TextView.class);
        target.TV_skills = Utils.findRequiredViewAsType(source, R.id.TV_skills, "field 'TV_skills'", TextView.class);
        target.TV_date = Utils.findRequiredViewAsType(source, R.id.TV_date, "field 'TV_date'", TextView.class);
        target.IM_user_image = Utils.findRequiredViewAsType(source, purple.purplebureau_hr_system_android_frontend.R.id.IM_user_image, "field 'IM_user_image'", ImageView.class);
        target.RB_rating = Utils.findRequiredViewAsType(source, R.id.RB_rating, "field 'RB_rating'", RatingBar.class);
        target.TV_rating_status = Utils.findRequiredViewAsType(source, R.id.TV_rating_status, "field 'TV_rating_status'", TextView.class);
    }

    @Override
    public void unbind() {
        EvaluationAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.TV_user_name = null;
        target.TV_user_job = null;
        target.TV_skills_value = null;
        target.TV_skills = null;
        target.TV_date = null;
        target.IM_user_image = null;
        target.RB_rating = null;
        target.TV_rating_status = null;
    }
}
