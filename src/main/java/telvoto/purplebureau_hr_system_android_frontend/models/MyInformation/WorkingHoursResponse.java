package telvoto.purplebureau_hr_system_android_frontend.models.MyInformation;

import com.google.gson.annotations.SerializedName;

/**
 * Today's working log of api/v2/logs/working_hours (and the reply to api/v2/logs/action):
 * {"data": {"id", "type", "attributes": Attributes}}.
 */
public class WorkingHoursResponse {
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("id")
        private String id;
        @SerializedName("attributes")
        private Attributes attributes;

        public Attributes getAttributes() {
            return attributes;
        }
    }
}
