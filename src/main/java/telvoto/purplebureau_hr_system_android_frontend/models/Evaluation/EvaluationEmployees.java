/*
 * Gson reads the evaluation employee list into EvaluationEmployees. Its employees field holds one
 * Data per employee, with id, full name, job, image URL and employee_id.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.Evaluation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of /employees.json?evaluation=true: the employees the signed-in employee may evaluate.
 */
public class EvaluationEmployees {

    /**
     * Declared as ArrayList rather than List, so Gson builds an ArrayList directly. The JSON key
     * is employees, not data, and a missing key leaves the field null.
     */
    @Expose
    @SerializedName("employees")
    private ArrayList<Data> employees;

    public ArrayList<Data> getEmployees() {
        return employees;
    }

    public void setEmployees(ArrayList<Data> employees) {
        this.employees = employees;
    }

    /**
     * One employee; image is a full URL.
     */
    public static class Data {

        /**
         * id is a Long and employee_id is a String, so they are separate values. Code needing the
         * numeric key must read getId, not parse getEmployee_id.
         */
        @Expose
        @SerializedName("id")
        private Long id;
        @Expose
        @SerializedName("full_name")
        private String full_name;
        @Expose
        @SerializedName("job_job")
        private String job_job;
        @Expose
        @SerializedName("image")
        private String image;
        @Expose
        @SerializedName("employee_id")
        private String employee_id;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getFull_name() {
            return full_name;
        }

        public void setFull_name(String full_name) {
            this.full_name = full_name;
        }

        public String getJob_job() {
            return job_job;
        }

        public void setJob_job(String job_job) {
            this.job_job = job_job;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getEmployee_id() {
            return employee_id;
        }

        public void setEmployee_id(String employee_id) {
            this.employee_id = employee_id;
        }
    }
}
