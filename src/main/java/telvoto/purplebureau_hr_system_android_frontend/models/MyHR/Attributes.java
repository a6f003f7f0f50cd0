package telvoto.purplebureau_hr_system_android_frontend.models.MyHR;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Attributes of one HR category of /api/v4/hr/category_requests.json: its name, timestamps and the HR
 * requests filed under it.
 */
public class Attributes {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Empty, not null, when the key is missing: the category list reads its size directly.
     */
    @SerializedName("hr_requests")
    @Expose
    private List<HrRequest> hrRequests = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public List<HrRequest> getHrRequests() {
        return hrRequests;
    }

    public void setHrRequests(List<HrRequest> hrRequests) {
        this.hrRequests = hrRequests;
    }
}
