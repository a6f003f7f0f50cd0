/*
 * Wraps a single travel-day status record that Gson reads from the "traveling_days_status" key of
 * a JSON reply, and exposes its ids and day through plain getters and setters.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EditTravelStatuses{

    @SerializedName("traveling_days_status")
    @Expose
    private TravelStatus travelingDaysStatus;

    public TravelStatus getTravelingDaysStatus() {
        return travelingDaysStatus;
    }

    public void setTravelingDaysStatus(TravelStatus travelingDaysStatus) {
        this.travelingDaysStatus = travelingDaysStatus;
    }

    /**
     * Every id is a boxed Integer, so a key missing from the JSON leaves null and callers must
     * check before unboxing. travelDay stays as the raw string the server sent.
     */
    public class TravelStatus {

        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("travel_time_id")
        @Expose
        private Integer travelTimeId;
        @SerializedName("travel_day")
        @Expose
        private String travelDay;
        /**
         * The Java name spells "id" in lower case, but Gson still reads it from "travel_status_id"
         * through the annotation.
         */
        @SerializedName("travel_status_id")
        @Expose
        private Integer travelStatusid;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getTravelTimeId() {
            return travelTimeId;
        }

        public void setTravelTimeId(Integer travelTimeId) {
            this.travelTimeId = travelTimeId;
        }

        public String getTravelDay() {
            return travelDay;
        }

        public void setTravelDay(String travelDay) {
            this.travelDay = travelDay;
        }

        public Integer getTravelStatusid() {
            return travelStatusid;
        }

        public void setTravelStatusid(Integer travelStatusid) {
            this.travelStatusid = travelStatusid;
        }

    }
}
