/*
 * Builds the sign-out body. The caller fills a Visit through its setters and attaches it with
 * setVisit, and the serializer writes it under the visit key.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the sign-out of a pipeline visit (PATCH /api/v2/pipeline/visits/{id}.json): {"visit": {"notes",
 * "pos_lat", "pos_lng", "check_out"}}.
 */
public class PurpleSOutVisitRequest {

    @SerializedName("visit")
    @Expose
    private Visit visit;

    public Visit getVisit() {
        return visit;
    }

    public void setVisit(Visit visit) {
        this.visit = visit;
    }

    /**
     * Only written from this side: it has setters and no getters. Coordinates and check_out are
     * text, and any field left unset stays null, which Gson's defaults leave out of the body.
     */
    public static class Visit {
        @SerializedName("notes")
        @Expose
        private String notes;
        @SerializedName("pos_lat")
        @Expose
        private String pos_lat;
        @SerializedName("pos_lng")
        @Expose
        private String pos_lng;
        @SerializedName("check_out")
        @Expose
        private String check_out;

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public void setPos_lat(String pos_lat) {
            this.pos_lat = pos_lat;
        }

        public void setPos_lng(String pos_lng) {
            this.pos_lng = pos_lng;
        }

        public void setCheck_out(String check_out) {
            this.check_out = check_out;
        }
    }
}
