/*
 * Holds a company settings reply decoded by Gson. It carries contact details and social links
 * under accessibility_* keys, an HR email address, and game settings: the type, the questions per
 * party and the maximum response time. Each field is filled from the key in its @SerializedName,
 * so the scattered order of fields and accessors has no effect on decoding. Callers read values
 * through the getters, and each setter replaces a single field.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NaosCompanyResponse {

    /**
     * Each accessibility_* field holds whatever string the server sends. Nothing is parsed or
     * checked here, and an absent key leaves the field null.
     */
    @SerializedName("accessibility_contact_work_mobile")
    @Expose
    private String accessibility_contact_work_mobile;

    @SerializedName("accessibility_contact_home_phone")
    @Expose
    private String accessibility_contact_home_phone;

    @SerializedName("accessibility_avatar")
    @Expose
    private String accessibility_avatar;

    public String getAccessibility_contact_work_mobile() {
        return accessibility_contact_work_mobile;
    }

    public void setAccessibility_contact_work_mobile(String accessibility_contact_work_mobile) {
        this.accessibility_contact_work_mobile = accessibility_contact_work_mobile;
    }

    public String getAccessibility_contact_home_phone() {
        return accessibility_contact_home_phone;
    }

    public void setAccessibility_contact_home_phone(String accessibility_contact_home_phone) {
        this.accessibility_contact_home_phone = accessibility_contact_home_phone;
    }

    public String getAccessibility_avatar() {
        return accessibility_avatar;
    }

    public void setAccessibility_avatar(String accessibility_avatar) {
        this.accessibility_avatar = accessibility_avatar;
    }

    public String getAccessibility_contact_work_email() {
        return accessibility_contact_work_email;
    }

    public void setAccessibility_contact_work_email(String accessibility_contact_work_email) {
        this.accessibility_contact_work_email = accessibility_contact_work_email;
    }

    /**
     * Declared after its own accessors. Gson binds fields by annotation through reflection, so a
     * field's place in the class does not matter.
     */
    @SerializedName("accessibility_contact_work_email")
    @Expose
    private String accessibility_contact_work_email;

    public String getAccessibility_facebook() {
        return accessibility_facebook;
    }

    public void setAccessibility_facebook(String accessibility_facebook) {
        this.accessibility_facebook = accessibility_facebook;
    }

    public String getAccessibility_linked_in() {
        return accessibility_linked_in;
    }

    public void setAccessibility_linked_in(String accessibility_linked_in) {
        this.accessibility_linked_in = accessibility_linked_in;
    }

    public String getAccessibility_twitter() {
        return accessibility_twitter;
    }

    public void setAccessibility_twitter(String accessibility_twitter) {
        this.accessibility_twitter = accessibility_twitter;
    }

    public String getAccessibility_to_employees() {
        return accessibility_to_employees;
    }

    public void setAccessibility_to_employees(String accessibility_to_employees) {
        this.accessibility_to_employees = accessibility_to_employees;
    }

    @SerializedName("accessibility_facebook")
    @Expose
    private String accessibility_facebook;
    @SerializedName("accessibility_linked_in")
    @Expose
    private String accessibility_linked_in;
    @SerializedName("accessibility_twitter")
    @Expose
    private String accessibility_twitter;
    @SerializedName("accessibility_to_employees")
    @Expose
    private String accessibility_to_employees;
    /**
     * A plain string from the hr_email key. It is not validated as an address.
     */
    @SerializedName("hr_email")
    @Expose
    private String hr_email;

    public String getHr_email() {
        return hr_email;
    }

    public void setHr_email(String hr_email) {
        this.hr_email = hr_email;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public Integer getGameQuestionsPerParty() {
        return gameQuestionsPerParty;
    }

    public void setGameQuestionsPerParty(Integer gameQuestionsPerParty) {
        this.gameQuestionsPerParty = gameQuestionsPerParty;
    }

    public Integer getGameMaxResponseTime() {
        return gameMaxResponseTime;
    }

    public void setGameMaxResponseTime(Integer gameMaxResponseTime) {
        this.gameMaxResponseTime = gameMaxResponseTime;
    }

    /**
     * game_type is decoded as a String, while the two game counts below are decoded as numbers.
     */
    @SerializedName("game_type")
    @Expose
    private String gameType;
    /**
     * A boxed Integer rather than an int, so a missing key or a JSON null gives null instead of 0.
     * Unboxing such a value, as in int n = getGameQuestionsPerParty(), then throws a
     * NullPointerException.
     */
    @SerializedName("game_questions_per_party")
    @Expose
    private Integer gameQuestionsPerParty;
    /**
     * The same null rule applies here. A reply with "game_max_response_time": 30 gives 30, and a
     * reply without the key gives null.
     */
    @SerializedName("game_max_response_time")
    @Expose
    private Integer gameMaxResponseTime;
}
