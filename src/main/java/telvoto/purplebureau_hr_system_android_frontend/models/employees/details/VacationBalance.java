/*
 * Carries one vacation type's balance figures for an employee, parsed by Gson from hyphenated JSON
 * keys. It holds the type's id, code and name, its balance, and the employee's given, taken and
 * remaining days. Each number is kept as sent, and none is computed from the others here, so any
 * relation between given, taken and balance comes from the server.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.employees.details;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VacationBalance implements Serializable {


    /**
     * vacation-type-id is a Long; Gson accepts a JSON number or a numeric string here, but a
     * fractional value such as 1.5 makes the whole parse fail.
     */
    @SerializedName("vacation-type-id")
    private Long vacationTypeId;

    @SerializedName("vacation-type-code")
    private String vacationTypeCode;

    @SerializedName("vacation-type-name")
    private String vacationTypeName;

    /**
     * Day counts are Doubles, so half days such as 0.5 parse intact; a missing key yields null, so
     * check for null before unboxing for arithmetic.
     */
    @SerializedName("vacation-type-balance")
    private Double vacationTypeBalance;

    @SerializedName("employee-given-days")
    private Double employeeGivenDays;

    @SerializedName("employee-taken-days")
    private Double employeeTakenDays;

    @SerializedName("employee-balance")
    private Double employeeBalance;

    public Long getVacationTypeId() {
        return vacationTypeId;
    }

    public void setVacationTypeId(Long vacationTypeId) {
        this.vacationTypeId = vacationTypeId;
    }

    public String getVacationTypeCode() {
        return vacationTypeCode;
    }

    public void setVacationTypeCode(String vacationTypeCode) {
        this.vacationTypeCode = vacationTypeCode;
    }

    public String getVacationTypeName() {
        return vacationTypeName;
    }

    public void setVacationTypeName(String vacationTypeName) {
        this.vacationTypeName = vacationTypeName;
    }

    public Double getVacationTypeBalance() {
        return vacationTypeBalance;
    }

    public void setVacationTypeBalance(Double vacationTypeBalance) {
        this.vacationTypeBalance = vacationTypeBalance;
    }

    public Double getEmployeeGivenDays() {
        return employeeGivenDays;
    }

    public void setEmployeeGivenDays(Double employeeGivenDays) {
        this.employeeGivenDays = employeeGivenDays;
    }

    public Double getEmployeeTakenDays() {
        return employeeTakenDays;
    }

    public void setEmployeeTakenDays(Double employeeTakenDays) {
        this.employeeTakenDays = employeeTakenDays;
    }

    public Double getEmployeeBalance() {
        return employeeBalance;
    }

    public void setEmployeeBalance(Double employeeBalance) {
        this.employeeBalance = employeeBalance;
    }
}
