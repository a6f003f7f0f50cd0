package telvoto.purplebureau_hr_system_android_frontend.DataBase.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.DirectManagerData;

/*
this class used in sql to convert the object Direct Manager data to json , and convert json
to Direct Manager data that will used to store the object
 */
public class DirectManagerDataConverter {
    /**
     * Room writes a DirectManagerData field through this method. Despite its name, it turns the
     * object into JSON text, and a null object becomes the text "null".
     */
    @TypeConverter
    public String fromJson(DirectManagerData directManagerData) {
         Gson gson=new Gson();
         return gson.toJson(directManagerData);
    }
    /**
     * Room reads the column back through this method. A null column value gives a null object.
     */
    @TypeConverter
    public DirectManagerData fromString(String value) {
        Gson gson=new Gson();
        Type type = new TypeToken<DirectManagerData>() {}.getType();
        return gson.fromJson(value,type);
    }
}
