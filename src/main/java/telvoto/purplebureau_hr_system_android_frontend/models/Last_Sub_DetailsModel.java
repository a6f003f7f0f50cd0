/*
 * A read-only Gson binding. The four fields are filled from JSON and reached through getters, and
 * with no setters a value changes only by parsing another reply.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One content page of mobile/pages/{id}.json: its HTML body and its images.
 */
public class Last_Sub_DetailsModel {

    @SerializedName("body")
    @Expose
    private String body;

    /**
     * The two image values and url are kept as plain strings, each null when its key is absent.
     */
    @SerializedName("image_details")
    @Expose
    private String image_details;

    @SerializedName("image_original")
    @Expose
    private String image_original;

    @SerializedName("url")
    @Expose
    private String url;

    public String getBody() {
        return body;
    }

    public String getImage_details() {
        return image_details;
    }

    public String getImage_original() {
        return image_original;
    }

    public String getUrl() {
        return url;
    }
}
