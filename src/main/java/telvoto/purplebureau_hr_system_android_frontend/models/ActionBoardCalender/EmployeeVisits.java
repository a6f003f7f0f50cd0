/*
 * Gson model that wraps one JSON list of visit items, whose JSON key differs from the Java field
 * name.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.ActionBoardCalender;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EmployeeVisits {

    /**
     * Bound to the JSON key "array" and stays null when that key is absent.
     */
    @SerializedName("array")
    @Expose
    private List<VisitItem> visitItem = null;

    public List<VisitItem> getVisitItem() {
        return visitItem;
    }

    public void setVisitItem(List<VisitItem> visitItem) {
        this.visitItem = visitItem;
    }

}
