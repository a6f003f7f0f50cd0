/*
 * Wires the seven annotated fields of ChangePasswordFragment to their views and routes the two
 * button clicks to onClickConfirm and onClickLogin. The button views are also kept here, so unbind
 * can detach their listeners after nulling the fragment's fields. unbind may run only once.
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

/**
 * Holds the fragment's view bindings and click handlers. It is created by ButterKnife.bind and
 * undone by unbind().
 */
public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  /**
   * Kept apart from the fragment's fields, which unbind clears first, so the listeners can still
   * be removed afterwards.
   */
  private View btnChangePasswordConfirmView;
  private View btnChangePasswordLoginView;

  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    this.target = target;

    View view;
    target.tv_new_password = Utils.findRequiredViewAsType(source, R.id.tv_new_password, "field 'tv_new_password'", TextView.class);
    target.ETChangePasswordNew = Utils.findRequiredViewAsType(source, R.id.ET_change_password_new, "field 'ETChangePasswordNew'", EditText.class);
    target.tv_confirm_password = Utils.findRequiredViewAsType(source, R.id.tv_confirm_password, "field 'tv_confirm_password'", TextView.class);
    target.ETChangePasswordConfirm = Utils.findRequiredViewAsType(source, R.id.ET_change_password_confirm, "field 'ETChangePasswordConfirm'", EditText.class);
    // Found as a plain View first, because the same view serves both the field and the click
    // handler; the message names both for the failure text.
    view = Utils.findRequiredView(source, R.id.Btn_change_password_confirm, "field 'BtnChangePasswordConfirm' and method 'onClickConfirm'");
    target.BtnChangePasswordConfirm = Utils.castView(view, R.id.Btn_change_password_confirm, "field 'BtnChangePasswordConfirm'", PurpleButton.class);
    btnChangePasswordConfirmView = view;
    // DebouncingOnClickListener ignores taps that arrive before the first tap has been handled, so
    // a quick double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.Btn_change_password_login, "field 'BtnChangePasswordLogin' and method 'onClickLogin'");
    target.BtnChangePasswordLogin = Utils.castView(view, R.id.Btn_change_password_login, "field 'BtnChangePasswordLogin'", TextView.class);
    btnChangePasswordLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogin();
      }
    });
    // The loading bar is bound last but, like the other views, must exist in the layout.
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", LoadingBarView.class);
  }

  @Override
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_new_password = null;
    target.ETChangePasswordNew = null;
    target.tv_confirm_password = null;
    target.ETChangePasswordConfirm = null;
    target.BtnChangePasswordConfirm = null;
    target.BtnChangePasswordLogin = null;
    target.progress_bar = null;

    // Removing the listeners stops a late tap from calling into a fragment whose fields are now
    // null.
    btnChangePasswordConfirmView.setOnClickListener(null);
    btnChangePasswordConfirmView = null;
    btnChangePasswordLoginView.setOnClickListener(null);
    btnChangePasswordLoginView = null;
  }
}
