/*
 * Connects MyTimeSheetActivity to its layout by looking up each annotated view by ID and storing
 * it in the matching activity field. It also attaches debounced click listeners that call the
 * activity's handlers for the add and search icons, the add and cancel buttons and the calendar
 * image. unbind reverses this: it nulls the fields and detaches the listeners, and may be called
 * only once.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.TimeSheet.UI;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class MyTimeSheetActivity_ViewBinding implements Unbinder {
  private MyTimeSheetActivity target;

  private View icAddView;
  private View icSearchView;
  private View btnAddView;
  private View imgCalendarView;
  private View btnCancelView;

  public MyTimeSheetActivity_ViewBinding(MyTimeSheetActivity target) {
    // Binds against the window's decor view, so every ID in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MyTimeSheetActivity_ViewBinding(final MyTimeSheetActivity target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted description if the ID is absent from the layout,
    // so the layout must contain all bound IDs.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.items, "field 'recyclerView'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar, "field 'barLayout'", AppBarLayout.class);
    target.tasksRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_task_type, "field 'tasksRecyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click handler. The View is also kept so unbind can
    // detach the listener.
    View view = Utils.findRequiredView(source, R.id.ic_add, "field 'icAdd' and method 'onClickAdd'");
    target.icAdd = Utils.castView(view, R.id.ic_add, "field 'icAdd'", ImageView.class);
    icAddView = view;
    // DebouncingOnClickListener drops rapid repeat taps, which keeps a double tap from submitting
    // or toggling a mode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_search, "field 'icSearch' and method 'onClickSearch'");
    target.icSearch = Utils.castView(view, R.id.ic_search, "field 'icSearch'", ImageView.class);
    icSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClickDoneButton'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", TextView.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDoneButton();
      }
    });
    // The calendar and cancel views are bound only for clicks and have no activity field, but they
    // are still kept here for unbind.
    view = Utils.findRequiredView(source, R.id.img_calendar, "method 'onClickAddCalendar'");
    imgCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddCalendar();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickCancel'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    MyTimeSheetActivity target = this.target;
    // A second unbind fails instead of silently running on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.etSearch = null;
    target.barLayout = null;
    target.tasksRecyclerView = null;
    target.icAdd = null;
    target.icSearch = null;
    target.swipeRefreshLayout = null;
    target.btnAdd = null;

    icAddView.setOnClickListener(null);
    icAddView = null;
    icSearchView.setOnClickListener(null);
    icSearchView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    imgCalendarView.setOnClickListener(null);
    imgCalendarView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
