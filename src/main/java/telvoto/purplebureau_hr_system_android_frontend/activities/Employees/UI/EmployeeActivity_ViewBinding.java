/*
 * Connects EmployeeActivity's annotated fields and click methods to the views of its layout;
 * ButterKnife.bind(this) finds this class by the activity's class name plus "_ViewBinding". The
 * constructor resolves each id in the source view, assigns the fields and attaches debounced click
 * listeners to the three contact texts, which forward to onClickLand, onClickEmail and
 * onClickMobile. unbind reverses this by nulling every field and detaching those listeners, and it
 * may succeed only once per instance.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Employees.UI;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class EmployeeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards, which is how unbind detects a second call.
   */
  private EmployeeActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * target's fields are nulled.
   */
  private View viewLandData;
  private View viewEmailData;
  private View viewMobileData;

  public EmployeeActivity_ViewBinding(EmployeeActivity target) {
    // Searches the activity's decor view, so the activity must already have called setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public EmployeeActivity_ViewBinding(final EmployeeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
    // another type. The quoted description names the field in that error message.
    target.img_user = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'img_user'", ImageView.class);
    target.TV_user_name = Utils.findRequiredViewAsType(source, purple.purplebureau_hr_system_android_frontend.R.id.TV_user_name, "field 'TV_user_name'", TextView.class);
    target.TV_user_job = Utils.findRequiredViewAsType(source, R.id.TV_user_job, "field 'TV_user_job'", TextView.class);
    target.TV_user_id = Utils.findRequiredViewAsType(source, R.id.TV_user_id, "field 'TV_user_id'", TextView.class);
    target.TV_user_branch = Utils.findRequiredViewAsType(source, R.id.TV_user_branch, "field 'TV_user_branch'", TextView.class);
    // The view is fetched untyped first because it serves as both the field value and the listener
    // host; castView then checks that it is a TextView.
    View view = Utils.findRequiredView(source, R.id.txt_land_data, "field 'txt_land_data' and method 'onClickLand'");
    target.txt_land_data = Utils.castView(view, R.id.txt_land_data, "field 'txt_land_data'", TextView.class);
    viewLandData = view;
    // DebouncingOnClickListener drops further clicks that arrive before the pending one has been
    // handled, so a quick double tap triggers onClickLand once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLand();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_email_data, "field 'txt_email_data' and method 'onClickEmail'");
    target.txt_email_data = Utils.castView(view, R.id.txt_email_data, "field 'txt_email_data'", TextView.class);
    viewEmailData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEmail();
      }
    });
    target.TV_department_data = Utils.findRequiredViewAsType(source, R.id.TV_department_data, "field 'TV_department_data'", TextView.class);
    target.TV_direct_manager_data = Utils.findRequiredViewAsType(source, R.id.TV_direct_manager_data, "field 'TV_direct_manager_data'", TextView.class);
    target.TV_my_hr_officer_data = Utils.findRequiredViewAsType(source, R.id.TV_my_hr_officer_data, "field 'TV_my_hr_officer_data'", TextView.class);
    target.TV_status_data = Utils.findRequiredViewAsType(source, R.id.TV_status_data, "field 'TV_status_data'", TextView.class);
    target.TV_mobile = Utils.findRequiredViewAsType(source, R.id.TV_mobile, "field 'TV_mobile'", TextView.class);
    target.TV_land = Utils.findRequiredViewAsType(source, R.id.TV_land, "field 'TV_land'", TextView.class);
    target.TV_email = Utils.findRequiredViewAsType(source, R.id.TV_email, "field 'TV_email'", TextView.class);
    target.TV_department = Utils.findRequiredViewAsType(source, R.id.TV_department, "field 'TV_department'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_mobile_data, "field 'txt_mobile_data' and method 'onClickMobile'");
    target.txt_mobile_data = Utils.castView(view, R.id.txt_mobile_data, "field 'txt_mobile_data'", TextView.class);
    viewMobileData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMobile();
      }
    });
    // The IM_skype layout id fills the IM_twitter field.
    target.IM_twitter = Utils.findRequiredViewAsType(source, R.id.IM_skype, "field 'IM_twitter'", ImageView.class);
    target.IM_face_book = Utils.findRequiredViewAsType(source, R.id.IM_face_book, "field 'IM_face_book'", ImageView.class);
    target.IM_linked_in = Utils.findRequiredViewAsType(source, R.id.IM_linked_in, "field 'IM_linked_in'", ImageView.class);
    target.TV_direct_manager = Utils.findRequiredViewAsType(source, R.id.TV_direct_manager, "field 'TV_direct_manager'", TextView.class);
    target.TV_status = Utils.findRequiredViewAsType(source, R.id.TV_status, "field 'TV_status'", TextView.class);
    target.TV_my_hr_officer = Utils.findRequiredViewAsType(source, R.id.TV_my_hr_officer, "field 'TV_my_hr_officer'", TextView.class);
    target.lin_my_hr_officer = Utils.findRequiredViewAsType(source, R.id.lin_my_hr_officer, "field 'lin_my_hr_officer'", LinearLayout.class);
    target.lin_status = Utils.findRequiredViewAsType(source, R.id.lin_status, "field 'lin_status'", LinearLayout.class);
    // These divider fields are plain Views, so no cast is needed.
    target.VW_hr = Utils.findRequiredView(source, R.id.VW_hr, "field 'VW_hr'");
    target.VW_direct_manager = Utils.findRequiredView(source, R.id.VW_direct_manager, "field 'VW_direct_manager'");
    target.VW_mobile = Utils.findRequiredView(source, R.id.VW_mobile, "field 'VW_mobile'");
    target.VW_email = Utils.findRequiredView(source, R.id.VW_email, "field 'VW_email'");
    target.VW_landLine = Utils.findRequiredView(source, R.id.VW_landLine, "field 'VW_landLine'");
    target.lin_mobile = Utils.findRequiredViewAsType(source, R.id.lin_mobile, "field 'lin_mobile'", LinearLayout.class);
    target.lin_land = Utils.findRequiredViewAsType(source, R.id.lin_land, "field 'lin_land'", LinearLayout.class);
    target.lin_email = Utils.findRequiredViewAsType(source, R.id.lin_email, "field 'lin_email'", LinearLayout.class);
    target.lin_direct_manager = Utils.findRequiredViewAsType(source, R.id.lin_direct_manager, "field 'lin_direct_manager'", LinearLayout.class);
    target.lin_dep = Utils.findRequiredViewAsType(source, R.id.lin_dep, "field 'lin_dep'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EmployeeActivity target = this.target;
    // A second unbind on the same instance throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding the layout's views after unbinding.
    target.img_user = null;
    target.TV_user_name = null;
    target.TV_user_job = null;
    target.TV_user_id = null;
    target.TV_user_branch = null;
    target.txt_land_data = null;
    target.txt_email_data = null;
    target.TV_department_data = null;
    target.TV_direct_manager_data = null;
    target.TV_my_hr_officer_data = null;
    target.TV_status_data = null;
    target.TV_mobile = null;
    target.TV_land = null;
    target.TV_email = null;
    target.TV_department = null;
    target.txt_mobile_data = null;
    target.IM_twitter = null;
    target.IM_face_book = null;
    target.IM_linked_in = null;
    target.TV_direct_manager = null;
    target.TV_status = null;
    target.TV_my_hr_officer = null;
    target.lin_my_hr_officer = null;
    target.lin_status = null;
    target.VW_hr = null;
    target.VW_direct_manager = null;
    target.VW_mobile = null;
    target.VW_email = null;
    target.VW_landLine = null;
    target.lin_mobile = null;
    target.lin_land = null;
    target.lin_email = null;
    target.lin_direct_manager = null;
    target.lin_dep = null;

    // Removing the listeners drops the anonymous classes that reference target, so the views no
    // longer reach the activity.
    viewLandData.setOnClickListener(null);
    viewLandData = null;
    viewEmailData.setOnClickListener(null);
    viewEmailData = null;
    viewMobileData.setOnClickListener(null);
    viewMobileData = null;
  }
}
