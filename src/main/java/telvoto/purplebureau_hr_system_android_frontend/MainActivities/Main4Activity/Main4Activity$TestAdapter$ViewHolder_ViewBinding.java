/*
 * Looks up three views by id under a shortcut item's root view and stores them in the holder;
 * unbind nulls those fields and then throws on any further call.
 */
package telvoto.purplebureau_hr_system_android_frontend.MainActivities.Main4Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

/**
 * Fills a shortcut holder's fields from its main_shourtcut item view. There are no listeners, so
 * unbinding only drops references.
 */
public class Main4Activity$TestAdapter$ViewHolder_ViewBinding implements Unbinder {
  private Main4Activity.TestAdapter.ViewHolder target;

  public Main4Activity$TestAdapter$ViewHolder_ViewBinding(Main4Activity.TestAdapter.ViewHolder target, View source) {
    this.target = target;

    // The field names differ from the ids here: imageView comes from icon and textView from
    // tvName, so renaming an id means editing this line, not only the field.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'textView'", TextView.class);
    target.main_shourtcut = Utils.findRequiredViewAsType(source, R.id.main_shourtcut, "field 'main_shourtcut'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    Main4Activity.TestAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
    target.main_shourtcut = null;
  }
}
