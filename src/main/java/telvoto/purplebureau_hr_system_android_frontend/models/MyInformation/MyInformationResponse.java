/*
 * Gathers an employee's information from one JSON response: the employee record, last salary, last
 * sign-in and sign-out, total balance, a list of vacation balances, and the HR and manager access
 * flags. Gson parses each part into its own model class, and a missing part is left null, so
 * callers should check before reading through it. Being Serializable lets the response go through
 * Java serialization, which requires every non-null nested object to be serializable as well.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.MyInformation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MyInformationResponse implements Serializable {

    @Expose
    private Employee employee;
    @SerializedName("last_salary")
    private LastSalary lastSalary;
    @SerializedName("last_signinout")
    private LastSigninout lastSigninout;
    @SerializedName("total_balance")
    private TotalBalance totalBalance;
    /**
     * The field is declared as List, so Gson fills it with an ArrayList. An empty JSON array gives
     * an empty list, and a missing key gives null.
     */
    @SerializedName("vacation_balance")
    private List<VacationBalance> vacationBalance;
    @SerializedName("hr_data_access_settings")
    private HrDataAccessSettings hrDataAccessSettings;
    @SerializedName("manager_data_access_settings")
    private ManagerDataAccessSettings managerDataAccessSettings;


    public Employee getEmployee() {
        return employee;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    public LastSalary getLastSalary() {
        return lastSalary;
    }

    public void setLastSalary(LastSalary lastSalary) {
        this.lastSalary = lastSalary;
    }

    public LastSigninout getLastSigninout() {
        return lastSigninout;
    }

    public void setLastSigninout(LastSigninout lastSigninout) {
        this.lastSigninout = lastSigninout;
    }

    public TotalBalance getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(TotalBalance totalBalance) {
        this.totalBalance = totalBalance;
    }

    public List<VacationBalance> getVacationBalance() {
        return vacationBalance;
    }

    public void setVacationBalance(List<VacationBalance> vacationBalance) {
        this.vacationBalance = vacationBalance;
    }

    public HrDataAccessSettings getHrDataAccessSettings() {
        return hrDataAccessSettings;
    }

    public void setHrDataAccessSettings(HrDataAccessSettings hrDataAccessSettings) {
        this.hrDataAccessSettings = hrDataAccessSettings;
    }

    public ManagerDataAccessSettings getManagerDataAccessSettings() {
        return managerDataAccessSettings;
    }

    public void setManagerDataAccessSettings(ManagerDataAccessSettings managerDataAccessSettings) {
        this.managerDataAccessSettings = managerDataAccessSettings;
    }

}
