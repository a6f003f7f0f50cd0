package telvoto.purplebureau_hr_system_android_frontend.DataBase.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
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
 * A language the app can show its labels in. The columns are lang_id, lang and is_rtl, the same
 * names the employee row uses for its own language.
 */
@Entity(tableName = "MobileLanguage")
public class MobileLanguage implements Serializable {

    /**
     * The id used to fetch def/mobile_languages/{id}/label_locals.json.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "lang_id")
    @Expose
    @SerializedName("id")
    private int id;

    @ColumnInfo(name = "lang")
    @Expose
    @SerializedName("name")
    private String lang_name;

    @Expose
    @SerializedName("is_rtl")
    private boolean is_rtl;

    public MobileLanguage() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLang_name() {
        return lang_name;
    }

    public void setLang_name(String lang_name) {
        this.lang_name = lang_name;
    }

    public boolean isIs_rtl() {
        return is_rtl;
    }

    public void setIs_rtl(boolean is_rtl) {
        this.is_rtl = is_rtl;
    }
}
