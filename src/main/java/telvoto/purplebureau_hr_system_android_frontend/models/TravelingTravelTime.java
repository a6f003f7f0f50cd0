/*
 * Carries one travel period and its follow-up plan as Gson maps it to and from JSON, with
 * camelCase Java fields mapped to the server's snake_case keys through the annotations. Every
 * value is boxed or a String, so any key the server omits stays null. Nothing here converts dates,
 * checks that dateFrom precedes dateTo or links the ids to other records.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TravelingTravelTime {

    @Expose
    @SerializedName("date_from")
    private String dateFrom;
    @Expose
    @SerializedName("date_to")
    private String dateTo;
    @Expose
    @SerializedName("def_country_id")
    private Integer defCountryId;
    @Expose
    @SerializedName("employee_id")
    private Integer employeeId;
    @Expose
    @SerializedName("def_travel_purpose_id")
    private Integer defTravelPurposeId;
    @Expose
    @SerializedName("residence_city")
    private String residenceCity;
    @Expose
    @SerializedName("pos_lat")
    private Double posLat;
    @Expose
    @SerializedName("pos_lng")
    private Double posLng;
    @Expose
    @SerializedName("address")
    private String address;

    /**
     * The next_* fields describe a later trip separate from dateFrom and dateTo, and none of them
     * is filled or cleared when plan changes.
     */
    @Expose
    @SerializedName("next_destination_id")
    private Integer nextDestinationId;
    /**
     * The boxed Boolean has three states: true, false, or null when the key is absent. Test it
     * with Boolean.TRUE.equals(plan) rather than unboxing, which throws NullPointerException on
     * null.
     */
    @Expose
    @SerializedName("plan")
    private Boolean plan;
    @Expose
    @SerializedName("next_travel_date")
    private String nextTravelDate;
    @Expose
    @SerializedName("next_return_date")
    private String nextReturnDate;

    public String getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    public Integer getDefCountryId() {
        return defCountryId;
    }

    public void setDefCountryId(Integer defCountryId) {
        this.defCountryId = defCountryId;
    }

    public Integer getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Integer employeeId) {
        this.employeeId = employeeId;
    }

    public Integer getDefTravelPurposeId() {
        return defTravelPurposeId;
    }

    public void setDefTravelPurposeId(Integer defTravelPurposeId) {
        this.defTravelPurposeId = defTravelPurposeId;
    }

    public String getResidenceCity() {
        return residenceCity;
    }

    public void setResidenceCity(String residenceCity) {
        this.residenceCity = residenceCity;
    }

    public Double getPosLat() {
        return posLat;
    }

    public void setPosLat(Double posLat) {
        this.posLat = posLat;
    }

    public Double getPosLng() {
        return posLng;
    }

    public void setPosLng(Double posLng) {
        this.posLng = posLng;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getNextDestinationId() {
        return nextDestinationId;
    }

    public void setNextDestinationId(Integer nextDestinationId) {
        this.nextDestinationId = nextDestinationId;
    }

    public Boolean getPlan() {
        return plan;
    }

    public void setPlan(Boolean plan) {
        this.plan = plan;
    }

    public String getNextTravelDate() {
        return nextTravelDate;
    }

    public void setNextTravelDate(String nextTravelDate) {
        this.nextTravelDate = nextTravelDate;
    }

    public String getNextReturnDate() {
        return nextReturnDate;
    }

    public void setNextReturnDate(String nextReturnDate) {
        this.nextReturnDate = nextReturnDate;
    }
}
