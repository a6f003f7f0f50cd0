/*
 * Gson model of a paged list of CRM opportunities: the top level holds the "data" array of Datum
 * entries plus the "links" and "meta" objects. Each Datum carries a type, a string id and an
 * Attributes object. Attributes points to small nested objects (client name, stage, stage result,
 * currency, service, services group, client source), each with a numeric "id" and a label. JSON
 * keys are bound by @SerializedName and @Expose, except for Datum's two local flags, wasOpened and
 * finalElement, which have neither annotation. Every class declared here is Serializable with a
 * fixed serialVersionUID.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseCRMOpportunitiesModel implements Serializable {

    /**
     * Java deserialization compares this value with the one stored in the stream and throws
     * InvalidClassException when they differ, so changing it makes earlier serialized copies
     * unreadable.
     */
    private static final long serialVersionUID = -2500172730974758906L;
    /**
     * This starts as null and stays null when the response has no "data" key; Gson puts a list
     * here only when the key is present.
     */
    @Expose
    @SerializedName("data")
    private List<Datum> data = null;
    /**
     * This and meta are filled from the "links" and "meta" objects of the response, and each stays
     * null when its key is absent.
     */
    @Expose
    @SerializedName("links")
    private Links links;
    @Expose
    @SerializedName("meta")
    private Meta meta;

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public Links getLinks() {
        return links;
    }

    public void setLinks(Links links) {
        this.links = links;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    /**
     * One entry per element of the "data" array; because the class is static nested, an instance
     * needs no enclosing ResponseCRMOpportunitiesModel.
     */
    public static class Datum implements Serializable {

        private static final long serialVersionUID = -2631430662069508833L;
        @Expose
        @SerializedName("type")
        private String type;
        /**
         * The entry id arrives as text; the numeric opportunity number is read separately into
         * Attributes.opportunityId.
         */
        @Expose
        @SerializedName("id")
        private String id;
        /**
         * This is null when an element of "data" has no "attributes" object, so callers of
         * getAttributes() must check it before reading any detail.
         */
        @Expose
        @SerializedName("attributes")
        private ResponseCRMOpportunitiesModel.Attributes attributes;
        public boolean wasOpened = false;

        /**
         * The same Gson rule as for wasOpened applies here. The flag is false until
         * setFinalElement(true) is called.
         */
        private boolean finalElement = false;

        public boolean isWasOpened() {
            return wasOpened;
        }

        public void setWasOpened(boolean wasOpened) {
            this.wasOpened = wasOpened;
        }

        public boolean isFinalElement() {
            return finalElement;
        }

        public void setFinalElement(boolean finalElement) {
            this.finalElement = finalElement;
        }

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

        public ResponseCRMOpportunitiesModel.Attributes getAttributes() {
            return attributes;
        }

        public void setAttributes(ResponseCRMOpportunitiesModel.Attributes attributes) {
            this.attributes = attributes;
        }

    }

    /**
     * Holds the "attributes" object of one Datum. All its keys contain hyphens, which Java names
     * cannot hold, so every field names its JSON key explicitly.
     */
    public class Attributes implements Serializable {

        private static final long serialVersionUID = -8758242987853963834L;
        /**
         * The numeric opportunity id under "opportunity-id", kept apart from Datum's string id.
         */
        @Expose
        @SerializedName("opportunity-id")
        private Integer opportunityId;
        @Expose
        @SerializedName("opportunity-name")
        private String opportunityName;
        /**
         * The value is an object, not text: for "client-name": {"client-name": "Client A",
         * "client-id": 7}, getClientName().getClientName() returns "Client A" and getClientId()
         * returns 7.
         */
        @Expose
        @SerializedName("client-name")
        private ResponseCRMOpportunitiesModel.ClientName clientName;
        /**
         * The stage object, which has an id, a name and a state; see OpportunityStage for how each
         * is read.
         */
        @Expose
        @SerializedName("opportunity-stage")
        private ResponseCRMOpportunitiesModel.OpportunityStage opportunityStage;
        /**
         * The stage result object, read into OpportunityStageResult as its numeric id and its
         * text.
         */
        @SerializedName("opportunity-stage-result")
        @Expose
        private ResponseCRMOpportunitiesModel.OpportunityStageResult opportunityStageResult;
        /**
         * This is raw text from the response, and no date parsing happens here, so the server's
         * format is kept unchanged.
         */
        @Expose
        @SerializedName("estimated-close-date")
        private String estimatedCloseDate;
        /**
         * Read as an Integer, so a whole number within int range such as 15000 is accepted, and a
         * missing or null value leaves the field null rather than 0.
         */
        @Expose
        @SerializedName("estimated-value")
        private Integer estimatedValue;
        /**
         * This field and the three after it each hold an "id" and a label whose key repeats the
         * parent key, for example "currency": {"id": 2, "currency": "EUR"}.
         */
        @Expose
        @SerializedName("currency")
        private ResponseCRMOpportunitiesModel.Currency currency;
        @Expose
        @SerializedName("service")
        private ResponseCRMOpportunitiesModel.Service service;
        @Expose
        @SerializedName("services-group")
        private ResponseCRMOpportunitiesModel.ServicesGroup servicesGroup;
        @Expose
        @SerializedName("client-source")
        private ResponseCRMOpportunitiesModel.ClientSource clientSource;
        /**
         * Free text; it is null when the key is missing and is never trimmed or checked here.
         */
        @Expose
        @SerializedName("note")
        private String note;
        /**
         * A separate free-text field under "client-comment", apart from note.
         */
        @Expose
        @SerializedName("client-comment")
        private String clientComment;

        public Integer getOpportunityId() {
            return opportunityId;
        }

        public void setOpportunityId(Integer opportunityId) {
            this.opportunityId = opportunityId;
        }

        public String getOpportunityName() {
            return opportunityName;
        }

        public void setOpportunityName(String opportunityName) {
            this.opportunityName = opportunityName;
        }

        public ResponseCRMOpportunitiesModel.ClientName getClientName() {
            return clientName;
        }

        public void setClientName(ResponseCRMOpportunitiesModel.ClientName clientName) {
            this.clientName = clientName;
        }

        public ResponseCRMOpportunitiesModel.OpportunityStage getOpportunityStage() {
            return opportunityStage;
        }

        public void setOpportunityStage(ResponseCRMOpportunitiesModel.OpportunityStage opportunityStage) {
            this.opportunityStage = opportunityStage;
        }

        public String getEstimatedCloseDate() {
            return estimatedCloseDate;
        }

        public void setEstimatedCloseDate(String estimatedCloseDate) {
            this.estimatedCloseDate = estimatedCloseDate;
        }

        public Integer getEstimatedValue() {
            return estimatedValue;
        }

        public void setEstimatedValue(Integer estimatedValue) {
            this.estimatedValue = estimatedValue;
        }

        public ResponseCRMOpportunitiesModel.Currency getCurrency() {
            return currency;
        }

        public void setCurrency(ResponseCRMOpportunitiesModel.Currency currency) {
            this.currency = currency;
        }

        public ResponseCRMOpportunitiesModel.OpportunityStageResult getOpportunityStageResult() {
            return opportunityStageResult;
        }

        public void setOpportunityStageResult(ResponseCRMOpportunitiesModel.OpportunityStageResult opportunityStageResult) {
            this.opportunityStageResult = opportunityStageResult;
        }

        public ResponseCRMOpportunitiesModel.Service getService() {
            return service;
        }

        public void setService(ResponseCRMOpportunitiesModel.Service service) {
            this.service = service;
        }

        public ResponseCRMOpportunitiesModel.ServicesGroup getServicesGroup() {
            return servicesGroup;
        }

        public void setServicesGroup(ResponseCRMOpportunitiesModel.ServicesGroup servicesGroup) {
            this.servicesGroup = servicesGroup;
        }

        public ResponseCRMOpportunitiesModel.ClientSource getClientSource() {
            return clientSource;
        }

        public void setClientSource(ResponseCRMOpportunitiesModel.ClientSource clientSource) {
            this.clientSource = clientSource;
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

    }


    /**
     * Pairs the client's display text with its numeric "client-id"; the inner text key is the same
     * "client-name" that Attributes uses for the whole object.
     */
    public class ClientName implements Serializable {

        private static final long serialVersionUID = 3330074450648865047L;
        @Expose
        @SerializedName("client-name")
        private String clientName;
        @Expose
        @SerializedName("client-id")
        private Integer clientId;

        public String getClientName() {
            return clientName;
        }

        public void setClientName(String clientName) {
            this.clientName = clientName;
        }

        public Integer getClientId() {
            return clientId;
        }

        public void setClientId(Integer clientId) {
            this.clientId = clientId;
        }

    }

    public class OpportunityStage implements Serializable {

        private static final long serialVersionUID = 9011204386933110675L;
        @Expose
        @SerializedName("name")
        private String opportunityStageName;
        /**
         * This is read from the stage object's own "id" key, so despite its name it identifies the
         * stage and not the opportunity held in Attributes.opportunityId.
         */
        @Expose
        @SerializedName("id")
        private Integer opportunityId;

        /**
         * The raw "state" text of the stage, stored next to its name without any mapping to fixed
         * values.
         */
        @Expose
        @SerializedName("state")
        private String opportunityStageState;

        public String getOpportunityStageName() {
            return opportunityStageName;
        }

        public void setOpportunityStageName(String opportunityStageName) {
            this.opportunityStageName = opportunityStageName;
        }

        public String getOpportunityStageState() {
            return opportunityStageState;
        }

        public void setOpportunityStageState(String opportunityStageState) {
            this.opportunityStageState = opportunityStageState;
        }

        public Integer getOpportunityId() {
            return opportunityId;
        }

        public void setOpportunityId(Integer opportunityId) {
            this.opportunityId = opportunityId;
        }


    }

    /**
     * Pairs the result's numeric "id" with its text under "opportunity-stage-result", which is the
     * same key the parent uses for the whole object.
     */
    public class OpportunityStageResult implements Serializable {

        private static final long serialVersionUID = 4696622147156284795L;
        @Expose
        @SerializedName("id")
        private Integer opportunityStageResultId;
        @Expose
        @SerializedName("opportunity-stage-result")
        private String opportunityStageResult;

        public String getOpportunityStageResult() {
            return opportunityStageResult;
        }

        public void setOpportunityStageResult(String opportunityStageResult) {
            this.opportunityStageResult = opportunityStageResult;
        }

        public Integer getOpportunityStageResultId() {
            return opportunityStageResultId;
        }

        public void setOpportunityStageResultId(Integer opportunityStageResultId) {
            this.opportunityStageResultId = opportunityStageResultId;
        }

    }

    /**
     * A currency entry, with its numeric "id" and its label text under "currency".
     */
    public class Currency implements Serializable {

        private static final long serialVersionUID = 3531807269018036150L;
        @Expose
        @SerializedName("id")
        private Integer currencyId;
        @Expose
        @SerializedName("currency")
        private String currency;

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public Integer getCurrencyId() {
            return currencyId;
        }

        public void setCurrencyId(Integer currencyId) {
            this.currencyId = currencyId;
        }
    }

    /**
     * A service entry, with its numeric "id" and its label text under "service".
     */
    public class Service implements Serializable {

        private static final long serialVersionUID = 884235031076668011L;
        @Expose
        @SerializedName("id")
        private Integer  serviceId;
        @Expose
        @SerializedName("service")
        private String service;

        public String getService() {
            return service;
        }

        public void setService(String service) {
            this.service = service;
        }

        public Integer getServiceId() {
            return serviceId;
        }

        public void setServiceId(Integer serviceId) {
            this.serviceId = serviceId;
        }

    }

    /**
     * The hyphenated key "services-group" maps to the snake_case field services_group, and its
     * accessors keep the underscore, as in getServices_group.
     */
    public class ServicesGroup implements Serializable {

        private static final long serialVersionUID = 2313850914743557386L;
        @Expose
        @SerializedName("id")
        private Integer servicesGroupId;
        @Expose
        @SerializedName("services-group")
        private String services_group;

        public String getServices_group() {
            return services_group;
        }

        public void setServices_group(String services_group) {
            this.services_group = services_group;
        }

        public Integer getServicesGroupId() {
            return servicesGroupId;
        }

        public void setServicesGroupId(Integer servicesGroupId) {
            this.servicesGroupId = servicesGroupId;
        }

    }

    /**
     * A client-source entry, which maps "client-source" to client_source the same way
     * ServicesGroup maps its label, with accessors named getClient_source and setClient_source.
     */
    public class ClientSource implements Serializable {
        private static final long serialVersionUID = 8030213869143416652L;
        @Expose
        @SerializedName("id")
        private Integer clientSourceId;
        @Expose
        @SerializedName("client-source")
        private String client_source;

        public String getClient_source() {
            return client_source;
        }

        public void setClient_source(String client_source) {
            this.client_source = client_source;
        }

        public Integer getClientSourceId() {
            return clientSourceId;
        }

        public void setClientSourceId(Integer clientSourceId) {
            this.clientSourceId = clientSourceId;
        }
    }
}
