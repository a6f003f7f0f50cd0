package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of employees/{id}/subordinates.json: count is the number of the employee's subordinates,
 * which the home screens keep as sub_ordinates_count. A missing key reads as 0.
 */
public class FcmTokenResponse {

    @Expose
    @SerializedName("count")
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
