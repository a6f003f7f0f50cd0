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
 * The signed-in user. table_id defaults to 1 and is not read from the JSON, so every login writes
 * the same row, and fetchUser reads it back by table_id = 1. id is the server's user id.
 */
@Entity(tableName = "User")
public class User implements Serializable {

    @PrimaryKey
    @NonNull
    private int table_id = 1;

    @Expose
    @SerializedName("id")
    private int id;

    /**
     * Sent with every request as X-User-Token, together with email as X-User-Email.
     */
    @Expose
    @SerializedName("authentication_token")
    private String authentication_token;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("is_admin")
    private boolean isAdmin;

    /**
     * True until the user has changed the first password; with the company's
     * enable_force_change_password it sends the login to the change-password screen.
     */
    @Expose
    @SerializedName("login_first_time")
    private boolean login_first_time;

    public User() {
    }

    public int getTable_id() {
        return table_id;
    }

    public void setTable_id(int table_id) {
        this.table_id = table_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAuthentication_token() {
        return authentication_token;
    }

    public void setAuthentication_token(String authentication_token) {
        this.authentication_token = authentication_token;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    public boolean isLogin_first_time() {
        return login_first_time;
    }

    public void setLogin_first_time(boolean login_first_time) {
        this.login_first_time = login_first_time;
    }
}
