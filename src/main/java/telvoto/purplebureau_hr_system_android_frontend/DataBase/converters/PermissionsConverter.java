package telvoto.purplebureau_hr_system_android_frontend.DataBase.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.Permission;

/*
this class used in sql to convert the object array permission to json , and convert json
to premission object that will used to store the object
 */
public class PermissionsConverter {
    /**
     * The whole permission list is kept as one JSON array string, so Room cannot query single
     * permissions.
     */
    @TypeConverter
    public String fromPremissions(List<Permission> premissions) {
         Gson gson=new Gson();
         return gson.toJson(premissions);
    }
    @TypeConverter
    public List<Permission> fromString(String value) {
        Gson gson=new Gson();
        // Asks for ArrayList<Permission> so Gson creates Permission elements instead of maps. The
        // result still fits the List return type.
        Type type = new TypeToken<ArrayList<Permission>>() {}.getType();
        return gson.fromJson(value,type);
    }
}
