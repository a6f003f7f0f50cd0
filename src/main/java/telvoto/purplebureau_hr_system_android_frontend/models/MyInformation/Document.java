package telvoto.purplebureau_hr_system_android_frontend.models.MyInformation;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One of the employee's documents: {"document_name", "attachment" (URL path relative to the company host)}.
 * Serializable because it travels inside the Employee.
 */
public class Document implements Serializable {
    @SerializedName("document_name")
    private String documentName;
    @SerializedName("attachment")
    private String attachment;

    public String getDocumentName() {
        return documentName;
    }

    public String getAttachment() {
        return attachment;
    }
}
