package telvoto.purplebureau_hr_system_android_frontend.DataBase.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/*
 * Annotation @Entity to declare the class as Entity
 * the tablename is the custom name which we can
 * access the table within SQLite
 *
 */

/**
 * The labels of one screen: screen_name is the group name Settings.getLocal(screen, key, default)
 * matches, and labels_locals holds each key with its text in the chosen language. The list is
 * stored as one JSON column through LabelsLocalConverter.
 */
@Entity(tableName = "Label")
public class Label implements Serializable {

    @PrimaryKey
    @NonNull
    @Expose
    @SerializedName("screen_id")
    private String screen_id = "";

    @Expose
    @SerializedName("screen_name")
    private String screen_name;

    @Expose
    @SerializedName("labels_locals")
    private List<LabelsLocals> labels_locals;

    public Label() {
    }

    @NonNull
    public String getScreen_id() {
        return screen_id;
    }

    public void setScreen_id(@NonNull String screen_id) {
        this.screen_id = screen_id;
    }

    public String getScreen_name() {
        return screen_name;
    }

    public void setScreen_name(String screen_name) {
        this.screen_name = screen_name;
    }

    public List<LabelsLocals> getLabels_locals() {
        return labels_locals;
    }

    public void setLabels_locals(List<LabelsLocals> labels_locals) {
        this.labels_locals = labels_locals;
    }
}
