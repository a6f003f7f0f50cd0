/*
 * Plain Gson model for one request row: who filed it, when, and which request definition it
 * belongs to. Its getters and setters only copy fields and check nothing.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.ActionBoardCalender;

import com.google.gson.annotations.SerializedName;

public class RequestItem {
    /**
     * The timestamp is kept as the raw text the server sends, and nothing here parses it.
     */
    @SerializedName("created_at")
    private String mCreatedAt;
    /**
     * Ids are boxed Long, so a missing or JSON-null value reads back as null rather than 0.
     * Unboxing one into a long without a null check throws NullPointerException.
     */
    @SerializedName("employee_id")
    private Long mEmployeeId;
    @SerializedName("family_name")
    private String mFamilyName;
    @SerializedName("first_name")
    private String mFirstName;
    @SerializedName("id")
    private Long mId;
    @SerializedName("name")
    private String mName;
    /**
     * Points to a request definition by id only; the definition itself is not embedded in this
     * row.
     */
    @SerializedName("requests_definition_id")
    private Long mRequestsDefinitionId;

    public String getCreatedAt() {
        return mCreatedAt;
    }

    public void setCreatedAt(String createdAt) {
        mCreatedAt = createdAt;
    }

    public Long getEmployeeId() {
        return mEmployeeId;
    }

    public void setEmployeeId(Long employeeId) {
        mEmployeeId = employeeId;
    }

    public String getFamilyName() {
        return mFamilyName;
    }

    public void setFamilyName(String familyName) {
        mFamilyName = familyName;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public void setFirstName(String firstName) {
        mFirstName = firstName;
    }

    public Long getId() {
        return mId;
    }

    public void setId(Long id) {
        mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public Long getRequestsDefinitionId() {
        return mRequestsDefinitionId;
    }

    public void setRequestsDefinitionId(Long requestsDefinitionId) {
        mRequestsDefinitionId = requestsDefinitionId;
    }

}
