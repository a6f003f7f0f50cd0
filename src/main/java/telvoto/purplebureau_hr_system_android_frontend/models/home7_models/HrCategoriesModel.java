/*
 * Maps one JSON item with underscore-style keys to String fields through Gson. Every field carries
 * @Expose, so the mapping holds whether or not the Gson instance is limited to exposed fields.
 * Getters and setters pass values through unchanged, and Serializable lets the object go through
 * Java serialization.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.home7_models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HrCategoriesModel implements Serializable {
    /**
     * The field name differs from its key: details_image holds details_image_original. Likewise
     * img_original and img_mobile hold image_original and image_mobile, so trace values by JSON
     * key rather than by field name.
     */
    @SerializedName("details_image_original")
    @Expose
    private String details_image;
    /**
     * Gson matches only the key "body", not the capitalised field name. Renaming the field leaves
     * parsing unchanged as long as this annotation stays.
     */
    @SerializedName("body")
    @Expose
    private String Body;
    @SerializedName("image_original")
    @Expose
    private String img_original;
    /**
     * All ids here, including parent_id, category_id and project_id, are kept as strings. Numeric
     * comparison or sorting needs explicit parsing, which throws NumberFormatException on a
     * non-numeric or null value.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("parent_id")
    @Expose
    private String parent_id;
    @SerializedName("category_id")
    @Expose
    private String category_id;
    @SerializedName("project_id")
    @Expose
    private String project_id;
    @SerializedName("page_type")
    @Expose
    private String page_type;
    @SerializedName("image_mobile")
    @Expose
    private String img_mobile;
    @SerializedName("url")
    @Expose
    private String url;

    public String getDetails_image() {
        return details_image;
    }

    public void setDetails_image(String details_image) {
        this.details_image = details_image;
    }

    public String getBody() {
        return Body;
    }

    /**
     * Assigns without "this." because the parameter body and the field Body differ in case, so the
     * bare name refers to the field.
     */
    public void setBody(String body) {
        Body = body;
    }

    public String getImg_original() {
        return img_original;
    }

    public void setImg_original(String img_original) {
        this.img_original = img_original;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getPage_type() {
        return page_type;
    }

    public void setPage_type(String page_type) {
        this.page_type = page_type;
    }

    public String getImg_mobile() {
        return img_mobile;
    }

    public void setImg_mobile(String img_mobile) {
        this.img_mobile = img_mobile;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
