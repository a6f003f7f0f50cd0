package telvoto.purplebureau_hr_system_android_frontend.models.CRM.ClientSourceModels;

import com.google.gson.annotations.SerializedName;

/**
 * The "pagination" object of a paged list reply. total_pages is 0 when the key is absent.
 */
public class Pagination {

    @SerializedName("total_pages")
    private int mTotalPages;

    public int getTotalPages() {
        return mTotalPages;
    }

}
