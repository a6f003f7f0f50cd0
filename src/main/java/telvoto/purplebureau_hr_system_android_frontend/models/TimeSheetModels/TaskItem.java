/*
 * Read-only once parsed: Gson fills the Long id and the name, and an absent key leaves null. With
 * only String and Long fields, Java serialization of an item needs nothing more.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.TimeSheetModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A task type of GET def/tasks.json: {"id", "name"}.
 */
public class TaskItem implements Serializable {

    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("name")
    @Expose
    private String name;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
