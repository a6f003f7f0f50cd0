/*
 * Holds a game settings reply decoded by Gson: the game type, the maximum response time, the
 * questions per part, a raw string of assigned categories and a list of public categories.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PublicGamesCategoriesResponseModel {

    @SerializedName("game_max_response_time")
    private int gameMaxResponseTime;

    public int getGameType() {
        return gameType;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public int getGameMaxResponseTime() {
        return gameMaxResponseTime;
    }

    public void setGameMaxResponseTime(int gameMaxResponseTime) {
        this.gameMaxResponseTime = gameMaxResponseTime;
    }

    public int getQuestionsPerPart() {
        return questionsPerPart;
    }

    public void setQuestionsPerPart(int questionsPerPart) {
        this.questionsPerPart = questionsPerPart;
    }

    /**
     * Decoded as an int here, whereas NaosCompanyResponse stores the game_type key as a String.
     */
    @SerializedName("game_type")
    private int gameType;
    @SerializedName("questions_per_part")
    private int questionsPerPart;

    /**
     * Kept as one raw string. Nothing in this class splits it into separate categories.
     */
    @Expose
    @SerializedName("assigned_to_me_categories")
    private String assignedToMeCategories;

    public String getAssignedToMeCategories() {
        return assignedToMeCategories;
    }

    public void setAssignedToMeCategories(String assignedToMeCategories) {
        this.assignedToMeCategories = assignedToMeCategories;
    }

    public List<PublicCategory> getPublicCategories() {
        return publicCategories;
    }

    public void setPublicCategories(List<PublicCategory> publicCategories) {
        this.publicCategories = publicCategories;
    }

    /**
     * Null when the key is absent. Otherwise it holds a list of PublicCategory objects built by
     * Gson.
     */
    @Expose
    @SerializedName("public_categories")
    private List<PublicCategory> publicCategories = null;

}
