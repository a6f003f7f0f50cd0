/*
 * Wraps one ContractorClient under the JSON key "contractor_client". With @Expose, the field is
 * still read and written when Gson is built to handle only exposed fields.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.CRM.AddClientCRMModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class  ContractorClientModel implements Serializable {

    @SerializedName("contractor_client")
    @Expose
    private ContractorClient contractorClient;

    public ContractorClient getContractorClient() {
        return contractorClient;
    }

    public void setContractorClient(ContractorClient contractorClient) {
        this.contractorClient = contractorClient;
    }
}
