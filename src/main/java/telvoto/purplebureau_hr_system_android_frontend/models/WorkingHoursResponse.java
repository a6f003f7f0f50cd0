/*
 * Gson model for a working-hours reply. A top-level "data" object holds check-in and check-out
 * times, week and month working-hour totals, a break duration, and the most recent sign-in or
 * sign-out record. Data and LastSignInOut are non-static inner classes, each nested in the one
 * above, and none of the classes validate or convert values, so times and coordinates stay exactly
 * as the server sent them. The toString methods chain: printing the response prints Data, which in
 * turn prints LastSignInOut.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WorkingHoursResponse {

    /**
     * Null when the reply has no "data" key, so check it before calling any getter on Data.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * No-argument constructor that sets nothing, so data stays null until Gson or a setter fills
     * it.
     */
    public WorkingHoursResponse() {
    }

    @Override
    public String toString() {
        // Data is joined by string concatenation, so a null data prints as "data=null" rather than
        // throwing.
        return "WorkingHoursResponse{" +
                "data=" + data +
                '}';
    }

    /**
     * A non-static inner class, so building one by hand needs an outer instance, as in
     * response.new Data().
     */
    public class Data {

        /**
         * Check-in and check-out are raw server strings, and their format and time zone are
         * whatever the server sends.
         */
        @SerializedName("checkin")
        @Expose
        private String checkin;

        @SerializedName("checkout")
        @Expose
        private String checkout;

        /**
         * Hour totals are text, not numbers, so any sum or comparison needs parsing first.
         */
        @SerializedName("current_month_working_hours")
        @Expose
        private String current_month_working_hours;

        @SerializedName("break_duration")
        private Long break_duration;

        @SerializedName("current_week_working_hours")
        @Expose
        private String current_week_working_hours;

        /**
         * The latest attendance event as a nested object; it is null when the server sends none.
         */
        @SerializedName("last_signinout")
        @Expose
        private LastSignInOut last_signinout;

        public Long getBreak_duration() {
            return break_duration;
        }

        public void setBreak_duration(Long break_duration) {
            this.break_duration = break_duration;
        }

        public String getCheckin() {
            return checkin;
        }

        public void setCheckin(String checkin) {
            this.checkin = checkin;
        }

        public String getCheckout() {
            return checkout;
        }

        public void setCheckout(String checkout) {
            this.checkout = checkout;
        }

        public String getCurrent_month_working_hours() {
            return current_month_working_hours;
        }

        public void setCurrent_month_working_hours(String current_month_working_hours) {
            this.current_month_working_hours = current_month_working_hours;
        }

        public String getCurrent_week_working_hours() {
            return current_week_working_hours;
        }

        public void setCurrent_week_working_hours(String current_week_working_hours) {
            this.current_week_working_hours = current_week_working_hours;
        }

        public LastSignInOut getLast_signinout() {
            return last_signinout;
        }

        public void setLast_signinout(LastSignInOut last_signinout) {
            this.last_signinout = last_signinout;
        }

        @Override
        public String toString() {
            // Omits break_duration and current_week_working_hours, and any null value prints as
            // "null".
            return "Data{" +
                    "checkin='" + getCheckin() + '\'' +
                    ", checkout='" + getCheckout() + '\'' +
                    ", current_month_working_hours=" + getCurrent_month_working_hours() +
                    ", last_signinout=" + getLast_signinout() +
                    '}';
        }

        /**
         * Inner class of Data, so an instance built by hand needs a Data instance, as in data.new
         * LastSignInOut().
         */
        public class LastSignInOut {

            /**
             * Ids are primitive int, so a missing or JSON-null value leaves 0, which cannot be
             * told apart from a real 0.
             */
            @SerializedName("id")
            @Expose
            private int id;

            @SerializedName("account_id")
            @Expose
            private int account_id;

            @SerializedName("employee_id")
            @Expose
            private int employee_id;

            @SerializedName("occurred_at")
            @Expose
            private String occurred_at;

            /**
             * Coordinates are stored as text, so parse them, for example with Double.parseDouble,
             * before any numeric use; null when not sent.
             */
            @SerializedName("pos_lat")
            @Expose
            private String pos_lat;

            @SerializedName("pos_lng")
            @Expose
            private String pos_lng;

            /**
             * Primitive boolean, so an absent or null value leaves false; the is_out() accessor
             * reads it.
             */
            @SerializedName("is_out")
            @Expose
            private boolean is_out;

            /**
             * Creation and update stamps are raw server text, like occurred_at, and are not
             * compared or parsed here.
             */
            @SerializedName("created_at")
            @Expose
            private String created_at;

            @SerializedName("updated_at")
            @Expose
            private String updated_at;

            /**
             * Also a primitive boolean that defaults to false when absent, so false may mean
             * either "not sent" or a real false.
             */
            @SerializedName("is_in_company")
            @Expose
            private boolean is_in_company;

            @SerializedName("client_id")
            @Expose
            private String client_id;

            @SerializedName("device_source")
            @Expose
            private String device_source;

            /**
             * These three machine fields are plain strings and are null whenever the reply omits
             * them.
             */
            @SerializedName("att_machine_varification_mode")
            @Expose
            private String att_machine_varification_mode;


            @SerializedName("att_machine_is_out_mode")
            @Expose
            private String att_machine_is_out_mode;


            @SerializedName("att_machine_id")
            @Expose
            private String att_machine_id;


            @Override
            public String toString() {
                // Prints every field, unlike Data.toString. String values appear in single quotes,
                // while numbers and booleans appear bare.
                return "LastSignInOut{" +
                        "id=" + id +
                        ", account_id=" + account_id +
                        ", employee_id=" + employee_id +
                        ", occurred_at='" + occurred_at + '\'' +
                        ", pos_lat='" + pos_lat + '\'' +
                        ", pos_lng='" + pos_lng + '\'' +
                        ", is_out=" + is_out +
                        ", created_at='" + created_at + '\'' +
                        ", updated_at='" + updated_at + '\'' +
                        ", is_in_company=" + is_in_company +
                        ", client_id='" + client_id + '\'' +
                        ", device_source='" + device_source + '\'' +
                        ", att_machine_varification_mode='" + att_machine_varification_mode + '\'' +
                        ", att_machine_is_out_mode='" + att_machine_is_out_mode + '\'' +
                        ", att_machine_id='" + att_machine_id + '\'' +
                        '}';
            }

            /**
             * Sets nothing, so ints start at 0, booleans at false and strings at null until Gson
             * or the setters assign them.
             */
            public LastSignInOut() {
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getAccount_id() {
                return account_id;
            }

            public void setAccount_id(int account_id) {
                this.account_id = account_id;
            }

            public int getEmployee_id() {
                return employee_id;
            }

            public void setEmployee_id(int employee_id) {
                this.employee_id = employee_id;
            }

            public String getOccurred_at() {
                return occurred_at;
            }

            public void setOccurred_at(String occurred_at) {
                this.occurred_at = occurred_at;
            }

            public String getPos_lat() {
                return pos_lat;
            }

            public void setPos_lat(String pos_lat) {
                this.pos_lat = pos_lat;
            }

            public String getPos_lng() {
                return pos_lng;
            }

            public void setPos_lng(String pos_lng) {
                this.pos_lng = pos_lng;
            }

            /**
             * Named is_out() rather than getIs_out() or isIs_out(), so tools that look for
             * bean-style accessors will not match it. Gson reads the field itself, so
             * deserialization is not affected.
             */
            public boolean is_out() {
                return is_out;
            }

            public void setIs_out(boolean is_out) {
                this.is_out = is_out;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            /**
             * Same naming as is_out(): a plain method that returns the field.
             */
            public boolean is_in_company() {
                return is_in_company;
            }

            public void setIs_in_company(boolean is_in_company) {
                this.is_in_company = is_in_company;
            }

            public String getClient_id() {
                return client_id;
            }

            public void setClient_id(String client_id) {
                this.client_id = client_id;
            }

            public String getDevice_source() {
                return device_source;
            }

            public void setDevice_source(String device_source) {
                this.device_source = device_source;
            }

            public String getAtt_machine_varification_mode() {
                return att_machine_varification_mode;
            }

            public void setAtt_machine_varification_mode(String att_machine_varification_mode) {
                this.att_machine_varification_mode = att_machine_varification_mode;
            }

            public String getAtt_machine_is_out_mode() {
                return att_machine_is_out_mode;
            }

            public void setAtt_machine_is_out_mode(String att_machine_is_out_mode) {
                this.att_machine_is_out_mode = att_machine_is_out_mode;
            }

            public String getAtt_machine_id() {
                return att_machine_id;
            }

            public void setAtt_machine_id(String att_machine_id) {
                this.att_machine_id = att_machine_id;
            }
        }
    }
}
