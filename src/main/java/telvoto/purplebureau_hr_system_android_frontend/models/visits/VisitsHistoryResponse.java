/*
 * Gson model whose "data" array becomes a list of OpenVisitDataResponse items; both accessors read
 * and write the same visitDataItems field, and the getter returns that list itself.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.visits;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VisitsHistoryResponse {
    @SerializedName("data")
    @Expose
    private ArrayList<OpenVisitDataResponse> visitDataItems;

    public ArrayList<OpenVisitDataResponse> getVisitsHistoryData() {
        return visitDataItems;
    }

    public void setVisitsHistoryData(ArrayList<OpenVisitDataResponse> visitDataItems) {
        this.visitDataItems = visitDataItems;
    }

}
