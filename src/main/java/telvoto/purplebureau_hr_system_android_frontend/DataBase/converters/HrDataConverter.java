package telvoto.purplebureau_hr_system_android_frontend.DataBase.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.HrData;

/*
this class used in sql to convert the object Hr data to json , and convert json
to Hr data that will used to store the object
 */
public class HrDataConverter {
    /**
     * Serializes HrData into the JSON text that Room stores, so the method name reads the other
     * way round. A null object becomes "null".
     */
    @TypeConverter
    public String fromJson(HrData hrData) {
         Gson gson=new Gson();
         return gson.toJson(hrData);
    }
    /**
     * Rebuilds HrData from the stored JSON. A null column gives null.
     */
    @TypeConverter
    public HrData fromString(String value) {
        Gson gson=new Gson();
        Type type = new TypeToken<HrData>() {}.getType();
        return gson.fromJson(value,type);
    }
}
