package telvoto.purplebureau_hr_system_android_frontend.DataBase.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.MobileLanguage;

/*
this class used in sql to convert the object array mobile language to json , and convert json
to mobile language objects that will used to store the object
 */
public class MobileLanguageConverter {
    /**
     * This pair is declared for ArrayList<MobileLanguage>. The whole list is stored as one JSON
     * array string.
     */
    @TypeConverter
    public String fromPremissions(ArrayList<MobileLanguage> languages) {
         Gson gson=new Gson();
         return gson.toJson(languages);
    }
    @TypeConverter
    public ArrayList<MobileLanguage> fromString(String value) {
        Gson gson=new Gson();
        // Keeps the element type at runtime so Gson creates MobileLanguage objects rather than
        // generic maps.
        Type type = new TypeToken<ArrayList<MobileLanguage>>() {}.getType();
        return gson.fromJson(value,type);
    }
}
