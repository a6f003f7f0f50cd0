package telvoto.purplebureau_hr_system_android_frontend.DataBase.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.Appearance;

/*
this class used in sql to convert the object Appearance to json , and convert json
to Appearance that will used to store the object
 */
public class AppearanceConverters {
    /**
     * Room writes a Appearance value through this method. It turns the object into JSON text, and a
     * null object becomes the text "null".
     */
    @TypeConverter
    public String fromJson(Appearance appearance) {
         Gson gson=new Gson();
         return gson.toJson(appearance);
    }
    /**
     * Room reads the column back through this method. A null column value gives a null object.
     */
    @TypeConverter
    public Appearance fromString(String value) {
        Gson gson=new Gson();
        Type type = new TypeToken<Appearance>() {}.getType();
        return gson.fromJson(value,type);
    }
}
