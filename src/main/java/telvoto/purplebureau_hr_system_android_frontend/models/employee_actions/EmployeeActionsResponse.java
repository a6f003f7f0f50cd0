/*
 * Holds a decoded list of employee records: the "data" list of EmployeeActionsData, two totals,
 * and the Links and Meta objects sent alongside the list. Gson fills all of these from the
 * response. The list and the counts are null, not empty or zero, when their keys are absent.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.employee_actions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.models.EnhancedAPIBase.Links;
import telvoto.purplebureau_hr_system_android_frontend.models.EnhancedAPIBase.Meta;

public class EmployeeActionsResponse {

    @Expose
    private List<EmployeeActionsData> data = null;
    @SerializedName("employees_count")
    private Long employeesCount;
    @SerializedName("subordinates_count")
    private Long subordinatesCount;
    @Expose
    private Links links;
    @Expose
    private Meta meta;

    public List<EmployeeActionsData> getData() {
        return data;
    }

    public void setData(List<EmployeeActionsData> data) {
        this.data = data;
    }

    public Long getEmployeesCount() {
        return employeesCount;
    }

    public void setEmployeesCount(Long employeesCount) {
        this.employeesCount = employeesCount;
    }

    public Links getLinks() {
        return links;
    }

    public void setLinks(Links links) {
        this.links = links;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public Long getSubordinatesCount() {
        return subordinatesCount;
    }

    public void setSubordinatesCount(Long subordinatesCount) {
        this.subordinatesCount = subordinatesCount;
    }

}
