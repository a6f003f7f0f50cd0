/*
 * Callbacks for the employee picker: a checkbox toggle in multi-select mode, a row tap in
 * single-select mode, and Cancel.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.customs;

import telvoto.purplebureau_hr_system_android_frontend.models.EmployeesResponse;

public interface EmployeeSelectionListener {

    void onMultiEmployeeCheckChanged(EmployeesResponse.Data data, boolean isChecked);
    void onSingleEmployeeSelected(EmployeesResponse.Data data );
    void onCancelSelectionListener();

}
