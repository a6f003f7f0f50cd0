package telvoto.purplebureau_hr_system_android_frontend.DataBase.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.Employee;

/*
this class used in sql to convert the object Employee to json , and convert json
to Employee that will used to store the object
 */
public class EmployeeConverters {
    /**
     * Room writes a Employee value through this method. It turns the object into JSON text, and a
     * null object becomes the text "null".
     */
    @TypeConverter
    public String fromJson(Employee employee) {
         Gson gson=new Gson();
         return gson.toJson(employee);
    }
    /**
     * Room reads the column back through this method. A null column value gives a null object.
     */
    @TypeConverter
    public Employee fromString(String value) {
        Gson gson=new Gson();
        Type type = new TypeToken<Employee>() {}.getType();
        return gson.fromJson(value,type);
    }
}
