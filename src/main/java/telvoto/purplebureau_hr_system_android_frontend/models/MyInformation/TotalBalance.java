/*
 * Holds a total count and its accepted, pending and rejected parts, read as whole numbers from
 * JSON.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.MyInformation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TotalBalance implements Serializable {

    /**
     * total is matched by its field name. Nothing here checks that it equals the sum of the three
     * parts, so each value is kept as the server sends it.
     */
    @Expose
    private Long total;
    /**
     * All four are boxed Longs, so each is null when absent, and a fractional JSON value makes the
     * parse fail.
     */
    @SerializedName("total_accepted")
    private Long totalAccepted;
    @SerializedName("total_pending")
    private Long totalPending;
    @SerializedName("total_rejected")
    private Long totalRejected;

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public Long getTotalAccepted() {
        return totalAccepted;
    }

    public void setTotalAccepted(Long totalAccepted) {
        this.totalAccepted = totalAccepted;
    }

    public Long getTotalPending() {
        return totalPending;
    }

    public void setTotalPending(Long totalPending) {
        this.totalPending = totalPending;
    }

    public Long getTotalRejected() {
        return totalRejected;
    }

    public void setTotalRejected(Long totalRejected) {
        this.totalRejected = totalRejected;
    }

}
