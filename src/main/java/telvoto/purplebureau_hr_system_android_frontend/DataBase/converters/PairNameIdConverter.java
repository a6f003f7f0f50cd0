package telvoto.purplebureau_hr_system_android_frontend.DataBase.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.PairNameId;

/*
this class used in sql to convert the object PairNameId object to json , and convert json
to PairNameId object that will used to store the object
 */
public class PairNameIdConverter {
    /**
     * Serializes a PairNameId into the JSON text that Room stores. A null object becomes "null".
     */
    @TypeConverter
    public String fromJson(PairNameId pairNameId) {
         Gson gson=new Gson();
         return gson.toJson(pairNameId);
    }
    /**
     * Rebuilds the PairNameId from the stored JSON. A null column gives null.
     */
    @TypeConverter
    public PairNameId fromString(String value) {
        Gson gson=new Gson();
        Type type = new TypeToken<PairNameId>() {}.getType();
        return gson.fromJson(value,type);
    }
}
