/*
 * A Currency holds one currency as the server describes it, either filled by Gson from the
 * currency list or built with the ten-argument constructor. Only id and name have getters, and
 * only id has a setter.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One currency of the company's currency list (GET def/currencies.json). The expenses form also
 * builds one from the company default currency, field by field.
 */
public class Currency implements Serializable {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("second_lang_name")
    private String secondLangName;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("second_lang_description")
    private String secondLangDescription;
    /**
     * The fraction is kept as text exactly as the server sends it, not as a number.
     */
    @Expose
    @SerializedName("fraction")
    private String fraction;
    @Expose
    @SerializedName("second_lang_fraction")
    private String secondLangFraction;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;
    @Expose
    @SerializedName("url")
    private String url;

    /**
     * Arguments are assigned in declaration order. All but id are Strings, so swapping two String
     * arguments still compiles but stores values in the wrong fields. Gson does not call this
     * constructor, since there is no no-argument one, and fields absent from the JSON stay null.
     */
    public Currency(Integer id, String name, String secondLangName, String description,
                    String secondLangDescription, String fraction, String secondLangFraction,
                    String createdAt, String updatedAt, String url) {
        this.id = id;
        this.name = name;
        this.secondLangName = secondLangName;
        this.description = description;
        this.secondLangDescription = secondLangDescription;
        this.fraction = fraction;
        this.secondLangFraction = secondLangFraction;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.url = url;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }
}
