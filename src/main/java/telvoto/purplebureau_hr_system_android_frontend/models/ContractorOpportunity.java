/*
 * Payload describing a contractor opportunity: a name, client id, employee id, estimated value,
 * probability, two dates, a note, a client comment, a client source id and several def_ reference
 * ids. Getters and setters come first and the annotated fields follow. Every number is a boxed
 * Integer and every date a String. AddOpportunityRequestModel holds one instance under the
 * contractor_opportunity key.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContractorOpportunity {

    public String getOpportunityName() {
        return opportunityName;
    }

    public void setOpportunityName(String opportunityName) {
        this.opportunityName = opportunityName;
    }

    public Integer getContractorClientId() {
        return contractorClientId;
    }

    public void setContractorClientId(Integer contractorClientId) {
        this.contractorClientId = contractorClientId;
    }

    public Integer getEstimatedValue() {
        return estimatedValue;
    }

    public void setEstimatedValue(Integer estimatedValue) {
        this.estimatedValue = estimatedValue;
    }

    public Integer getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Integer employeeId) {
        this.employeeId = employeeId;
    }

    public String getEstimatedCloseDate() {
        return estimatedCloseDate;
    }

    public void setEstimatedCloseDate(String estimatedCloseDate) {
        this.estimatedCloseDate = estimatedCloseDate;
    }

    public Integer getProbability() {
        return probability;
    }

    public void setProbability(Integer probability) {
        this.probability = probability;
    }

    public Integer getDefCurrencyId() {
        return defCurrencyId;
    }

    public void setDefCurrencyId(Integer defCurrencyId) {
        this.defCurrencyId = defCurrencyId;
    }

    public Integer getDefServicesGroupId() {
        return defServicesGroupId;
    }

    public void setDefServicesGroupId(Integer defServicesGroupId) {
        this.defServicesGroupId = defServicesGroupId;
    }

    public Integer getDefServiceId() {
        return defServiceId;
    }

    public void setDefServiceId(Integer defServiceId) {
        this.defServiceId = defServiceId;
    }

    public Integer getDefOpportunityStageId() {
        return defOpportunityStageId;
    }

    public void setDefOpportunityStageId(Integer defOpportunityStageId) {
        this.defOpportunityStageId = defOpportunityStageId;
    }

    public Integer getDefOpportunityStageResultId() {
        return defOpportunityStageResultId;
    }

    public void setDefOpportunityStageResultId(Integer defOpportunityStageResultId) {
        this.defOpportunityStageResultId = defOpportunityStageResultId;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getClientComment() {
        return clientComment;
    }

    public void setClientComment(String clientComment) {
        this.clientComment = clientComment;
    }

    public Integer getClientSourceId() {
        return clientSourceId;
    }

    public void setClientSourceId(Integer clientSourceId) {
        this.clientSourceId = clientSourceId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    @SerializedName("opportunity_name")
    @Expose
    private String opportunityName;
    @SerializedName("contractor_client_id")
    @Expose
    private Integer contractorClientId;
    /**
     * Integer only, so a value such as 1500.75 can't be stored; its fraction has to be dropped
     * before calling the setter.
     */
    @SerializedName("estimated_value")
    @Expose
    private Integer estimatedValue;
    @SerializedName("employee_id")
    @Expose
    private Integer employeeId;
    /**
     * Dates are plain Strings with no parsing or format check here, so whatever text reaches the
     * setter is serialized unchanged.
     */
    @SerializedName("estimated_close_date")
    @Expose
    private String estimatedCloseDate;
    /**
     * No range check is made: the setter accepts any Integer, negative or large.
     */
    @SerializedName("probability")
    @Expose
    private Integer probability;
    /**
     * Boxed ids stay null until set, and Gson by default drops null fields, so an unset id is left
     * out of the JSON rather than sent as 0.
     */
    @SerializedName("def_currency_id")
    @Expose
    private Integer defCurrencyId;
    @SerializedName("def_services_group_id")
    @Expose
    private Integer defServicesGroupId;
    @SerializedName("def_service_id")
    @Expose
    private Integer defServiceId;
    @SerializedName("def_opportunity_stage_id")
    @Expose
    private Integer defOpportunityStageId;
    @SerializedName("def_opportunity_stage_result_id")
    @Expose
    private Integer defOpportunityStageResultId;
    @SerializedName("note")
    @Expose
    private String note;
    @SerializedName("client_comment")
    @Expose
    private String clientComment;
    @SerializedName("client_source_id")
    @Expose
    private Integer clientSourceId;
    /**
     * Kept apart from estimated_close_date, and nothing here checks that one date comes before the
     * other.
     */
    @SerializedName("start_date")
    @Expose
    private String startDate;

}
