/*
 * Maps one page of HR categories: a top-level data list whose every Data element wraps an id, a
 * type string and an Attributes object carrying the category name and its HR requests.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.MyHR;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of /api/v4/hr/category_requests.json: the HR categories, each with its HR requests in
 * its attributes.
 */
public class MyHrResponse {

    /**
     * Starts as an empty list, so a reply without a data key still reads as empty. An explicit
     * JSON null, however, replaces it with null.
     */
    @SerializedName("data")
    @Expose
    private List<Data> data = new ArrayList<>();

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {

        @SerializedName("id")
        @Expose
        private String id;

        @SerializedName("type")
        @Expose
        private String type;

        /**
         * Null if the element has no attributes key.
         */
        @SerializedName("attributes")
        @Expose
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
}
