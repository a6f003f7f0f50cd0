package telvoto.purplebureau_hr_system_android_frontend.DataBase.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/*
 * Annotation @Entity to declare the class as Entity
 * the tablename is the custom name which we can
 * access the table within SQLite
 *
 */

/**
 * A page category of the company ("page_categories" in the login response).
 */
@Entity(tableName = "MobileCategories")
public class MobileCategories implements Serializable {

    @PrimaryKey
    @NonNull
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("icon_file_name")
    private String icon_file_name;

    public MobileCategories() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon_file_name() {
        return icon_file_name;
    }

    public void setIcon_file_name(String icon_file_name) {
        this.icon_file_name = icon_file_name;
    }
}
