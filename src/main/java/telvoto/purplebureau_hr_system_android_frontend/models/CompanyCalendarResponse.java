/*
 * Holds the CalendarObject list read from the "data" key.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CompanyCalendarResponse {

    @SerializedName("data")
    @Expose
    private ArrayList<CalendarObject> data;

    public ArrayList<CalendarObject> getData() {
        return data;
    }

    public void setData(ArrayList<CalendarObject> data) {
        this.data = data;
    }

    /**
     * ArrayList's toString() prints each element through its own toString(), giving for example
     * data=[a, b]. An absent list prints data=null.
     */
    @Override
    public String toString() {
        return "CompanyCalendarResponse{" +
                "data=" + data +
                '}';
    }

}
