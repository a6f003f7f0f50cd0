/*
 * Gson model of a birth-date response that adds the entries of the JSON "data" array, read as
 * BirthDateItem objects, to the fields of BaseResponse.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.BirthDate;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.models.BaseResponse;

public class BirthDatesResponse extends BaseResponse {

    /**
     * Gson fills this list from the JSON "data" array, and it stays null when that key is absent.
     */
    @SerializedName("data")
    private ArrayList<BirthDateItem> dateItems;

    public ArrayList<BirthDateItem> getDateItems() {
        return dateItems;
    }

    public void setDateItems(ArrayList<BirthDateItem> dateItems) {
        this.dateItems = dateItems;
    }
}
