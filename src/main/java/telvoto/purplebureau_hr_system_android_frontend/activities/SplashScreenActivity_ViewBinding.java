/*
 * Connects SplashScreenActivity's splash_alright field to the PurpleTextView with id
 * splash_alright in a given view tree, and clears the field again on unbind.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.PurpleTextView;
import telvoto.purplebureau_hr_system_android_frontend.R;

public class SplashScreenActivity_ViewBinding implements Unbinder {
  private SplashScreenActivity target;

  public SplashScreenActivity_ViewBinding(SplashScreenActivity target) {
    // Uses the activity window's decor view as the root, so the id is looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public SplashScreenActivity_ViewBinding(SplashScreenActivity target, View source) {
    this.target = target;

    // Fails if the id is missing or the view has another type, and names the field in the error
    // message.
    target.splash_alright = Utils.findRequiredViewAsType(source, R.id.splash_alright, "field 'splash_alright'", PurpleTextView.class);
  }

  @Override
  public void unbind() {
    SplashScreenActivity target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splash_alright = null;
  }
}
