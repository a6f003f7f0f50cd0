/*
 * Request body of four String fields, each written by Gson under its @SerializedName key and
 * marked @Expose, so a Gson that requires the annotation still includes it.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SwapShiftRequest {

    /**
     * Ids are Strings, so a value such as "57" is sent with quotes as a JSON string; with Gson's
     * default settings a field left null is omitted from the body instead of being sent as null.
     */
    @Expose
    @SerializedName("assign_shift_request_id")
    private String assign_shift_request_id;
    @Expose
    @SerializedName("assign_shift_response_id")
    private String assign_shift_response_id;
    @Expose
    @SerializedName("employee_response_id")
    private String employee_response_id;
    @Expose
    @SerializedName("request_status")
    private String request_status;

    public String getAssign_shift_request_id() {
        return assign_shift_request_id;
    }

    public void setAssign_shift_request_id(String assign_shift_request_id) {
        this.assign_shift_request_id = assign_shift_request_id;
    }

    public String getAssign_shift_response_id() {
        return assign_shift_response_id;
    }

    public void setAssign_shift_response_id(String assign_shift_response_id) {
        this.assign_shift_response_id = assign_shift_response_id;
    }

    public String getEmployee_response_id() {
        return employee_response_id;
    }

    public void setEmployee_response_id(String employee_response_id) {
        this.employee_response_id = employee_response_id;
    }

    public String getRequest_status() {
        return request_status;
    }

    public void setRequest_status(String request_status) {
        this.request_status = request_status;
    }

}
