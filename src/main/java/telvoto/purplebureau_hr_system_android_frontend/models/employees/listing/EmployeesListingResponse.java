package telvoto.purplebureau_hr_system_android_frontend.models.employees.listing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of the employee directory in JSON:API form: each entry of "data" has an id and its
 * details under "attributes" (dashed keys, see EmployeeDataAttributes). An empty page means the
 * last page was passed.
 */
public class EmployeesListingResponse {

    @SerializedName("data")
    @Expose
    private ArrayList<EmployeesResponseData> data;

    public ArrayList<EmployeesResponseData> getData() {
        return data;
    }

    /**
     * Serializable: it is handed to the employee profile screen as an extra.
     */
    public static class EmployeesResponseData implements Serializable {

        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("attributes")
        @Expose
        private EmployeeDataAttributes attributes;

        public String getId() {
            return id;
        }

        public EmployeeDataAttributes getAttributes() {
            return attributes;
        }
    }
}
