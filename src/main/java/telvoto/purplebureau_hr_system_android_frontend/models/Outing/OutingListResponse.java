/*
 * Extends BaseResponse with the list of OutingItem objects that Gson reads from the JSON "data"
 * array.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.Outing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.models.BaseResponse;

public class OutingListResponse extends BaseResponse {
    @Expose
    @SerializedName("data")
    ArrayList<OutingItem> items;
    public OutingListResponse() {
    }

    /**
     * Returns null, not an empty list, when the response had no "data" key.
     */
    public ArrayList<OutingItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<OutingItem> items) {
        this.items = items;
    }
}
