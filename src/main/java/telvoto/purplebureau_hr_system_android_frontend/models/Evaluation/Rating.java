/*
 * Holds one rating band: a name and an integer range from range_from to range_to, each mapped from
 * a JSON key equal to its field name.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.Evaluation;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Rating implements Serializable {
    String name ;
    int range_from;
    @SerializedName("range_id")
    long range_id;

    /**
     * The accessors are named Rang while the fields are named range. Parsing follows only the
     * field names and annotations, so renaming these methods has no effect on the JSON.
     */
    public long getRang_id() {
        return range_id;
    }

    public void setRang_id(long rang_id) {
        this.range_id = rang_id;
    }

    int range_to;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRange_from() {
        return range_from;
    }

    public void setRange_from(int range_from) {
        this.range_from = range_from;
    }

    public int getRang_to() {
        return range_to;
    }

    public void setRang_to(int rang_to) {
        this.range_to = rang_to;
    }
}
