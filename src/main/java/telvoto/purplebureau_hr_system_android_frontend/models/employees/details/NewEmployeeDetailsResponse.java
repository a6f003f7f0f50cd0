/*
 * Gives the top-level shape of an employee details reply: a "data" object carrying id, type and an
 * "attributes" object that Gson maps into EmployeeDetailsDataAttributes. Callers reach the flags
 * through getNewEmployeeDetailsResponseData().getEmployeeDetailsDataAttributes(), and each step
 * can return null when the JSON lacks that level.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.employees.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewEmployeeDetailsResponse implements Serializable {

    @Expose
    @SerializedName("data")
    private NewEmployeeDetailsResponseData newEmployeeDetailsResponseData;


    public NewEmployeeDetailsResponseData getNewEmployeeDetailsResponseData() {
        return newEmployeeDetailsResponseData;
    }

    public void setNewEmployeeDetailsResponseData(NewEmployeeDetailsResponseData newEmployeeDetailsResponseData) {
        this.newEmployeeDetailsResponseData = newEmployeeDetailsResponseData;
    }

    public class NewEmployeeDetailsResponseData implements Serializable {
        @Expose
        @SerializedName("attributes")
        private EmployeeDetailsDataAttributes employeeDetailsDataAttributes;

        /**
         * id and type are kept as the strings sent; nothing here converts or checks them.
         */
        @Expose
        private String id;
        @Expose
        private String type;

        public EmployeeDetailsDataAttributes getEmployeeDetailsDataAttributes() {
            return employeeDetailsDataAttributes;
        }

        public void setEmployeeDetailsDataAttributes(EmployeeDetailsDataAttributes employeeDetailsDataAttributes) {
            this.employeeDetailsDataAttributes = employeeDetailsDataAttributes;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

}
