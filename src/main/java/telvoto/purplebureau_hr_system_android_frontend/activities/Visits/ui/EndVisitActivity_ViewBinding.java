/*
 * Attaches EndVisitActivity's client name, comment and contacts views and wires the end-visit
 * button to onClickEndVisit; unbind clears those fields and the click listener, and may run only
 * once.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Visits.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class EndVisitActivity_ViewBinding implements Unbinder {
  private EndVisitActivity target;

  private View endVisitView;

  @UiThread
  public EndVisitActivity_ViewBinding(EndVisitActivity target) {
    // Uses the window's decor view as the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EndVisitActivity_ViewBinding(final EndVisitActivity target, View source) {
    this.target = target;

    target.clientName = Utils.findRequiredViewAsType(source, R.id.client_name, "field 'clientName'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.editText2, "field 'comment'", EditText.class);
    target.contactsList = Utils.findRequiredViewAsType(source, R.id.contactsList, "field 'contactsList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.endVisit, "method 'onClickEndVisit'");
    endVisitView = view;
    // The debouncing listener ignores further taps until a re-enable message posted by the first
    // tap has run on the main thread, so a quick double tap calls onClickEndVisit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEndVisit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EndVisitActivity target = this.target;
    // A second unbind throws IllegalStateException, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clientName = null;
    target.comment = null;
    target.contactsList = null;

    // Removing the listener drops the button's reference to the activity held through the
    // anonymous listener.
    endVisitView.setOnClickListener(null);
    endVisitView = null;
  }
}
