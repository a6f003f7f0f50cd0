/*
 * Binds MyHRActivity's single RecyclerView field to the view with the same id and clears it on
 * unbind. The one-argument constructor searches the window's decor view. A missing id or a view
 * that is not a RecyclerView fails at bind time, and a second unbind throws.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.MyHR.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class MyHRActivity_ViewBinding implements Unbinder {
  private MyHRActivity target;

  public MyHRActivity_ViewBinding(MyHRActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyHRActivity_ViewBinding(MyHRActivity target, View source) {
    this.target = target;

    target.myHrRecyclerView = Utils.findRequiredViewAsType(source, R.id.myHrRecyclerView, "field 'myHrRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyHRActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myHrRecyclerView = null;
  }
}
