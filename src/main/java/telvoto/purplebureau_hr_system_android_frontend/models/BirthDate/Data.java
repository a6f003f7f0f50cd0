/*
 * Gson model of one person's birth-date record, with full name, job, avatar text, birth date, two
 * HoroScope objects and an is_today flag. Each field is bound to a snake_case JSON key through
 * @SerializedName, and the getters and setters read and write those fields directly.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.BirthDate;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * There is no serialVersionUID, so the JVM derives one from the class shape, and a change to its
 * fields makes copies serialized before the change fail to deserialize.
 */
public class Data implements Serializable {

    @SerializedName("avatar")
    private String avatar;
    /**
     * This is the server's text as sent, and nothing here parses or checks the date format.
     */
    @SerializedName("birth_date")
    private String mBirthDate;
    /**
     * The JSON key is spelled "chines_horoscope", and the annotation must match it exactly or Gson
     * leaves this field null.
     */
    @SerializedName("chines_horoscope")
    private HoroScope mChinesHoroscope;
    @SerializedName("full_name")
    private String mFullName;
    @SerializedName("international_horoscope")
    private HoroScope mInternationalHoroscope;
    /**
     * Because this is a boxed Boolean, it stays null when "is_today" is missing or null, and
     * unboxing getIsToday() into a boolean then throws NullPointerException.
     */
    @SerializedName("is_today")
    private Boolean mIsToday;
    @SerializedName("job")
    private String mJob;

    public String getBirthDate() {
        return mBirthDate;
    }

    public void setBirthDate(String birthDate) {
        mBirthDate = birthDate;
    }

    public HoroScope getChinesHoroscope() {
        return mChinesHoroscope;
    }

    public void setChinesHoroscope(HoroScope chinesHoroscope) {
        mChinesHoroscope = chinesHoroscope;
    }

    public String getFullName() {
        return mFullName;
    }

    public void setFullName(String fullName) {
        mFullName = fullName;
    }

    public HoroScope getInternationalHoroscope() {
        return mInternationalHoroscope;
    }

    public void setInternationalHoroscope(HoroScope internationalHoroscope) {
        mInternationalHoroscope = internationalHoroscope;
    }

    public Boolean getIsToday() {
        return mIsToday;
    }

    public void setIsToday(Boolean isToday) {
        mIsToday = isToday;
    }

    public String getJob() {
        return mJob;
    }

    public void setJob(String job) {
        mJob = job;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
