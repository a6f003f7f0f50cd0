/*
 * Holds a skill's name and its attached suggestions, read from the "name" key and the
 * "suggestions" array.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.Evaluation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Skill implements Serializable {
    String name;
    @Expose
    @SerializedName("suggestions")
    ArrayList<EvaluationListResponse.Suggestion> suggestions;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<EvaluationListResponse.Suggestion> getSuggestions() {
        return suggestions;
    }

    public void setSuggestions(ArrayList<EvaluationListResponse.Suggestion> suggestions) {
        this.suggestions = suggestions;
    }
}
