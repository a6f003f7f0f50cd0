package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of mobile/pages.json (by parent_id or by category system name) and page categories of
 * mobile/page_categories.json: {"data": [...]}.
 */
public class CategoriesResponse {

    @SerializedName("data")
    @Expose
    private List<CategoriesModel> data = new ArrayList<>();

    public List<CategoriesModel> getData() {
        return data;
    }
}
