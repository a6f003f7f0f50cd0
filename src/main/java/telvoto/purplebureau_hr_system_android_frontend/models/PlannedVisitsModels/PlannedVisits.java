/*
 * Gson maps the data array of a planned-visits page onto a list with one PlannedVisitModel per
 * visit.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.PlannedVisitsModels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of /api/v2/pipeline/visits/planned_visits.json: {"data": [PlannedVisitModel]}.
 */
public class PlannedVisits {
    @SerializedName("data")
    private List<PlannedVisitModel> mData;
}
