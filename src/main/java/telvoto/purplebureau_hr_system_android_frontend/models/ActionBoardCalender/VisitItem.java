package telvoto.purplebureau_hr_system_android_frontend.models.ActionBoardCalender;

import com.google.gson.annotations.SerializedName;

/**
 * One visit on the action board calendar: who visited which client and when.
 */
public class VisitItem {
    @SerializedName("id")
    private Long mId;
    @SerializedName("employee_id")
    private Long mEmployeeId;
    @SerializedName("first_name")
    private String mFirstName;
    @SerializedName("family_name")
    private String mFamilyName;
    @SerializedName("client_name")
    private String mClientName;
    @SerializedName("occurrence_date")
    private String mOccurrenceDate;
}
