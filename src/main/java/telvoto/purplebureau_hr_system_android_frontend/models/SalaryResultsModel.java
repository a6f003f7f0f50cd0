/*
 * Wraps a salary reply in which both the data key and the period key hold arrays of
 * SalaryInfoModel. Gson fills each list, and a list stays null when its key is missing.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SalaryResultsModel {
    @SerializedName("data")
    @Expose
    List<SalaryInfoModel> data;

    public List<SalaryInfoModel> getPeriod() {
        return period;
    }

    public void setPeriod(List<SalaryInfoModel> period) {
        this.period = period;
    }

    @SerializedName("period")
    @Expose
    List<SalaryInfoModel> period;

    public List<SalaryInfoModel> getData() {
        return data;
    }

    public void setData(List<SalaryInfoModel> data) {
        this.data = data;
    }
}
