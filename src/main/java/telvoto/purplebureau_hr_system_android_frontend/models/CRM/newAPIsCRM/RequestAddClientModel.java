/*
 * A caller fills a ContractorClient through its setters and hands it to setContractorClient, and
 * Gson then writes the object as the request body. The classes have only setters, no getters,
 * because data flows one way from the form to the server. The keys are underscored (def_city_id,
 * pos_lat), unlike the dashed keys of the client replies. The same body serves both create and
 * edit.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of POST /api/v2/pipeline/clients.json and PATCH /api/v2/pipeline/clients/{id}.json:
 * {"contractor_client": {name, email, phone, mobile, def_city_id, number_of_employees, pos_lat, pos_lng, address,
 * client_source_id}}. Unset fields are null and left out by Gson.
 */
public class RequestAddClientModel implements Serializable {

    private static final long serialVersionUID = 1L;
    @Expose
    @SerializedName("contractor_client")
    private ContractorClient contractorClient;

    /**
     * If this is never called, contractorClient stays null and the body lacks the
     * "contractor_client" wrapper altogether.
     */
    public void setContractorClient(ContractorClient contractorClient) {
        this.contractorClient = contractorClient;
    }

    public static class ContractorClient implements Serializable {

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
        @SerializedName("def_city_id")
        private Integer defCityId;
        @Expose
        @SerializedName("number_of_employees")
        private Integer numberOfEmployees;
        @Expose
        @SerializedName("pos_lat")
        private Double posLat;
        @Expose
        @SerializedName("pos_lng")
        private Double posLng;
        @Expose
        @SerializedName("address")
        private String address;
        @Expose
        @SerializedName("client_source_id")
        private Integer clientSourceId;

        public void setName(String name) {
            this.name = name;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        /**
         * Takes an int, so passing an Integer that is null throws a NullPointerException on
         * unboxing; to leave def_city_id out of the body, skip the call.
         */
        public void setDefCityId(int defCityId) {
            this.defCityId = defCityId;
        }

        /**
         * Takes an Integer, unlike the other numeric setters, so null can be passed to keep
         * number_of_employees out of the body.
         */
        public void setNumberOfEmployess(Integer numberOfEmployees) {
            this.numberOfEmployees = numberOfEmployees;
        }

        /**
         * Takes a double, so text such as GetClientByIDModel's posLat has to be parsed before this
         * call; once called, the field is never null, and pos_lat is always sent.
         */
        public void setPosLat(double posLat) {
            this.posLat = posLat;
        }

        /**
         * Same as setPosLat: once called, pos_lng is always present in the body.
         */
        public void setPosLng(double posLng) {
            this.posLng = posLng;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * The id comes from a client-sources row's string id, e.g. "4" parsed to 4.
         */
        public void setClientSourceId(int clientSourceId) {
            this.clientSourceId = clientSourceId;
        }
    }
}
