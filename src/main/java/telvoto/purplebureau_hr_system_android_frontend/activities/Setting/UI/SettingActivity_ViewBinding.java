/*
 * Connects SettingActivity's six view fields to views in its layout, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, so the activity's content
 * view must be set before it runs. After unbind, a second call throws instead of clearing
 * silently.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Setting.UI;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    public SettingActivity_ViewBinding(SettingActivity target) {
        // The decor view is the root of the whole window, so views from the content layout set by
        // the activity are found beneath it.
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
        // The quoted field name appears in that error message.
        target.language_settings = Utils.findRequiredViewAsType(source, R.id.language_settings, "field 'language_settings'", TextView.class);
        target.privacy_settings = Utils.findRequiredViewAsType(source, R.id.privacy_settings, "field 'privacy_settings'", TextView.class);
        target.change_password_settings = Utils.findRequiredViewAsType(source, R.id.change_password_settings, "field 'change_password_settings'", TextView.class);
        target.lin_language_settings = Utils.findRequiredViewAsType(source, R.id.lin_language_settings, "field 'lin_language_settings'", RelativeLayout.class);
        target.lin_privacy_settings = Utils.findRequiredViewAsType(source, R.id.lin_privacy_settings, "field 'lin_privacy_settings'", RelativeLayout.class);
        target.lin_change_password_settings = Utils.findRequiredViewAsType(source, R.id.lin_change_password_settings, "field 'lin_change_password_settings'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // A null target marks a binding that has already been released, so a repeated unbind fails
        // loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so this binding no longer holds
        // the activity once unbind finishes.
        this.target = null;

        target.language_settings = null;
        target.privacy_settings = null;
        target.change_password_settings = null;
        target.lin_language_settings = null;
        target.lin_privacy_settings = null;
        target.lin_change_password_settings = null;
    }
}
