/*
 * Binds PreLoginActivity's annotated fields. The constructor looks up each id in a root view, by
 * default the window's decor view, and assigns the typed view to the matching field. unbind sets
 * those fields back to null.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.PurpleTextView;
import telvoto.purplebureau_hr_system_android_frontend.R;

public class PreLoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind clears it, so a second unbind throws.
   */
  private PreLoginActivity target;

  public PreLoginActivity_ViewBinding(PreLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PreLoginActivity_ViewBinding(PreLoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view has
    // the wrong type.
    target.all_your = Utils.findRequiredViewAsType(source, R.id.all_your, "field 'all_your'", PurpleTextView.class);
    target.in_your = Utils.findRequiredViewAsType(source, R.id.in_your, "field 'in_your'", PurpleTextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", PurpleTextView.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'nextBtn'", MaterialButton.class);
    target.preLoginComName = Utils.findRequiredViewAsType(source, R.id.prelogin_com_name, "field 'preLoginComName'", TextInputEditText.class);
    target.com_name_text_input = Utils.findRequiredViewAsType(source, R.id.com_name_text_input, "field 'com_name_text_input'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    PreLoginActivity target = this.target;
    // A second unbind fails loudly instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.all_your = null;
    target.in_your = null;
    target.textView = null;
    target.nextBtn = null;
    target.preLoginComName = null;
    target.com_name_text_input = null;
  }
}
