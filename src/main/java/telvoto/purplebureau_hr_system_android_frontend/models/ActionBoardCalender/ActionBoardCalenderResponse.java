package telvoto.purplebureau_hr_system_android_frontend.models.ActionBoardCalender;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Action board calendar of /action_boards/action_board_cal.json: the employees' requests and their visits.
 */
public class ActionBoardCalenderResponse {

    @SerializedName("requests")
    @Expose
    private List<RequestItem> requests = null;
    @SerializedName("visits")
    @Expose
    private EmployeeVisits visits;
}
