/*
 * Stores a body text, a page type and a url as one Room row in the term table. Gson fills them
 * from JSON keys of the same names, and they are kept exactly as received.
 */
package telvoto.purplebureau_hr_system_android_frontend.DataBase.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity(tableName = "term")
public class Term implements Serializable {
    @PrimaryKey
    @NonNull
    private int table_id=1;

    @Expose
    @SerializedName("body")
    private String body;
    @Expose
    @SerializedName("page_type")
    private String page_type;
    @Expose
    @SerializedName("url")
    private String url;

    public int getTable_id() {
        return table_id;
    }

    public void setTable_id(int table_id) {
        this.table_id = table_id;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getPage_type() {
        return page_type;
    }

    public void setPage_type(String page_type) {
        this.page_type = page_type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
