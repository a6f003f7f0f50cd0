/*
 * Reads a list of skill entries from the "data" array of a JSON body into skills. The list is null
 * when that key is missing.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.Evaluation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class EvaluationSkillRespons implements Serializable {
    @SerializedName("data")
    @Expose
    ArrayList<SkillResponse> skills;

    public ArrayList<SkillResponse> getSkills() {
        return skills;
    }

    public void setSkills(ArrayList<SkillResponse> skills) {
        this.skills = skills;
    }
}
