/*
 * Connects VerificationCodeFragment's fields to the views of its layout and wires the resend and
 * confirm clicks to the fragment's onClickResend and onClickConfirm. The constructor finds each
 * view by id in source, casts it to the field's type and assigns it. It keeps the two clickable
 * views so unbind can remove their listeners. unbind must be called only once: it clears the
 * target's fields and the listeners, and a second call throws.
 */
package telvoto.purplebureau_hr_system_android_frontend.ForgotPassword;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.LoadingBarView;
import telvoto.purplebureau_hr_system_android_frontend.Components.UI.PurpleButton;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.custom.AppEditText;

public class VerificationCodeFragment_ViewBinding implements Unbinder {
  private VerificationCodeFragment target;

  private View view7f08018b;

  private View view7f080094;

  public VerificationCodeFragment_ViewBinding(final VerificationCodeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source; the description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.TV_confirmation_Code_resend, "field 'TVConfirmationCodeResend' and method 'onClickResend'");
    target.TVConfirmationCodeResend = Utils.castView(view, R.id.TV_confirmation_Code_resend, "field 'TVConfirmationCodeResend'", TextView.class);
    view7f08018b = view;
    // DebouncingOnClickListener drops clicks that come too soon after one it has already handled,
    // so a double tap does not call onClickResend twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickResend();
      }
    });
    view = Utils.findRequiredView(source, R.id.Btn_forget_password_reset_email, "field 'BtnForgetPasswordResetEmail' and method 'onClickConfirm'");
    target.BtnForgetPasswordResetEmail = Utils.castView(view, R.id.Btn_forget_password_reset_email, "field 'BtnForgetPasswordResetEmail'", PurpleButton.class);
    view7f080094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
    target.TVConfirmationCodeChar1 = Utils.findRequiredViewAsType(source, R.id.TV_confirmation_Code_char1, "field 'TVConfirmationCodeChar1'", AppEditText.class);
    target.TVConfirmationCodeChar2 = Utils.findRequiredViewAsType(source, R.id.TV_confirmation_Code_char2, "field 'TVConfirmationCodeChar2'", AppEditText.class);
    target.TVConfirmationCodeChar3 = Utils.findRequiredViewAsType(source, R.id.TV_confirmation_Code_char3, "field 'TVConfirmationCodeChar3'", AppEditText.class);
    target.TVConfirmationCodeChar4 = Utils.findRequiredViewAsType(source, R.id.TV_confirmation_Code_char4, "field 'TVConfirmationCodeChar4'", AppEditText.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", LoadingBarView.class);
    target.TV_confirmation_Code_title = Utils.findRequiredViewAsType(source, R.id.TV_confirmation_Code_title, "field 'TV_confirmation_Code_title'", TextView.class);
  }

  @Override
  public void unbind() {
    VerificationCodeFragment target = this.target;
    // target doubles as the bound flag: it is nulled right away, so a repeated unbind fails here
    // instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TVConfirmationCodeResend = null;
    target.BtnForgetPasswordResetEmail = null;
    target.TVConfirmationCodeChar1 = null;
    target.TVConfirmationCodeChar2 = null;
    target.TVConfirmationCodeChar3 = null;
    target.TVConfirmationCodeChar4 = null;
    target.progress_bar = null;
    target.TV_confirmation_Code_title = null;

    // Removing the listeners stops the views from holding references back to the fragment, which
    // the listeners capture, after unbinding.
    view7f08018b.setOnClickListener(null);
    view7f08018b = null;
    view7f080094.setOnClickListener(null);
    view7f080094 = null;
  }
}
