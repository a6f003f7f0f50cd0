package telvoto.purplebureau_hr_system_android_frontend.models.category_pages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of a page category (pages_per_category.json), and the page itself with its sub pages
 * (mobile/pages/{id}.json). Serializable, because the list hands it to SubPagesDetailsActivity in
 * an Intent.
 */
public class PagesPerCategory implements Serializable {

    private final static long serialVersionUID = 2310549170633853190L;

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("page_type")
    @Expose
    private String pageType;

    @SerializedName("image_mobile")
    @Expose
    private String imageMobile;

    /**
     * Null when the key is absent.
     */
    @SerializedName("subpages")
    @Expose
    private ArrayList<Subpage> subpages = null;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPageType() {
        return pageType;
    }

    public String getImageMobile() {
        return imageMobile;
    }

    public ArrayList<Subpage> getSubpages() {
        return subpages;
    }
}
