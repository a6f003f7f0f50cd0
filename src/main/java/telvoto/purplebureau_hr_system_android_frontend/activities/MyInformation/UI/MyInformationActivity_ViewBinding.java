/*
 * Connects a MyInformationActivity to the views of its layout and later releases them. One
 * constructor searches the activity's whole window, and the other searches any given root view.
 * Both look up fourteen views by resource id and store each one, cast to its widget type, into a
 * field of the activity. unbind() reverses this by nulling every one of those fields, and it may
 * run only once per binding.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.MyInformation.UI;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class MyInformationActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind() can reach the activity; it becomes null once unbind() has run, which is
   * how a second call is detected.
   */
  private MyInformationActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * before this runs, or the required lookups below throw.
   */
  public MyInformationActivity_ViewBinding(MyInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyInformationActivity_ViewBinding(MyInformationActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field in its message, if the id
    // is absent from the source tree or the view found has a different type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.myProfile = Utils.findRequiredViewAsType(source, R.id.Btn_my_profile, "field 'myProfile'", Button.class);
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.IV_user_photo, "field 'ivUserPhoto'", ImageView.class);
    target.tvBranch = Utils.findRequiredViewAsType(source, R.id.TV_branch, "field 'tvBranch'", TextView.class);
    target.lnBranch = Utils.findRequiredViewAsType(source, R.id.ln_branch, "field 'lnBranch'", LinearLayout.class);
    target.txt_branch_label = Utils.findRequiredViewAsType(source, R.id.txt_branch_label, "field 'txt_branch_label'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.TV_username, "field 'tvUsername'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.TV_id, "field 'tvId'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.TV_job, "field 'tvJob'", TextView.class);
    target.btnMyNotification = Utils.findRequiredViewAsType(source, R.id.Btn_my_notification, "field 'btnMyNotification'", Button.class);
    target.btnMyCalendar = Utils.findRequiredViewAsType(source, R.id.Btn_my_calendar, "field 'btnMyCalendar'", Button.class);
    // btnCheckTxt is bound as a TextView and btnCheck as an ImageView, so the activity's fields
    // must accept those types rather than Button.
    target.btnCheckTxt = Utils.findRequiredViewAsType(source, R.id.Btn_check_txt, "field 'btnCheckTxt'", TextView.class);
    target.btnCheck = Utils.findRequiredViewAsType(source, R.id.Btn_check, "field 'btnCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind() call fails the check above instead of
    // running again.
    this.target = null;

    // Dropping these references means the activity keeps no views from the released layout.
    target.tabLayout = null;
    target.viewPager = null;
    target.myProfile = null;
    target.ivUserPhoto = null;
    target.tvBranch = null;
    target.lnBranch = null;
    target.txt_branch_label = null;
    target.tvUsername = null;
    target.tvId = null;
    target.tvJob = null;
    target.btnMyNotification = null;
    target.btnMyCalendar = null;
    target.btnCheckTxt = null;
    target.btnCheck = null;
  }
}
