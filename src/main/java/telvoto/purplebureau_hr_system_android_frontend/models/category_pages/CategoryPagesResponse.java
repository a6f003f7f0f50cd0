/*
 * Wraps the "pages_per_category" array of a response in an ArrayList of PagesPerCategory. The
 * field starts as null, so a reply without that key yields null rather than an empty list.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.category_pages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CategoryPagesResponse implements Serializable {

    /**
     * The fixed serialVersionUID keeps Java-serialized copies readable after compatible edits to
     * the class.
     */
    private final static long serialVersionUID = 6018332279441853442L;

    @SerializedName("pages_per_category")
    @Expose
    private ArrayList<PagesPerCategory> pagesPerCategory = null;

    public ArrayList<PagesPerCategory> getPagesPerCategory() {
        return pagesPerCategory;
    }

    public void setPagesPerCategory(ArrayList<PagesPerCategory> pagesPerCategory) {
        this.pagesPerCategory = pagesPerCategory;
    }

}
