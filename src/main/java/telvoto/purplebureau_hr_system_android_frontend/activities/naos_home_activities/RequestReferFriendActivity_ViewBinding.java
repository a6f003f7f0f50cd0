/*
 * Binds the views of a referral form to fields of RequestReferFriendActivity and routes taps on
 * the submit button to the activity's onItemsClick. The two-argument constructor looks up each
 * required view under a root view and assigns it to the activity. It also keeps the button so its
 * listener can be removed later. unbind reverses this by clearing the fields and the listener, and
 * it may run only once per binding.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.naos_home_activities;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class RequestReferFriendActivity_ViewBinding implements Unbinder {
  private RequestReferFriendActivity target;

  private View view7f090767;

  public RequestReferFriendActivity_ViewBinding(RequestReferFriendActivity target) {
    // This form uses the window's decor view as the root, so the activity's content view must
    // already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public RequestReferFriendActivity_ViewBinding(final RequestReferFriendActivity target,
                                          View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.submitFriendButton, "field 'submitFriendButton' and method 'onItemsClick'");
    target.submitFriendButton = Utils.castView(view, R.id.submitFriendButton, "field 'submitFriendButton'", Button.class);
    // The button is kept here so unbind can detach the listener from this exact view.
    view7f090767 = view;
    // The debouncing listener drops a repeat click that arrives before its reset runs, so a quick
    // double tap calls onItemsClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemsClick();
      }
    });

    // Each lookup throws if the id is missing or the view has another type; the string names the
    // field in that error.
    target.myFriendNameInputLayout = Utils.findRequiredViewAsType(source, R.id.myFriendNameInputLayout, "field 'myFriendNameInputLayout'", TextInputLayout.class);
    target.myFriendNameEditText = Utils.findRequiredViewAsType(source, R.id.myFriendNameEditText, "field 'myFriendNameEditText'", TextInputEditText.class);
    target.emailInputLayout = Utils.findRequiredViewAsType(source, R.id.emailInputLayout, "field 'emailInputLayout'", TextInputLayout.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.emailEditText, "field 'emailEditText'", TextInputEditText.class);
    target.phoneInputLayout = Utils.findRequiredViewAsType(source, R.id.phoneInputLayout, "field 'phoneInputLayout'", TextInputLayout.class);
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.phoneEditText, "field 'phoneEditText'", TextInputEditText.class);
    target.qualificationsInputLayout = Utils.findRequiredViewAsType(source, R.id.qualificationsInputLayout, "field 'qualificationsInputLayout'", TextInputLayout.class);
    target.qualificationsEditText = Utils.findRequiredViewAsType(source, R.id.qualificationsEditText, "field 'qualificationsEditText'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    RequestReferFriendActivity target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submitFriendButton = null;
    target.myFriendNameInputLayout = null;
    target.myFriendNameEditText = null;
    target.emailInputLayout = null;
    target.emailEditText = null;
    target.phoneInputLayout = null;
    target.phoneEditText = null;
    target.qualificationsInputLayout = null;
    target.qualificationsEditText = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    view7f090767.setOnClickListener(null);
    view7f090767 = null;
  }
}
