/*
 * Gson maps a "features" object from a response body onto Features, which holds one Boolean switch
 * per area such as calendars, chat, vacations or tracking. FeaturesResponse only exposes that
 * object. Each field binds to one exact JSON key, and nothing here combines or derives flags: the
 * getters return what was parsed and the setters replace it. Boxed Booleans keep three states, so
 * a key the server leaves out reads as null rather than false. Code such as if
 * (features.getFeatureChat()) throws NullPointerException in that case, while
 * Boolean.TRUE.equals(...) treats null as off.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeaturesResponse {


    /**
     * This field is null when the body has no "features" key, so check getFeatures() before
     * reading any flag.
     */
    @SerializedName("features")
    @Expose
    private Features features;

    public Features getFeatures() {
        return features;
    }

    public void setFeatures(Features features) {
        this.features = features;
    }

    /**
     * Features is an inner (non-static) class, so each instance holds a reference to its
     * FeaturesResponse. Outside code can only create one as response.new Features(). Unlike the
     * types in EmployeesResponse, neither class here implements Serializable.
     */
    public class Features {

        @SerializedName("feature_calendars")
        @Expose
        private Boolean featureCalendars;
        @SerializedName("feature_todos")
        @Expose
        private Boolean featureTodos;
        @SerializedName("feature_projects")
        @Expose
        private Boolean featureProjects;
        @SerializedName("feature_groups")
        @Expose
        private Boolean featureGroups;
        /**
         * featureTracking, featureTrackingClientsVisits and featureTrackingAttendance arrive as
         * three independent keys, and no getter ANDs them. A caller that wants the sub-features to
         * depend on the general tracking flag must test both itself.
         */
        @SerializedName("feature_tracking")
        @Expose
        private Boolean featureTracking;
        /**
         * featureVacations, featureVacationRequestsTabs and featureVacationCalendar are likewise
         * separate keys, so one can be true while another is false or null.
         */
        @SerializedName("feature_vacations")
        @Expose
        private Boolean featureVacations;
        @SerializedName("feature_clients")
        @Expose
        private Boolean featureClients;
        @SerializedName("feature_requests")
        @Expose
        private Boolean featureRequests;
        /**
         * The two game flags are read separately; neither getter looks at the other.
         */
        @SerializedName("feature_game_trivia")
        @Expose
        private Boolean featureGameTrivia;
        @SerializedName("feature_game_single")
        @Expose
        private Boolean featureGameSingle;
        @SerializedName("feature_import_odoo_salaries")
        @Expose
        private Boolean featureImportOdooSalaries;
        @SerializedName("feature_reports")
        @Expose
        private Boolean featureReports;
        /**
         * The key is spelled with a capital V. Gson matches names case-sensitively, so a body
         * sending "feature_tracking_clients_visits" would leave this field null.
         */
        @SerializedName("feature_tracking_clients_Visits")
        @Expose
        private Boolean featureTrackingClientsVisits;
        @SerializedName("feature_tracking_attendance")
        @Expose
        private Boolean featureTrackingAttendance;
        @SerializedName("feature_salaries")
        @Expose
        private Boolean featureSalaries;
        @SerializedName("feature_dashboard")
        @Expose
        private Boolean featureDashboard;
        @SerializedName("feature_news")
        @Expose
        private Boolean featureNews;
        @SerializedName("feature_outings")
        @Expose
        private Boolean featureOutings;
        @SerializedName("feature_voting")
        @Expose
        private Boolean featureVoting;
        @SerializedName("feature_assign_shift")
        @Expose
        private Boolean featureAssignShift;
        @SerializedName("feature_penalties")
        @Expose
        private Boolean featurePenalties;
        @SerializedName("feature_alerts")
        @Expose
        private Boolean featureAlerts;
        @SerializedName("feature_vacation_requests_tabs")
        @Expose
        private Boolean featureVacationRequestsTabs;
        @SerializedName("feature_my_hr")
        @Expose
        private Boolean featureMyHr;
        @SerializedName("feature_vacation_calendar")
        @Expose
        private Boolean featureVacationCalendar;


        /**
         * The three chat flags are independent. A false featureChat does not clear
         * featureOneToOnePrivateChat or featurePublicChat, so code that wants those to follow the
         * main chat switch must check featureChat as well.
         */
        @SerializedName("feature_chat")
        @Expose
        private Boolean featureChat;
        @SerializedName("feature_one_to_one_private_chat")
        @Expose
        private Boolean featureOneToOnePrivateChat;
        @SerializedName("feature_public_chat")
        @Expose
        private Boolean featurePublicChat;
        /**
         * This binds to "feature_voting_voting", a key separate from "feature_voting" above, so
         * the two flags can differ.
         */
        @SerializedName("feature_voting_voting")
        @Expose
        private Boolean featureVotingVoting;
        @SerializedName("feature_traveling")
        @Expose
        private Boolean featureTraveling;


        /**
         * Returns the parsed Boolean unchanged, so null means the key was absent or sent as JSON
         * null. The same holds for every getter in this class.
         */
        public Boolean getFeatureCalendars() {
            return featureCalendars;
        }

        public void setFeatureCalendars(Boolean featureCalendars) {
            this.featureCalendars = featureCalendars;
        }

        public Boolean getFeatureTodos() {
            return featureTodos;
        }

        public void setFeatureTodos(Boolean featureTodos) {
            this.featureTodos = featureTodos;
        }

        public Boolean getFeatureProjects() {
            return featureProjects;
        }

        public void setFeatureProjects(Boolean featureProjects) {
            this.featureProjects = featureProjects;
        }

        public Boolean getFeatureGroups() {
            return featureGroups;
        }

        public void setFeatureGroups(Boolean featureGroups) {
            this.featureGroups = featureGroups;
        }

        public Boolean getFeatureTracking() {
            return featureTracking;
        }

        public void setFeatureTracking(Boolean featureTracking) {
            this.featureTracking = featureTracking;
        }

        public Boolean getFeatureVacations() {
            return featureVacations;
        }

        public void setFeatureVacations(Boolean featureVacations) {
            this.featureVacations = featureVacations;
        }

        public Boolean getFeatureClients() {
            return featureClients;
        }

        public void setFeatureClients(Boolean featureClients) {
            this.featureClients = featureClients;
        }

        public Boolean getFeatureRequests() {
            return featureRequests;
        }

        public void setFeatureRequests(Boolean featureRequests) {
            this.featureRequests = featureRequests;
        }

        public Boolean getFeatureGameTrivia() {
            return featureGameTrivia;
        }

        public void setFeatureGameTrivia(Boolean featureGameTrivia) {
            this.featureGameTrivia = featureGameTrivia;
        }

        public Boolean getFeatureGameSingle() {
            return featureGameSingle;
        }

        public void setFeatureGameSingle(Boolean featureGameSingle) {
            this.featureGameSingle = featureGameSingle;
        }

        public Boolean getFeatureImportOdooSalaries() {
            return featureImportOdooSalaries;
        }

        public void setFeatureImportOdooSalaries(Boolean featureImportOdooSalaries) {
            this.featureImportOdooSalaries = featureImportOdooSalaries;
        }

        public Boolean getFeatureReports() {
            return featureReports;
        }

        public void setFeatureReports(Boolean featureReports) {
            this.featureReports = featureReports;
        }

        /**
         * Returns the value bound to the capital-V key, or null if the body used any other
         * spelling.
         */
        public Boolean getFeatureTrackingClientsVisits() {
            return featureTrackingClientsVisits;
        }

        public void setFeatureTrackingClientsVisits(Boolean featureTrackingClientsVisits) {
            this.featureTrackingClientsVisits = featureTrackingClientsVisits;
        }

        public Boolean getFeatureTrackingAttendance() {
            return featureTrackingAttendance;
        }

        public void setFeatureTrackingAttendance(Boolean featureTrackingAttendance) {
            this.featureTrackingAttendance = featureTrackingAttendance;
        }

        public Boolean getFeatureSalaries() {
            return featureSalaries;
        }

        public void setFeatureSalaries(Boolean featureSalaries) {
            this.featureSalaries = featureSalaries;
        }

        public Boolean getFeatureDashboard() {
            return featureDashboard;
        }

        public void setFeatureDashboard(Boolean featureDashboard) {
            this.featureDashboard = featureDashboard;
        }

        public Boolean getFeatureNews() {
            return featureNews;
        }

        public void setFeatureNews(Boolean featureNews) {
            this.featureNews = featureNews;
        }

        public Boolean getFeatureOutings() {
            return featureOutings;
        }

        public void setFeatureOutings(Boolean featureOutings) {
            this.featureOutings = featureOutings;
        }

        public Boolean getFeatureVoting() {
            return featureVoting;
        }

        public void setFeatureVoting(Boolean featureVoting) {
            this.featureVoting = featureVoting;
        }

        public Boolean getFeatureAssignShift() {
            return featureAssignShift;
        }

        public void setFeatureAssignShift(Boolean featureAssignShift) {
            this.featureAssignShift = featureAssignShift;
        }

        public Boolean getFeaturePenalties() {
            return featurePenalties;
        }

        public void setFeaturePenalties(Boolean featurePenalties) {
            this.featurePenalties = featurePenalties;
        }

        public Boolean getFeatureAlerts() {
            return featureAlerts;
        }

        public void setFeatureAlerts(Boolean featureAlerts) {
            this.featureAlerts = featureAlerts;
        }

        public Boolean getFeatureVacationRequestsTabs() {
            return featureVacationRequestsTabs;
        }

        public void setFeatureVacationRequestsTabs(Boolean featureVacationRequestsTabs) {
            this.featureVacationRequestsTabs = featureVacationRequestsTabs;
        }

        public Boolean getFeatureMyHr() {
            return featureMyHr;
        }

        public void setFeatureMyHr(Boolean featureMyHr) {
            this.featureMyHr = featureMyHr;
        }

        public Boolean getFeatureVacationCalendar() {
            return featureVacationCalendar;
        }

        public void setFeatureVacationCalendar(Boolean featureVacationCalendar) {
            this.featureVacationCalendar = featureVacationCalendar;
        }

        /**
         * Reads only "feature_chat"; the one-to-one and public chat getters below are not
         * consulted.
         */
        public Boolean getFeatureChat() {
            return featureChat;
        }

        public void setFeatureChat(Boolean featureChat) {
            this.featureChat = featureChat;
        }

        public Boolean getFeatureOneToOnePrivateChat() {
            return featureOneToOnePrivateChat;
        }

        public void setFeatureOneToOnePrivateChat(Boolean featureOneToOnePrivateChat) {
            this.featureOneToOnePrivateChat = featureOneToOnePrivateChat;
        }

        public Boolean getFeaturePublicChat() {
            return featurePublicChat;
        }

        public void setFeaturePublicChat(Boolean featurePublicChat) {
            this.featurePublicChat = featurePublicChat;
        }

        /**
         * Reads "feature_voting_voting"; getFeatureVoting returns the other voting key.
         */
        public Boolean getFeatureVotingVoting() {
            return featureVotingVoting;
        }

        public void setFeatureVotingVoting(Boolean featureVotingVoting) {
            this.featureVotingVoting = featureVotingVoting;
        }

        public Boolean getFeatureTraveling() {
            return featureTraveling;
        }

        /**
         * Setters only change this in-memory object; nothing in this class sends a new value back
         * anywhere.
         */
        public void setFeatureTraveling(Boolean featureTraveling) {
            this.featureTraveling = featureTraveling;
        }
    }
}
