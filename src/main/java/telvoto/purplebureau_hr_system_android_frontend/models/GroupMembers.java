package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of groups/{id}.json?page=N: the members of a chat group.
 */
public class GroupMembers {

    @Expose
    @SerializedName("employees")
    private ArrayList<Emp> employees;

    /**
     * Never null: a page without the key reads as empty, so callers can append it directly.
     */
    public ArrayList<Emp> getEmployees() {
        return employees == null ? new ArrayList<>() : employees;
    }

    public void setEmployees(ArrayList<Emp> employees) {
        this.employees = employees;
    }
}
