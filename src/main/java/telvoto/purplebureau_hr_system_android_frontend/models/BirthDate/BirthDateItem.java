/*
 * Gson binds the record's id, its type and its "attributes" object, which goes to the Data type;
 * any absent key leaves its field null.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.BirthDate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One employee of /api/v3/get_employees_by_birthdays. Serializable because a row hands it to the
 * horoscope screen in an Intent.
 */
public class BirthDateItem implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("type")
    private String type;
    /**
     * Java serialization writes this object too, so Data must also be Serializable, or serializing
     * the item fails.
     */
    @Expose
    @SerializedName("attributes")
    private Data attributes;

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

    public Data getAttributes() {
        return attributes;
    }

    public void setAttributes(Data attributes) {
        this.attributes = attributes;
    }
}
