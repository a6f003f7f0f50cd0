/*
 * Links PrivacyActivity's eight checkboxes, its view_4 view and its save button to views under the
 * given root, and sends each click on the button to onClickPrivacy. The binding keeps the activity
 * and the button view until unbind. Unbind then nulls every bound field and removes the click
 * listener, which drops the listener's reference to the activity. A second unbind call throws
 * IllegalStateException.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Setting.UI;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.PurpleButton;
import telvoto.purplebureau_hr_system_android_frontend.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
  private PrivacyActivity target;

  private View btnSavePrivacyView;

  public PrivacyActivity_ViewBinding(PrivacyActivity target) {
    // The decor view is the search root, so the activity's layout must already be inflated when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: if an id is absent from the layout, or the view is not a CheckBox,
    // it throws IllegalStateException, and the message names the field given here.
    target.chkPhoto = Utils.findRequiredViewAsType(source, R.id.chk_photo, "field 'chkPhoto'", CheckBox.class);
    target.chkMobile = Utils.findRequiredViewAsType(source, R.id.chk_mobile, "field 'chkMobile'", CheckBox.class);
    target.chkLine = Utils.findRequiredViewAsType(source, R.id.chk_line, "field 'chkLine'", CheckBox.class);
    target.chkEmail = Utils.findRequiredViewAsType(source, R.id.chk_email, "field 'chkEmail'", CheckBox.class);
    target.chk_notification = Utils.findRequiredViewAsType(source, R.id.chk_notification, "field 'chk_notification'", CheckBox.class);
    // findRequiredView is used without a type check because the view4 field is declared as a plain
    // View.
    target.view4 = Utils.findRequiredView(source, R.id.view_4, "field 'view4'");
    target.chkLink = Utils.findRequiredViewAsType(source, R.id.chk_link, "field 'chkLink'", CheckBox.class);
    target.chkFb = Utils.findRequiredViewAsType(source, R.id.chk_fb, "field 'chkFb'", CheckBox.class);
    target.chkTw = Utils.findRequiredViewAsType(source, R.id.chk_tw, "field 'chkTw'", CheckBox.class);
    // The description names both the field and the method, because this one view serves both the
    // field binding and the click binding.
    view = Utils.findRequiredView(source, R.id.btn_save_privacy, "field 'btnSavePrivacy' and method 'onClickPrivacy'");
    // castView fails with IllegalStateException if the view with this id is not a PurpleButton.
    target.btnSavePrivacy = Utils.castView(view, R.id.btn_save_privacy, "field 'btnSavePrivacy'", PurpleButton.class);
    btnSavePrivacyView = view;
    // The debouncing listener ignores repeated clicks until its re-enable post runs, so a double
    // tap sends one privacy update.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrivacy();
      }
    });
  }

  @Override
  public void unbind() {
    PrivacyActivity target = this.target;
    // Because target is nulled right after this check, a second call fails here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chkPhoto = null;
    target.chkMobile = null;
    target.chkLine = null;
    target.chkEmail = null;
    target.chk_notification = null;
    target.view4 = null;
    target.chkLink = null;
    target.chkFb = null;
    target.chkTw = null;
    target.btnSavePrivacy = null;

    // The listener is cleared through the stored view, since the activity's btnSavePrivacy field
    // has already been set to null above.
    btnSavePrivacyView.setOnClickListener(null);
    btnSavePrivacyView = null;
  }
}
