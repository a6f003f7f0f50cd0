/*
 * Finds each annotated view of the activity by id under a given root, stores it in the matching
 * field, and attaches click handlers for the cancel-search, select-all and unselect-all buttons;
 * unbind reverses all of it. Construction must come after the layout is set, because every lookup
 * is required and fails when a view is missing. The three clickable views are also kept in this
 * object's own fields, so unbind can still detach their listeners after the activity's references
 * are cleared.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.employees_actions.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class NewEmployeeActionsActivity_ViewBinding implements Unbinder {
  private NewEmployeeActionsActivity target;

  private View employeeSearchCancelBtnView;

  private View selectAllBtnView;

  private View unSelectAllBtnView;

  public NewEmployeeActionsActivity_ViewBinding(NewEmployeeActionsActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's content
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  public NewEmployeeActionsActivity_ViewBinding(final NewEmployeeActionsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws an exception naming the field if the id is absent or
    // the view has the wrong type.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.activity_employee_actions_parent_layout, "field 'parentLayout'", ConstraintLayout.class);
    target.employeeSearchEditText = Utils.findRequiredViewAsType(source, R.id.activity_employee_actions_employees_search_edit_text, "field 'employeeSearchEditText'", EditText.class);
    target.employeeSearchBtn = Utils.findRequiredViewAsType(source, R.id.activity_employee_actions_employees_search__btn, "field 'employeeSearchBtn'", ImageView.class);
    // The description names both the field and the handler method, so a lookup failure points at
    // whichever binding needs the view.
    view = Utils.findRequiredView(source, R.id.activity_employee_actions_employees_cancel__btn, "field 'employeeSearchCancelBtn' and method 'cancelSearch'");
    target.employeeSearchCancelBtn = Utils.castView(view, R.id.activity_employee_actions_employees_cancel__btn, "field 'employeeSearchCancelBtn'", ImageView.class);
    employeeSearchCancelBtnView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run cancelSearch
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelSearch();
      }
    });
    target.employeesRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_employee_actions_employees_recycler_view, "field 'employeesRecyclerView'", RecyclerView.class);
    target.employeeSelectionSpinner = Utils.findRequiredViewAsType(source, R.id.activity_employee_actions_selection_spinner, "field 'employeeSelectionSpinner'", MaterialSpinner.class);
    view = Utils.findRequiredView(source, R.id.activity_employee_actions_select_all_btn, "field 'selectAllBtn' and method 'getSelectedEmployees'");
    target.selectAllBtn = Utils.castView(view, R.id.activity_employee_actions_select_all_btn, "field 'selectAllBtn'", Button.class);
    selectAllBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // getSelectedEmployees disables this same button before asking the view model for every
        // id, so further taps have no effect until it is enabled again.
        target.getSelectedEmployees();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_employee_actions_un_select_all_btn, "field 'unSelectAllBtn' and method 'removeSelectedEmployees'");
    target.unSelectAllBtn = Utils.castView(view, R.id.activity_employee_actions_un_select_all_btn, "field 'unSelectAllBtn'", Button.class);
    unSelectAllBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeSelectedEmployees();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.included_toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    NewEmployeeActionsActivity target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.employeeSearchEditText = null;
    target.employeeSearchBtn = null;
    target.employeeSearchCancelBtn = null;
    target.employeesRecyclerView = null;
    target.employeeSelectionSpinner = null;
    target.selectAllBtn = null;
    target.unSelectAllBtn = null;
    target.toolbar = null;

    // Listeners are removed through the stored views rather than the target fields, which were
    // nulled just above.
    employeeSearchCancelBtnView.setOnClickListener(null);
    employeeSearchCancelBtnView = null;
    selectAllBtnView.setOnClickListener(null);
    selectAllBtnView = null;
    unSelectAllBtnView.setOnClickListener(null);
    unSelectAllBtnView = null;
  }
}
