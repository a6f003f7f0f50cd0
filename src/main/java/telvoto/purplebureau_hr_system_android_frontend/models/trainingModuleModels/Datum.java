package telvoto.purplebureau_hr_system_android_frontend.models.trainingModuleModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One training category of /api/v4/training_materials/categories.json: {"id", "type", "attributes": {"title",
 * "trainings": [...]}}.
 */
public class Datum {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("attributes")
    @Expose
    private Attributes attributes;

    public String getId() {
        return id;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public static class Attributes {

        @SerializedName("title")
        @Expose
        private String title;
        /**
         * Empty, not null, when the key is missing: the screens read its size directly.
         */
        @SerializedName("trainings")
        @Expose
        private List<Training> trainings = new ArrayList<>();

        public String getTitle() {
            return title;
        }

        public List<Training> getTrainings() {
            return trainings;
        }
    }
}
