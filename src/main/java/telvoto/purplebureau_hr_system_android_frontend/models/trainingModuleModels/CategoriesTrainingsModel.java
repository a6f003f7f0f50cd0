/*
 * Gson maps the reply's "data" array into category Datum objects, and each of those carries its
 * own list of trainings.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.trainingModuleModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of /api/v4/training_materials/categories.json: training categories with their trainings.
 */
public class CategoriesTrainingsModel {

    /**
     * This is the package's category Datum, not the slide Datum nested in
     * TrainingMaterialsResponseModel. It is null when "data" is absent.
     */
    @Expose
    @SerializedName("data")
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }
}
