/*
 * Binds LoginActivity's view fields and clears them again. For each id it looks up the view in a
 * root view and casts it to the field's type. The one-argument constructor uses the window's decor
 * view as that root. unbind works once: it nulls target and throws IllegalStateException on a
 * second call.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set at construction and nulled by unbind; null marks the bindings as cleared.
   */
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns all eleven annotated fields. Utils.findRequiredViewAsType stops binding with an
   * exception naming the field when an id is missing from source or has the wrong view type.
   */
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.cb_remember_me = Utils.findRequiredViewAsType(source, R.id.cb_remember_me, "field 'cb_remember_me'", CheckBox.class);
    target.nonUserTV = Utils.findRequiredViewAsType(source, R.id.nonUserTV, "field 'nonUserTV'", TextView.class);
    target.cb_txt_terms = Utils.findRequiredViewAsType(source, R.id.cb_txt_terms, "field 'cb_txt_terms'", CheckBox.class);
    target.txt_terms = Utils.findRequiredViewAsType(source, purple.purplebureau_hr_system_android_frontend.R.id.txt_terms, "field 'txt_terms'", TextView.class);
    target.edit_Email = Utils.findRequiredViewAsType(source, R.id.edit_Email, "field 'edit_Email'", TextInputEditText.class);
    target.edit_password = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'edit_password'", TextInputEditText.class);
    target.btn_signin = Utils.findRequiredViewAsType(source, R.id.btn_signin, "field 'btn_signin'", MaterialButton.class);
    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
    target.txt_forgot = Utils.findRequiredViewAsType(source, R.id.txt_forgot, "field 'txt_forgot'", TextView.class);
    target.edit_password_text_input_layout = Utils.findRequiredViewAsType(source, R.id.edit_password_text_input_layout, "field 'edit_password_text_input_layout'", TextInputLayout.class);
    target.edit_Email_text_input_layout = Utils.findRequiredViewAsType(source, R.id.edit_Email_text_input_layout, "field 'edit_Email_text_input_layout'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a later unbind call fails the check above.
    this.target = null;

    // Nulling each view reference means the activity no longer holds its views after unbinding.
    target.cb_remember_me = null;
    target.nonUserTV = null;
    target.cb_txt_terms = null;
    target.txt_terms = null;
    target.edit_Email = null;
    target.edit_password = null;
    target.btn_signin = null;
    target.img_logo = null;
    target.txt_forgot = null;
    target.edit_password_text_input_layout = null;
    target.edit_Email_text_input_layout = null;
  }
}
