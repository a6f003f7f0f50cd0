package telvoto.purplebureau_hr_system_android_frontend.DataBase.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.LabelsLocals;

/*
this class used in sql to convert the object label local to json , and convert json
to label local that will used to store the object
 */
public class LabelsLocalConverter {
    /**
     * The whole list is kept as one JSON array string in a single column, so single labels cannot
     * be queried.
     */
    @TypeConverter
    public String fromLabelsLocal(List<LabelsLocals> premissions) {
         Gson gson=new Gson();
         return gson.toJson(premissions);
    }
    @TypeConverter
    public List<LabelsLocals> fromString(String value) {
        Gson gson=new Gson();
        // The full generic type is needed so Gson builds LabelsLocals elements. Without it the
        // list would hold generic maps. The result is an ArrayList.
        Type type = new TypeToken<ArrayList<LabelsLocals>>() {}.getType();
        return gson.fromJson(value,type);
    }
}
