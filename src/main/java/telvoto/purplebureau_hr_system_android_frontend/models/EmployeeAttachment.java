package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One document attached to an employee record (EmployeeDetailsResponse "employee_attachments"):
 * {"id", "document_name", "attachment" (URL path)}. Serializable like the response that holds it.
 */
public class EmployeeAttachment implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("document_name")
    @Expose
    private String documentName;
    @SerializedName("attachment")
    @Expose
    private String attachment;
}
