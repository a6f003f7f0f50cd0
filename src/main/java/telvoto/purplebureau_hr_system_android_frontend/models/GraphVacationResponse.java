/*
 * Wraps the list under the JSON key data; getData returns the same ArrayList instance it holds, or
 * null when the key was absent.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GraphVacationResponse {

    @SerializedName("data")
    @Expose
    private ArrayList<SubOrdinateGraphList> data;

    public ArrayList<SubOrdinateGraphList> getData() {
        return data;
    }

    public void setData(ArrayList<SubOrdinateGraphList> data) {
        this.data = data;
    }
}
