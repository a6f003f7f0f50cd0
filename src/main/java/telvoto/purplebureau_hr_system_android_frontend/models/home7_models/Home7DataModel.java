/*
 * Parses the home screen reply; Gson fills Data with the tile list, the news list and the banner
 * string.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.home7_models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.models.NewsInfoModel;

/**
 * Response of api/v4/home for the six-tile home screen: the tiles, the latest news and the banner.
 */
public class Home7DataModel {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * Starts as an empty list, so when the key is missing the getter still returns a list to
         * iterate; an explicit JSON null replaces it with null.
         */
        @SerializedName("home_page")
        @Expose
        private List<HomePage> homePage = new ArrayList<>();

        @SerializedName("news")
        @Expose
        private ArrayList<NewsInfoModel> news = new ArrayList<>();

        /**
         * The server spells the key bannar, and the annotation must keep that spelling.
         */
        @SerializedName("bannar")
        @Expose
        private String bannar;

        public List<HomePage> getHomePage() {
            return homePage;
        }

        public ArrayList<NewsInfoModel> getNews() {
            return news;
        }

        public String getBannar() {
            return bannar;
        }
    }
}
