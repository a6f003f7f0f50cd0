/*
 * Binds EvaluationListActivity's three view fields from the inflated layout and clears them again
 * on unbind. Every lookup is required, so a layout without one of the ids fails when the binding
 * is built, not later on first use. One binding is meant for one unbind call.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Evaluation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import telvoto.purplebureau_hr_system_android_frontend.R;

/**
 * Binds EvaluationListActivity's list, add button and refresh layout by id.
 */
public class EvaluationListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  private EvaluationListActivity target;

  /**
   * Looks views up in the window's decor view, so the content view must already be set.
   */
  public EvaluationListActivity_ViewBinding(EvaluationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationListActivity_ViewBinding(EvaluationListActivity target, View source) {
    this.target = target;

    // Each required lookup throws, quoting the field name, if the id is absent under source or the
    // view has another class; fields after a failed lookup stay unassigned.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.evaluation_list_rv, "field 'recyclerView'", RecyclerView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.evaluation_srl, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EvaluationListActivity target = this.target;
    // Checked before anything is cleared, so a repeated unbind fails at once instead of passing
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so the binding no longer holds the activity.
    this.target = null;

    target.recyclerView = null;
    target.fab = null;
    target.swipe_refresh_layout = null;
  }
}
