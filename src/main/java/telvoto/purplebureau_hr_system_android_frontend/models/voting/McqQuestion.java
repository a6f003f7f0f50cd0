package telvoto.purplebureau_hr_system_android_frontend.models.voting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One option of a multiple-choice vote ("mcq_options"). The id doubles as the RadioButton id.
 */
public class McqQuestion {

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("option")
    private String option;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }
}
