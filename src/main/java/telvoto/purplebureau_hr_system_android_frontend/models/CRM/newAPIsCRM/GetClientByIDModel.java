/*
 * Gson reads one client into three levels: Data wraps Attributes, and Attributes holds the flat
 * text fields plus nested City and ClientSource objects. Readers reach every value through
 * getData().getAttributes(). The reply uses dashed keys such as pos-lat, while
 * RequestAddClientModel sends underscored keys such as pos_lat, so a form that shows these values
 * and sends them back has to copy each one field by field. The position also changes type: it
 * arrives here as text but is sent as a double.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One client of GET /api/v2/pipeline/clients/{id}.json, JSON:API style with dashed keys:
 * {"data": {"id", "type", "attributes": {name, email, phone, mobile, address, pos-lat, pos-lng,
 * city: {id, city-name}, client-source: {id, client-source}, number-of-employees}}}. The edit form
 * reads city and client-source without a null check, so both objects are always sent.
 */
public class GetClientByIDModel implements Serializable {

    private static final long serialVersionUID = 1L;
    @Expose
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {

        private static final long serialVersionUID = 1L;
        /**
         * A text id, in the same way as the JSON:API list rows.
         */
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("attributes")
        private Attributes attributes;

        public Attributes getAttributes() {
            return attributes;
        }
    }

    public static class Attributes implements Serializable {

        private static final long serialVersionUID = 1L;
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("email")
        private String email;
        @Expose
        @SerializedName("phone")
        private String phone;
        @Expose
        @SerializedName("mobile")
        private String mobile;
        @Expose
        @SerializedName("address")
        private String address;
        /**
         * Decimal degrees as text; the form parses it back with Double.valueOf.
         */
        @Expose
        @SerializedName("pos-lat")
        private String posLat;
        /**
         * Text in the same decimal-degree form as posLat, read back into a number in the same way.
         */
        @Expose
        @SerializedName("pos-lng")
        private String posLng;
        @Expose
        @SerializedName("city")
        private City city;
        @Expose
        @SerializedName("client-source")
        private ClientSource clientSource;
        /**
         * Integer rather than int, so an absent or null count stays null instead of becoming 0.
         */
        @Expose
        @SerializedName("number-of-employees")
        private Integer numberOfEmployees;

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getPosLat() {
            return posLat;
        }

        public String getPosLng() {
            return posLng;
        }

        public City getCity() {
            return city;
        }

        public ClientSource getClientSource() {
            return clientSource;
        }

        public Integer getNumberOfEmployees() {
            return numberOfEmployees;
        }
    }

    /**
     * The city name sits under "city-name", not under "name" as in the lookup lists' attributes,
     * so this object has a binding of its own.
     */
    public static class City implements Serializable {

        private static final long serialVersionUID = 1L;
        @Expose
        @SerializedName("id")
        private Integer id;
        @Expose
        @SerializedName("city-name")
        private String cityName;

        public String getCityName() {
            return cityName;
        }
    }

    public static class ClientSource implements Serializable {

        private static final long serialVersionUID = 1L;
        /**
         * Integer id, so this one can be null; GetOpportunityByIDModel.ClientSource binds its id
         * as int, where an absent id reads 0.
         */
        @Expose
        @SerializedName("id")
        private Integer id;
        /**
         * The label repeats its parent's key, so getClientSource().getClientSource() gives the
         * text, e.g. for {"client-source": {"id": 2, "client-source": "Web"}} it gives "Web".
         */
        @Expose
        @SerializedName("client-source")
        private String clientSource;

        public String getClientSource() {
            return clientSource;
        }
    }
}
