/*
 * Reads a single employee resource: Gson parses the top-level data object into Data, whose
 * attributes hold the employee details, including the privacy flags, as EmployeeDataAttributes.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.employees.listing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of GET api/v2/employees/{id}: the employee resource, read for its privacy flags
 * (attributes."show-access-keys").
 */
public class EmployeeDataAndPrivacy {

    /**
     * Null when the reply has no data key, so callers must check it before reading attributes.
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

    /**
     * The employee resource.
     */
    public static class Data {

        /**
         * The id is a String, as JSON:API resource identifiers are strings; type names the kind of
         * resource.
         */
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("type")
        private String type;
        /**
         * Uses the same attributes class as the directory listing, so the dashed keys are mapped
         * in one place.
         */
        @Expose
        @SerializedName("attributes")
        private EmployeeDataAttributes attributes;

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

        public EmployeeDataAttributes getAttributes() {
            return attributes;
        }

        public void setAttributes(EmployeeDataAttributes attributes) {
            this.attributes = attributes;
        }
    }
}
