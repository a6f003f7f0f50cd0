/*
 * Maps the single-notification reply into a data block of title, message and creation time, all
 * text, so the screen receives the message unparsed and must render any HTML itself.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of notifications/{id}.json (old details screen, plain Gson). message may hold HTML.
 */
public class MyNotificationDetailsResponse {

    /**
     * Null if the reply lacks a data key, in which case getData().getTitle() throws.
     */
    @Expose
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        @Expose
        @SerializedName("title")
        private String title;
        @Expose
        @SerializedName("message")
        private String message;
        /**
         * The raw server timestamp string. The field and accessors keep snake_case, so callers use
         * getCreated_at.
         */
        @Expose
        @SerializedName("created_at")
        private String created_at;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }
    }
}
