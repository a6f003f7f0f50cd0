/*
 * Binds the views of ForgotPasswordNationalFragment for ButterKnife. The constructor finds each
 * bound view id in the inflated layout, casts it to the field's type and stores it in the fragment
 * field. For each view that has a click method, it also sets a DebouncingOnClickListener that
 * calls that method, and it keeps the view so the listener can be removed later. unbind sets every
 * bound field and kept view to null, and a second call throws.
 */
package telvoto.purplebureau_hr_system_android_frontend.ForgotPassword;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.LoadingBarView;
import telvoto.purplebureau_hr_system_android_frontend.Components.UI.PurpleButton;
import telvoto.purplebureau_hr_system_android_frontend.R;

public class ForgotPasswordNationalFragment_ViewBinding implements Unbinder {
  /**
   * Not null from construction until unbind; a null value marks bindings that have already been
   * cleared.
   */
  private ForgotPasswordNationalFragment target;

  /**
   * These views are kept only so that unbind can detach their click listeners.
   */
  private View btnForgetPasswordResetEmailView;
  private View etForgotPasswordBirthDateView;
  private View btnForgetPasswordResetNationalView;
  private View btnForgetPasswordLoginView;


  public ForgotPasswordNationalFragment_ViewBinding(final ForgotPasswordNationalFragment target,
                                                    View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type; the quoted field name appears in that error.
    target.email_label = Utils.findRequiredViewAsType(source, R.id.email_label, "field 'email_label'", TextView.class);
    target.tv_user_id = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tv_user_id'", TextView.class);
    target.tv_national_id = Utils.findRequiredViewAsType(source, R.id.tv_national_id, "field 'tv_national_id'", TextView.class);
    target.tv_birth_date = Utils.findRequiredViewAsType(source, R.id.tv_birth_date, "field 'tv_birth_date'", TextView.class);

    target.ETForgotPasswordEmail = Utils.findRequiredViewAsType(source,
        R.id.ET_Forgot_Password_email, "field 'ETForgotPasswordEmail'", EditText.class);
    // The lookup and the cast are split because the same view is needed both for the field and for
    // the click listener.
    View view = Utils.findRequiredView(source, R.id.Btn_forget_password_reset_email,
        "field 'BtnForgetPasswordResetEmail' and method 'onClickResetByEmail'");
    target.BtnForgetPasswordResetEmail = Utils.castView(view,
        R.id.Btn_forget_password_reset_email, "field 'BtnForgetPasswordResetEmail'", PurpleButton.class);
    btnForgetPasswordResetEmailView = view;
    // DebouncingOnClickListener filters out repeated clicks in quick succession, so a fast double
    // tap does not send two reset requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickResetByEmail();
      }
    });
    target.ETForgotPasswordId = Utils.findRequiredViewAsType(source,
        R.id.ET_Forgot_Password_id, "field 'ETForgotPasswordId'", EditText.class);
    target.ETForgotPasswordNationalId = Utils.findRequiredViewAsType(source,
        R.id.ET_Forgot_Password_national_id, "field 'ETForgotPasswordNationalId'", EditText.class);
    // The birth-date TextView is clickable; a click opens the date picker through
    // onClickBirthDate.
    view = Utils.findRequiredView(source, R.id.ET_Forgot_Password_birth_date,
        "field 'ETForgotPasswordBirthDate' and method 'onClickBirthDate'");
    target.ETForgotPasswordBirthDate = Utils.castView(view,
        R.id.ET_Forgot_Password_birth_date, "field 'ETForgotPasswordBirthDate'", TextView.class);
    etForgotPasswordBirthDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBirthDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.Btn_forget_password_reset_national,
        "field 'BtnForgetPasswordResetNational' and method 'onClickResetByNational'");
    target.BtnForgetPasswordResetNational = Utils.castView(view,
        R.id.Btn_forget_password_reset_national, "field 'BtnForgetPasswordResetNational'", PurpleButton.class);
    btnForgetPasswordResetNationalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickResetByNational();
      }
    });
    // The login link is bound as a TextView; clicking it calls onClickLogin, which finishes the
    // activity.
    view = Utils.findRequiredView(source, R.id.Btn_forget_password_login,
        "field 'BtnForgetPasswordLogin' and method 'onClickLogin'");
    target.BtnForgetPasswordLogin = Utils.castView(view,
        R.id.Btn_forget_password_login, "field 'BtnForgetPasswordLogin'", TextView.class);
    btnForgetPasswordLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogin();
      }
    });
    // The loading bar has no click method, so only its field is assigned.
    target.progress_bar = Utils.findRequiredViewAsType(source,
        R.id.progress_bar, "field 'progress_bar'", LoadingBarView.class);
  }

  @Override
  public void unbind() {
    ForgotPasswordNationalFragment target = this.target;
    // A second unbind on the same binding fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call sees the cleared state.
    this.target = null;

    target.email_label = null;
    target.tv_user_id = null;
    target.tv_national_id = null;
    target.tv_birth_date = null;
    
    target.ETForgotPasswordEmail = null;
    target.BtnForgetPasswordResetEmail = null;
    target.ETForgotPasswordId = null;
    target.ETForgotPasswordNationalId = null;
    target.ETForgotPasswordBirthDate = null;
    target.BtnForgetPasswordResetNational = null;
    target.BtnForgetPasswordLogin = null;
    target.progress_bar = null;

    // Removing the listeners drops their references to the fragment, so the views cannot call it
    // after unbinding.
    btnForgetPasswordResetEmailView.setOnClickListener(null);
    btnForgetPasswordResetEmailView = null;
    etForgotPasswordBirthDateView.setOnClickListener(null);
    etForgotPasswordBirthDateView = null;
    btnForgetPasswordResetNationalView.setOnClickListener(null);
    btnForgetPasswordResetNationalView = null;
    btnForgetPasswordLoginView.setOnClickListener(null);
    btnForgetPasswordLoginView = null;
  }
}
