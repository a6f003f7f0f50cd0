/*
 * Attaches an EmployeesActivity to its layout: four view fields plus two click routes. The
 * one-argument constructor searches the window's decor view, so it must follow setContentView.
 * Every lookup is required: a missing id throws during construction, naming the field or method in
 * the message. Both click routes go through debouncing listeners, which ignore a rapid second tap.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.TimeSheet.UI;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

/**
 * Binds EmployeesActivity's list views and search field, and routes the search and cancel clicks. unbind()
 * reverses both.
 */
public class EmployeesActivity_ViewBinding implements Unbinder {
  private EmployeesActivity target;

  /**
   * These views are kept only so that unbind() can remove their listeners.
   */
  private View btnCancelView;
  private View tvSearchView;

  @UiThread
  public EmployeesActivity_ViewBinding(EmployeesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployeesActivity_ViewBinding(final EmployeesActivity target, View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClickCancel'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", ImageView.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // tv_search is looked up for its click only; the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClickSearch'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeesActivity target = this.target;
    // A second unbind() throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.btnCancel = null;
    target.etSearch = null;

    // Each listener captures the activity as target, so removing it breaks the view's link back to
    // the activity.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
