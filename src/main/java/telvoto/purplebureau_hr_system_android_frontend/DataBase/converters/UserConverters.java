package telvoto.purplebureau_hr_system_android_frontend.DataBase.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.User;

/*
this class used in sql to convert the object User to json , and convert json
to User that will used to store the object
 */
public class UserConverters {
    /**
     * Room writes a User value through this method. It turns the object into JSON text, and a
     * null object becomes the text "null".
     */
    @TypeConverter
    public String fromJson(User user) {
         Gson gson=new Gson();
         return gson.toJson(user);
    }
    /**
     * Room reads the column back through this method. A null column value gives a null object.
     */
    @TypeConverter
    public User fromString(String value) {
        Gson gson=new Gson();
        Type type = new TypeToken<User>() {}.getType();
        return gson.fromJson(value,type);
    }
}
