package telvoto.purplebureau_hr_system_android_frontend.DataBase.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.Company;

/*
this class used in sql to convert the object Company to json , and convert json
to Company that will used to store the object
 */
public class CompanyConverters {
    /**
     * Room writes a Company value through this method. It turns the object into JSON text, and a
     * null object becomes the text "null".
     */
    @TypeConverter
    public String fromJson(Company company) {
         Gson gson=new Gson();
         return gson.toJson(company);
    }
    /**
     * Room reads the column back through this method. A null column value gives a null object.
     */
    @TypeConverter
    public Company fromString(String value) {
        Gson gson=new Gson();
        Type type = new TypeToken<Company>() {}.getType();
        return gson.fromJson(value,type);
    }
}
