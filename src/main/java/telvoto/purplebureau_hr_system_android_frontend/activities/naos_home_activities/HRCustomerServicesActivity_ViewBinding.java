/*
 * Connects HRCustomerServicesActivity's annotated fields to the views in its layout and undoes
 * that on unbind. The constructor looks up each required view by id, assigns it to the activity
 * and attaches the share image's listener that calls onActivityItemsClick; unbind clears the
 * fields and that listener and can succeed only once.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.naos_home_activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class HRCustomerServicesActivity_ViewBinding implements Unbinder {
  private HRCustomerServicesActivity target;

  /**
   * Kept so unbind can remove the click listener it placed on the share image.
   */
  private View shareImgView;

  public HRCustomerServicesActivity_ViewBinding(HRCustomerServicesActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public HRCustomerServicesActivity_ViewBinding(final HRCustomerServicesActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.job_description = Utils.findRequiredViewAsType(source, R.id.job_description, "field 'job_description'", TextView.class);
    target.referTitle = Utils.findRequiredViewAsType(source, R.id.referTitle, "field 'referTitle'", TextView.class);
    target.vacancyDetails = Utils.findRequiredViewAsType(source, R.id.vacancyDetails, "field 'vacancyDetails'", TextView.class);
    target.referFriendButton = Utils.findRequiredViewAsType(source, R.id.referFriendButton, "field 'referFriendButton'", Button.class);
    // Fetched untyped first so the same view can be cast into the field and also given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.shareImg, "field 'shareImg' and method 'onActivityItemsClick'");
    target.shareImg = Utils.castView(view, R.id.shareImg, "field 'shareImg'", ImageView.class);
    shareImgView = view;
    // DebouncingOnClickListener filters out rapid repeat taps before forwarding to
    // onActivityItemsClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActivityItemsClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HRCustomerServicesActivity target = this.target;
    // Clearing target right after this check makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.job_description = null;
    target.referTitle = null;
    target.vacancyDetails = null;
    target.referFriendButton = null;
    target.shareImg = null;

    shareImgView.setOnClickListener(null);
    shareImgView = null;
  }
}
