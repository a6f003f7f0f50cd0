/*
 * Holds a penalty's id and definition name from the "penalty_id" and "definition_name" JSON keys.
 * The id is a boxed Long, so it is null when absent.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.MyInformation;

import com.google.gson.annotations.SerializedName;

public class Penalty {

    @SerializedName("definition_name")
    private String definitionName;
    @SerializedName("penalty_id")
    private Long penaltyId;

    public String getDefinitionName() {
        return definitionName;
    }

    public void setDefinitionName(String definitionName) {
        this.definitionName = definitionName;
    }

    public Long getPenaltyId() {
        return penaltyId;
    }

    public void setPenaltyId(Long penaltyId) {
        this.penaltyId = penaltyId;
    }

}
