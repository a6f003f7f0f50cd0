/*
 * Read-only once parsed: Gson fills the Long id and the title, and an absent key leaves null. With
 * only String and Long fields, Java serialization of an item needs nothing more.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.TimeSheetModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A project of GET /projects.json: {"id", "title"}.
 */
public class ProjectItem implements Serializable {

    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("title")
    @Expose
    private String title;

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
