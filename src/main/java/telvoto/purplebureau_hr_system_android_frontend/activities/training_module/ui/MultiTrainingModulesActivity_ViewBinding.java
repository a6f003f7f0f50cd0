/*
 * Links the three view fields of MultiTrainingModulesActivity to views in its layout and clears
 * them again. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType fails when an id is missing or the view has the wrong type. unbind works
 * once: it nulls target first, so a second call throws IllegalStateException.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.training_module.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class MultiTrainingModulesActivity_ViewBinding implements Unbinder {
  private MultiTrainingModulesActivity target;

  @UiThread
  public MultiTrainingModulesActivity_ViewBinding(MultiTrainingModulesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiTrainingModulesActivity_ViewBinding(MultiTrainingModulesActivity target,
      View source) {
    this.target = target;

    target.multiTrainingRecyclerView = Utils.findRequiredViewAsType(source, R.id.multiTrainingRecyclerView, "field 'multiTrainingRecyclerView'", RecyclerView.class);
    target.trainingSlidNumber = Utils.findRequiredViewAsType(source, R.id.trainingSlidNumber, "field 'trainingSlidNumber'", TextView.class);
    target.gotoQuestButton = Utils.findRequiredViewAsType(source, R.id.gotoQuestButton, "field 'gotoQuestButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiTrainingModulesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, any use of the activity's views throws NullPointerException.
    target.multiTrainingRecyclerView = null;
    target.trainingSlidNumber = null;
    target.gotoQuestButton = null;
  }
}
