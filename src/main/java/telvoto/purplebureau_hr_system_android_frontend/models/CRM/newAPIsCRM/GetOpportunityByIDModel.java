/*
 * Gson binds one opportunity as Data, then Attributes, and Attributes holds text fields, one
 * Integer amount and seven nested objects that pair an id with a label. In most of those objects
 * the label's key repeats the object's own key (currency.currency, service.service). The
 * exceptions are OpportunityStage, whose label is under "name", and ClientName, whose keys are
 * client-name and client-id. How a missing id reads depends on its type: OpportunityStage.id is
 * Integer and reads null, and every other nested id is int and reads 0.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One opportunity of GET /api/v2/pipeline/opportunities/{id}.json, JSON:API style with dashed keys as in
 * ResponseCRMOpportunitiesModel: {"data": {"id", "type", "attributes": {...}}}. The form reads every nested
 * object (client-name, opportunity-stage, opportunity-stage-result, currency, services-group, service,
 * client-source) without a null check, so they are always sent; an unset one has id 0 / null.
 */
public class GetOpportunityByIDModel implements Serializable {

    private static final long serialVersionUID = 1L;
    @Expose
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {

        private static final long serialVersionUID = 1L;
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

    /**
     * Dates are ISO 8601 text, e.g. 2020-07-01T00:00:00.000+02:00.
     */
    public static class Attributes implements Serializable {

        private static final long serialVersionUID = 1L;
        @Expose
        @SerializedName("opportunity-name")
        private String opportunityName;
        /**
         * Despite its name this is an object: getClientName().getClientName() gives the text and
         * getClientId() the numeric id.
         */
        @Expose
        @SerializedName("client-name")
        private ClientName clientName;
        /**
         * The only nested object with an Integer id, so a reader that unboxes getId() must check
         * it for null first.
         */
        @Expose
        @SerializedName("opportunity-stage")
        private OpportunityStage opportunityStage;
        /**
         * The result belongs to the chosen stage; the results a stage can have are listed by
         * ResultOpportunityStagesResponseModel for that stage's id.
         */
        @Expose
        @SerializedName("opportunity-stage-result")
        private OpportunityStageResult opportunityStageResult;
        /**
         * Kept as text, not as a date type, so Gson reads any format and the timezone offset
         * unchanged; any parsing is up to the reader.
         */
        @Expose
        @SerializedName("start-date")
        private String startDate;
        @Expose
        @SerializedName("estimated-close-date")
        private String estimatedCloseDate;
        /**
         * Gson reads this as a whole number: 1500.0 binds as 1500, but 1500.5 makes parsing fail
         * with a JsonSyntaxException.
         */
        @Expose
        @SerializedName("estimated-value")
        private Integer estimatedValue;
        /**
         * Its id is the number a currencies lookup row carries as text, so the two match only
         * after that text is parsed.
         */
        @Expose
        @SerializedName("currency")
        private Currency currency;
        /**
         * The chosen group decides which services are offered; the services of group {id} come
         * from the services_groups/{id}/services list.
         */
        @Expose
        @SerializedName("services-group")
        private ServicesGroup servicesGroup;
        @Expose
        @SerializedName("service")
        private Service service;
        @Expose
        @SerializedName("client-source")
        private ClientSource clientSource;
        /**
         * Plain text fields that Gson leaves null when the key is absent, unlike the int ids,
         * which fall back to 0.
         */
        @Expose
        @SerializedName("note")
        private String note;
        @Expose
        @SerializedName("client-comment")
        private String clientComment;

        public String getOpportunityName() {
            return opportunityName;
        }

        public ClientName getClientName() {
            return clientName;
        }

        public OpportunityStage getOpportunityStage() {
            return opportunityStage;
        }

        public OpportunityStageResult getOpportunityStageResult() {
            return opportunityStageResult;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEstimatedCloseDate() {
            return estimatedCloseDate;
        }

        public Integer getEstimatedValue() {
            return estimatedValue;
        }

        public Currency getCurrency() {
            return currency;
        }

        public ServicesGroup getServicesGroup() {
            return servicesGroup;
        }

        public Service getService() {
            return service;
        }

        public ClientSource getClientSource() {
            return clientSource;
        }

        public String getNote() {
            return note;
        }

        public String getClientComment() {
            return clientComment;
        }
    }

    /**
     * An int clientId reads 0 when the key is absent, so 0 cannot be told apart from a real id of
     * 0.
     */
    public static class ClientName implements Serializable {

        private static final long serialVersionUID = 1L;
        @Expose
        @SerializedName("client-name")
        private String clientName;
        @Expose
        @SerializedName("client-id")
        private int clientId;

        public String getClientName() {
            return clientName;
        }

        public int getClientId() {
            return clientId;
        }
    }

    public static class OpportunityStage implements Serializable {

        private static final long serialVersionUID = 1L;
        @Expose
        @SerializedName("id")
        private Integer id;
        @Expose
        @SerializedName("name")
        private String name;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * The label is under "opportunity-stage-result", not "name"; the int id reads 0 when unset.
     */
    public static class OpportunityStageResult implements Serializable {

        private static final long serialVersionUID = 1L;
        @Expose
        @SerializedName("id")
        private int id;
        @Expose
        @SerializedName("opportunity-stage-result")
        private String opportunityStageResult;

        public int getId() {
            return id;
        }

        public String getOpportunityStageResult() {
            return opportunityStageResult;
        }
    }

    /**
     * Its id matches a currencies lookup row once that row's string id is parsed.
     */
    public static class Currency implements Serializable {

        private static final long serialVersionUID = 1L;
        @Expose
        @SerializedName("id")
        private int id;
        @Expose
        @SerializedName("currency")
        private String currency;

        public int getId() {
            return id;
        }

        public String getCurrency() {
            return currency;
        }
    }

    /**
     * Label under "services-group"; the int id is what the services list needs as {id} in its
     * path.
     */
    public static class ServicesGroup implements Serializable {

        private static final long serialVersionUID = 1L;
        @Expose
        @SerializedName("id")
        private int id;
        @Expose
        @SerializedName("services-group")
        private String servicesGroup;

        public int getId() {
            return id;
        }

        public String getServicesGroup() {
            return servicesGroup;
        }
    }

    /**
     * The service belongs to the group in servicesGroup, so a valid pair has this service listed
     * under that group's id.
     */
    public static class Service implements Serializable {

        private static final long serialVersionUID = 1L;
        @Expose
        @SerializedName("id")
        private int id;
        @Expose
        @SerializedName("service")
        private String service;

        public int getId() {
            return id;
        }

        public String getService() {
            return service;
        }
    }

    /**
     * Same keys as GetClientByIDModel.ClientSource, but with an int id and a getId(), so an absent
     * id reads 0 here rather than null.
     */
    public static class ClientSource implements Serializable {

        private static final long serialVersionUID = 1L;
        @Expose
        @SerializedName("id")
        private int id;
        @Expose
        @SerializedName("client-source")
        private String clientSource;

        public int getId() {
            return id;
        }

        public String getClientSource() {
            return clientSource;
        }
    }
}
