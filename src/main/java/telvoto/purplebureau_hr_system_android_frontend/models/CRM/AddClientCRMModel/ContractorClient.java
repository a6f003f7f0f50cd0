/*
 * Five String fields, each filled by Gson from its key; with no accessors, they are reached only
 * through Gson or Java serialization.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.CRM.AddClientCRMModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The "contractor_client" object of ContractorClientModel: the client's own fields.
 */
public class ContractorClient implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Phone and mobile are separate keys, and each is null when absent.
     */
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("address")
    @Expose
    private String address;
}
