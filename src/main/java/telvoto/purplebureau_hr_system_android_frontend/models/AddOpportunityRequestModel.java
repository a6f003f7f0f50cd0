/*
 * Wraps a single ContractorOpportunity so Gson writes it under one top-level key, giving a body
 * shaped like {"contractor_opportunity": {...}}.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddOpportunityRequestModel {

    /**
     * Left unset, this stays null, and Gson by default then omits the key entirely.
     */
    @SerializedName("contractor_opportunity")
    @Expose
    private ContractorOpportunity contractorOpportunity;

    public ContractorOpportunity getContractorOpportunity() {
        return contractorOpportunity;
    }

    public void setContractorOpportunity(ContractorOpportunity contractorOpportunity) {
        this.contractorOpportunity = contractorOpportunity;
    }

}
