/*
 * Parses a shift-swap listing into a tree of inner classes. The data key holds a SwapData with two
 * lists of DataRequest, one under data_my_requests and one under data_others_requests. Each
 * DataRequest carries a swap id, a status, an EmpInfo and an AssignShiftInfo, which pairs a
 * requester side and a responser side. Each side is a ShiftInfoReq holding a ShiftInformation with
 * from, to and shift name. Reading a start time walks the whole chain, as in
 * getData().getData_my_requests().get(0).getAssign_shift_info().getAssign_shift_info_requester().getShift_info().getFrom(),
 * and any link is null when its key is absent.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SwapRequestsResponse {

    /**
     * Null when the reply has no data key, which makes every chain through getData() throw
     * NullPointerException unless checked first.
     */
    @Expose
    @SerializedName("data")
    private SwapData data;

    public SwapData getData() {
        return data;
    }

    public void setData(SwapData data) {
        this.data = data;
    }

    /**
     * Every nested class here is an inner class rather than a static one, so creating one outside
     * parsing needs an enclosing SwapRequestsResponse, as in response.new EmpInfo().
     */
    public class EmpInfo{

        @Expose
        @SerializedName("employee_id")
        private String employee_id;
        @Expose
        @SerializedName("employee_name")
        private String employee_name;
        /**
         * A String here, whereas SalesManModel keeps avatar_mobile as Object.
         */
        @Expose
        @SerializedName("avatar_mobile")
        private String avatar_mobile;

        public String getAvatar_mobile() {
            return avatar_mobile;
        }

        public void setAvatar_mobile(String avatar_mobile) {
            this.avatar_mobile = avatar_mobile;
        }

        public String getEmployee_name() {
            return employee_name;
        }

        public void setEmployee_name(String employee_name) {
            this.employee_name = employee_name;
        }

        public String getEmployee_id() {
            return employee_id;
        }

        public void setEmployee_id(String employee_id) {
            this.employee_id = employee_id;
        }
    }

    public class ShiftInformation {

        @Expose
        @SerializedName("shift_id")
        private String shift_id;
        /**
         * from and to are kept as raw text with no parsing, so any time comparison or formatting
         * is left to whoever reads these values.
         */
        @Expose
        @SerializedName("from")
        private String from;
        @Expose
        @SerializedName("to")
        private String to;
        @Expose
        @SerializedName("shift_name")
        private String shift_name;

        public String getShift_name() {
            return shift_name;
        }

        public void setShift_name(String shift_name) {
            this.shift_name = shift_name;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public String getTo() {
            return to;
        }

        public void setTo(String to) {
            this.to = to;
        }

        public String getShift_id() {
            return shift_id;
        }

        public void setShift_id(String shift_id) {
            this.shift_id = shift_id;
        }
    }

    public class ShiftInfoReq {

        /**
         * Nested object for this side's shift; it is null when the key is missing, even if
         * assign_shift_id and the day fields are present.
         */
        @Expose
        @SerializedName("shift_info")
        private ShiftInformation shift_info;
        @Expose
        @SerializedName("assign_shift_id")
        private String assign_shift_id;
        @Expose
        @SerializedName("day_name")
        private String day_name;
        /**
         * day_name and day_date are plain text, stored as sent.
         */
        @Expose
        @SerializedName("day_date")
        private String day_date;

        public ShiftInformation getShift_info() {
            return shift_info;
        }

        public void setShift_info(ShiftInformation shift_info) {
            this.shift_info = shift_info;
        }

        public String getAssign_shift_id() {
            return assign_shift_id;
        }

        public void setAssign_shift_id(String assign_shift_id) {
            this.assign_shift_id = assign_shift_id;
        }

        public String getDay_name() {
            return day_name;
        }

        public void setDay_name(String day_name) {
            this.day_name = day_name;
        }

        public String getDay_date() {
            return day_date;
        }

        public void setDay_date(String day_date) {
            this.day_date = day_date;
        }
    }

    public class AssignShiftInfo{

        /**
         * Both sides use the same ShiftInfoReq shape, so code that shows one side can show the
         * other with the same getters.
         */
        @Expose
        @SerializedName("assign_shift_info_requester")
        private ShiftInfoReq assign_shift_info_requester;
        @Expose
        @SerializedName("assign_shift_info_responser")
        private ShiftInfoReq assign_shift_info_responser;

        public ShiftInfoReq getAssign_shift_info_requester() {
            return assign_shift_info_requester;
        }

        public void setAssign_shift_info_requester(ShiftInfoReq assign_shift_info_requester) {
            this.assign_shift_info_requester = assign_shift_info_requester;
        }

        public ShiftInfoReq getAssign_shift_info_responser() {
            return assign_shift_info_responser;
        }

        public void setAssign_shift_info_responser(ShiftInfoReq assign_shift_info_responser) {
            this.assign_shift_info_responser = assign_shift_info_responser;
        }
    }

    public class DataRequest{

        @Expose
        @SerializedName("swap_id")
        private String swap_id;

        /**
         * Kept as a free String; this class does not restrict which status values can appear.
         */
        @Expose
        @SerializedName("status")
        private String status;
        @Expose
        @SerializedName("employee_info")
        private EmpInfo employee_info;
        @Expose
        @SerializedName("assign_shift_info")
        private AssignShiftInfo assign_shift_info;

        public String getSwap_id() {
            return swap_id;
        }

        public void setSwap_id(String swap_id) {
            this.swap_id = swap_id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public EmpInfo getEmployee_info() {
            return employee_info;
        }

        public void setEmployee_info(EmpInfo employee_info) {
            this.employee_info = employee_info;
        }

        public AssignShiftInfo getAssign_shift_info() {
            return assign_shift_info;
        }

        public void setAssign_shift_info(AssignShiftInfo assign_shift_info) {
            this.assign_shift_info = assign_shift_info;
        }
    }

    public class SwapData{

        /**
         * The two lists are parsed independently: either can be null when its key is missing, or
         * empty for an empty JSON array, so check each before iterating.
         */
        @Expose
        @SerializedName("data_my_requests")
        private ArrayList<DataRequest> data_my_requests;
        @Expose
        @SerializedName("data_others_requests")
        private ArrayList<DataRequest> data_others_requests;

        public ArrayList<DataRequest> getData_my_requests() {
            return data_my_requests;
        }

        public void setData_my_requests(ArrayList<DataRequest> data_my_requests) {
            this.data_my_requests = data_my_requests;
        }

        public ArrayList<DataRequest> getData_others_requests() {
            return data_others_requests;
        }

        public void setData_others_requests(ArrayList<DataRequest> data_others_requests) {
            this.data_others_requests = data_others_requests;
        }
    }

}
