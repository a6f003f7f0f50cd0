/*
 * Three nested Gson-bound classes mirror the shape of the reply. The root holds the resource under
 * data, and the resource holds its values under attributes. A reader goes
 * getData().getAttributes().getGameMaxResponseTime(). Any link in that chain is null when its key
 * is absent, so each step needs a check.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.GameModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of api/v2/games/settings: the company's game settings.
 */
public class GameSettingsModel {

    @Expose
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The settings resource.
     */
    public static class Data {

        /**
         * The resource id and type are kept as text, as Gson reads them.
         */
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("type")
        private String type;
        /**
         * Null when the reply has no attributes object.
         */
        @Expose
        @SerializedName("attributes")
        private Attributes attributes;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public Attributes getAttributes() {
            return attributes;
        }

        public void setAttributes(Attributes attributes) {
            this.attributes = attributes;
        }
    }

    /**
     * The settings values.
     */
    public static class Attributes {

        /**
         * Seconds a player has to answer one question.
         */
        @Expose
        @SerializedName("game_max_response_time")
        private Number gameMaxResponseTime;

        /**
         * The value is a Number because Gson's default yields a lazily parsed number matching
         * whatever the JSON holds. Callers pick intValue() or doubleValue(), and intValue() turns
         * 7.5 into 7.
         */
        public Number getGameMaxResponseTime() {
            return gameMaxResponseTime;
        }

        public void setGameMaxResponseTime(Number gameMaxResponseTime) {
            this.gameMaxResponseTime = gameMaxResponseTime;
        }
    }
}
