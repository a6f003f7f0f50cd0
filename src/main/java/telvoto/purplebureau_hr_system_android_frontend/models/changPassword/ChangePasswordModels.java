package telvoto.purplebureau_hr_system_android_frontend.models.changPassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of PATCH api/v2/employees/{id} that changes the password, and the shape its reply is read
 * into.
 */
public class ChangePasswordModels {

    @Expose
    @SerializedName("employee")
    private Employee employee;

    public Employee getEmployee() {
        return employee;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }
}
