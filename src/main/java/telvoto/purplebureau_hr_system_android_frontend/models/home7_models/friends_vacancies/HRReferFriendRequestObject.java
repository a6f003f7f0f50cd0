/*
 * Collects the referral form through setters only; it has no getters, and Gson reads the fields by
 * reflection when the object is serialized.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.home7_models.friends_vacancies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The referred friend, sent inside ReferFriendSubmitRequest as "hr_refer_friend".
 */
public class HRReferFriendRequestObject {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("phone")
    @Expose
    private String phone;

    /**
     * A String, so the vacancy id is sent as a JSON string, the same type VacanciesResponse holds
     * it in.
     */
    @SerializedName("vacancy_id")
    @Expose
    private String vacancy_id;

    /**
     * Free text; a field left null is omitted from the JSON under Gson's default settings.
     */
    @SerializedName("qualifications")
    @Expose
    private String qualifications;

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVacancy_id(String vacancy_id) {
        this.vacancy_id = vacancy_id;
    }

    public void setQualifications(String qualifications) {
        this.qualifications = qualifications;
    }
}
