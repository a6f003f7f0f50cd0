/*
 * Links ChangePasswordActivity's three EditText fields and its button to views in the given root,
 * and sends each click on the button to onClickButton. The binding keeps the activity and the
 * button view until unbind, which clears the fields and removes the listener. Unbind works once; a
 * second call throws.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Setting.UI;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View btnChangePasswordView;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type. The quoted field name appears in that exception's message.
    target.edtRecentPassword = Utils.findRequiredViewAsType(source, R.id.edt_recent_password, "field 'edtRecentPassword'", EditText.class);
    target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.edt_new_password, "field 'edtNewPassword'", EditText.class);
    target.edtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edt_confirm_password, "field 'edtConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_change_password, "field 'btn_change_password' and method 'onClickButton'");
    target.btn_change_password = Utils.castView(view, R.id.btn_change_password, "field 'btn_change_password'", Button.class);
    // The button view is kept here so that unbind can still remove its listener after the activity
    // field has been nulled.
    btnChangePasswordView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable post runs, so a fast
    // double tap calls onClickButton only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // Nulling target below makes this check fail on a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtRecentPassword = null;
    target.edtNewPassword = null;
    target.edtConfirmPassword = null;
    target.btn_change_password = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    btnChangePasswordView.setOnClickListener(null);
    btnChangePasswordView = null;
  }
}
