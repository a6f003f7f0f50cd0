package telvoto.purplebureau_hr_system_android_frontend.models.TimeSheetModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The projects, GET /projects.json: {"data": [ProjectItem]}. The list is an ArrayList (callers cast it to one).
 */
public class ProjectsResponse {

    @SerializedName("data")
    @Expose
    private ArrayList<ProjectItem> data = null;

    public List<ProjectItem> getData() {
        return data;
    }
}
