package telvoto.purplebureau_hr_system_android_frontend.models.TimeSheetModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The task types, GET def/tasks.json: {"data": [TaskItem]}. The list is an ArrayList (callers cast it to one).
 */
public class TasksResponse {

    @SerializedName("data")
    @Expose
    private ArrayList<TaskItem> data = null;

    public List<TaskItem> getData() {
        return data;
    }
}
