/*
 * Gson binds the list of opportunity stages: each Datum pairs a string id with Attributes holding
 * the stage name. Meta is the shared JSON:API page-count type. A chosen stage's id, once parsed,
 * is the {id} that ResultOpportunityStagesResponseModel's endpoint needs, so stages must be loaded
 * before their results can be.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * JSON:API list of opportunity stages (GET /api/v2/deff/opportunity_stages.json): {"data": [{"id", "type", "attributes": {"name"}}], "meta": {"total-pages"}}.
 */
public class OpportunityStagesResponseModel implements Serializable {

    private static final long serialVersionUID = 1L;
    @Expose
    @SerializedName("data")
    private List<Datum> data = null;
    @Expose
    @SerializedName("meta")
    private Meta meta;

    public List<Datum> getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }

    public static class Datum implements Serializable {

        private static final long serialVersionUID = 1L;
        /**
         * JSON:API ids are strings; callers parse them as numbers.
         */
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("attributes")
        private Attributes attributes;

        public String getId() {
            return id;
        }

        public Attributes getAttributes() {
            return attributes;
        }
    }

    public static class Attributes implements Serializable {

        private static final long serialVersionUID = 1L;
        @Expose
        @SerializedName("name")
        private String name;

        public String getName() {
            return name;
        }
    }
}
