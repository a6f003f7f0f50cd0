/*
 * Serializable entry holding a text body, separate image URLs, ids tying it to a parent, a
 * category and a project, a page type and a link URL. Every value, ids included, is kept as a
 * String. Each JSON key comes from the annotation, which in several places differs from the field
 * name.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CategoriesModel implements Serializable {

    public String getDetails_image() {
        return details_image;
    }

    public void setDetails_image(String details_image) {
        this.details_image = details_image;
    }

    /**
     * The field is called details_image but reads "details_image_original". Renaming the field
     * leaves the JSON unchanged; only editing the annotation changes the key.
     */
    @Expose
    @SerializedName("details_image_original")
    private String details_image;

    public String getBody() {
        return Body;
    }

    public void setBody(String body) {
        Body = body;
    }

    /**
     * The field name is capitalised, but Gson still maps it from the lowercase "body" key through
     * the annotation.
     */
    @Expose
    @SerializedName("body")
    private String Body;

    public String getImg_original() {
        return img_original;
    }

    public void setImg_original(String img_original) {
        this.img_original = img_original;
    }

    /**
     * The two image variants come from different keys, this one from "image_original" and
     * img_mobile from "image_mobile". Either can be null independently of the other.
     */
    @Expose
    @SerializedName("image_original")
    private String img_original;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Ids are Strings, so "7" and "07" count as different, and numeric ordering needs parsing
     * first.
     */
    @Expose
    @SerializedName("id")
    private String id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Expose
    @SerializedName("title")
    private String title;

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }


    /**
     * Null when the key is absent. This class never looks up the referenced parent entry itself.
     */
    @Expose
    @SerializedName("parent_id")
    private String parent_id;

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    @Expose
    @SerializedName("category_id")
    private String category_id;

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    @Expose
    @SerializedName("project_id")
    private String project_id;

    public String getPage_type() {
        return page_type;
    }

    public void setPage_type(String page_type) {
        this.page_type = page_type;
    }

    @Expose
    @SerializedName("page_type")
    private String page_type;

    public String getImg_mobile() {
        return img_mobile;
    }

    public void setImg_mobile(String img_mobile) {
        this.img_mobile = img_mobile;
    }

    @Expose
    @SerializedName("image_mobile")
    private String img_mobile;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Expose
    @SerializedName("url")
    private String url;
}
