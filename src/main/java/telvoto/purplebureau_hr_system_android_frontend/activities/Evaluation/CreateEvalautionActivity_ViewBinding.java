/*
 * Fills each view field of CreateEvalautionActivity with the view found by its id, and wires the
 * submit button to onClickSave. The one-argument constructor searches the activity window's decor
 * view, and the two-argument one searches any given root. unbind reverses this: it nulls every
 * field and detaches the click listener, and it may run only once.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Evaluation;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class CreateEvalautionActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null marks the bindings as already released.
   */
  private CreateEvalautionActivity target;

  /**
   * Kept so unbind can remove the click listener even after the target's field has been nulled.
   */
  private View Btn_submitView;

  public CreateEvalautionActivity_ViewBinding(CreateEvalautionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateEvalautionActivity_ViewBinding(final CreateEvalautionActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type, so
    // the layout and these fields must stay in step.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.VP_suggestions, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TabLayout.class);
    target.CD_search_employees = Utils.findRequiredViewAsType(source, R.id.CD_search_employees, "field 'CD_search_employees'", CardView.class);
    target.RC_employees_list = Utils.findRequiredViewAsType(source, R.id.RC_employees_list, "field 'RC_employees_list'", RecyclerView.class);
    target.ET_employees_search = Utils.findRequiredViewAsType(source, R.id.ET_employees_search, "field 'ET_employees_search'", EditText.class);
    target.TV_user_name = Utils.findRequiredViewAsType(source, purple.purplebureau_hr_system_android_frontend.R.id.TV_user_name, "field 'TV_user_name'", TextView.class);
    target.better_label = Utils.findRequiredViewAsType(source, R.id.better_label, "field 'better_label'", TextView.class);
    target.TV_user_job = Utils.findRequiredViewAsType(source, R.id.TV_user_job, "field 'TV_user_job'", TextView.class);
    target.IM_user_image = Utils.findRequiredViewAsType(source, purple.purplebureau_hr_system_android_frontend.R.id.IM_user_image, "field 'IM_user_image'", ImageView.class);
    target.SP_skills = Utils.findRequiredViewAsType(source, R.id.SP_skills, "field 'SP_skills'", Spinner.class);
    target.CD_search_skills = Utils.findRequiredViewAsType(source, R.id.CD_search_skills, "field 'CD_search_skills'", CardView.class);
    target.CS_better_layout = Utils.findRequiredViewAsType(source, R.id.CS_better_layout, "field 'CS_better_layout'", ConstraintLayout.class);
    target.RB_rating = Utils.findRequiredViewAsType(source, R.id.RB_rating, "field 'RB_rating'", RatingBar.class);
    target.TV_rating_status = Utils.findRequiredViewAsType(source, R.id.TV_rating_status, "field 'TV_rating_status'", TextView.class);
    target.ET_comment = Utils.findRequiredViewAsType(source, R.id.ET_add_comment, "field 'ET_comment'", EditText.class);
    target.CB_keep_it = Utils.findRequiredViewAsType(source, R.id.CB_keep_it, "field 'CB_keep_it'", CheckBox.class);
    // The submit view is found once and used both for the field and for the click handler.
    View view = Utils.findRequiredView(source, R.id.Btn_submit, "field 'Btn_submit' and method 'onClickSave'");
    target.Btn_submit = Utils.castView(view, R.id.Btn_submit, "field 'Btn_submit'", Button.class);
    Btn_submitView = view;
    // The debouncing listener drops clicks that follow too closely on an earlier one, so a quick
    // double tap starts a single save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave();
      }
    });
  }

  @Override
  public void unbind() {
    CreateEvalautionActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;
    target.CD_search_employees = null;
    target.RC_employees_list = null;
    target.ET_employees_search = null;
    target.TV_user_name = null;
    target.better_label = null;
    target.TV_user_job = null;
    target.IM_user_image = null;
    target.SP_skills = null;
    target.CD_search_skills = null;
    target.CS_better_layout = null;
    target.RB_rating = null;
    target.TV_rating_status = null;
    target.ET_comment = null;
    target.CB_keep_it = null;
    target.Btn_submit = null;

    // Removing the listener drops the anonymous class that holds target, so the button no longer
    // keeps the activity reachable.
    Btn_submitView.setOnClickListener(null);
    Btn_submitView = null;
  }
}
