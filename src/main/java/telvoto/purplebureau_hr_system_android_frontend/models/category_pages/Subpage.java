/*
 * Maps one page entry from JSON: numeric id and parent id, title, page type, image links and a
 * url, each under the snake_case key named by its annotation. Fields whose JSON shape varies are
 * typed Object, so Gson fills them with whatever the payload holds. Readers must check the runtime
 * type of those fields before using them. Getters and setters pass values through unchanged, with
 * no checks or defaults.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.category_pages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Subpage implements Serializable {

    private final static long serialVersionUID = 6380035319577015120L;

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * parentId is a boxed Integer, so a JSON null or a missing key leaves it null rather than 0.
     * Unboxing it to int without a check throws NullPointerException.
     */
    @SerializedName("parent_id")
    @Expose
    private Integer parentId;

    /**
     * As an Object field, categoryId receives whatever the payload holds: a String, a Double for
     * any JSON number under default Gson settings, a Boolean, a List, a map, or null. Cast only
     * after an instanceof test.
     */
    @SerializedName("category_id")
    @Expose
    private Object categoryId;

    @SerializedName("sub_company")
    @Expose
    private Object subCompany;

    @SerializedName("page_type")
    @Expose
    private String pageType;

    @SerializedName("image_mobile")
    @Expose
    private String imageMobile;

    @SerializedName("image_original")
    @Expose
    private String imageOriginal;

    /**
     * The same Object rule as categoryId applies to both details image fields, unlike the
     * String-typed image fields above.
     */
    @SerializedName("details_image_mobile")
    @Expose
    private Object detailsImageMobile;

    @SerializedName("details_image_original")
    @Expose
    private Object detailsImageOriginal;

    @SerializedName("url")
    @Expose
    private String url;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public Object getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Object categoryId) {
        this.categoryId = categoryId;
    }

    public Object getSubCompany() {
        return subCompany;
    }

    public void setSubCompany(Object subCompany) {
        this.subCompany = subCompany;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public String getImageMobile() {
        return imageMobile;
    }

    public void setImageMobile(String imageMobile) {
        this.imageMobile = imageMobile;
    }

    public String getImageOriginal() {
        return imageOriginal;
    }

    public void setImageOriginal(String imageOriginal) {
        this.imageOriginal = imageOriginal;
    }

    public Object getDetailsImageMobile() {
        return detailsImageMobile;
    }

    public void setDetailsImageMobile(Object detailsImageMobile) {
        this.detailsImageMobile = detailsImageMobile;
    }

    public Object getDetailsImageOriginal() {
        return detailsImageOriginal;
    }

    public void setDetailsImageOriginal(Object detailsImageOriginal) {
        this.detailsImageOriginal = detailsImageOriginal;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
