package telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Clients picker list of GET /contractor/clients/index_two.json: {"data": [{"id", "name"}]}. Unlike the
 * JSON:API lookups, each row is flat (no "attributes").
 */
public class ClientsResponseModel implements Serializable {

    private static final long serialVersionUID = 1L;
    @Expose
    @SerializedName("data")
    private List<Datum> data = null;

    public List<Datum> getData() {
        return data;
    }

    public static class Datum implements Serializable {

        private static final long serialVersionUID = 1L;
        /**
         * Numeric text; the opportunity form parses it with Integer.parseInt.
         */
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("name")
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
