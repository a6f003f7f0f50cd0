/*
 * SkillResponse is one skill definition as Gson reads it: id and type as strings, and the
 * definition itself under skill. Java serialization works only if the Skill object it holds is
 * Serializable as well; a null skill is simply written as null.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.Evaluation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One skill definition from /api/v2/def/skill_definitions, with the suggestions offered for it.
 */
public class SkillResponse implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("skill")
    private Skill skill;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Skill getSkill() {
        return skill;
    }

    public void setSkill(Skill skill) {
        this.skill = skill;
    }
}
