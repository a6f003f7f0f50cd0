package telvoto.purplebureau_hr_system_android_frontend.Settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Stores one object of the class given to the constructor as JSON in a private preferences file
 * named after that class. save() serializes with Gson under the single key "DATA", load()
 * deserializes it back, and clear() empties the file. Two instances built with the same class
 * share one file and overwrite each other.
 */
public class SavePrefs<T>  {


    private final String DATA = "DATA";
    private String USER_PREFS_FILE_NAME ;

    private SharedPreferences prefs;

    private Class<?> cls ;

    /**
     * cls sets both the file name and the type load() deserializes into, so T should match it or
     * the cast in load() fails at the point of use.
     */
    public SavePrefs(Context context, Class<?> cls ) {
        this.cls = cls;
        this.USER_PREFS_FILE_NAME = cls.getName();
        prefs = context.getSharedPreferences(USER_PREFS_FILE_NAME, Context.MODE_PRIVATE);

    }

    /**
     * Each save replaces the previous value, and commit() writes synchronously.
     */
    public void save(T obj) {

        //Set the values
        SharedPreferences.Editor editor = prefs.edit();

        Gson json = new Gson();
        editor.putString(DATA, json.toJson(obj));
        editor.commit();
    }

    /**
     * With nothing saved, the stored string is "", which Gson parses to null, so callers get null
     * rather than an empty object.
     */
    public T load() {
        String userString = prefs.getString(DATA, "");
        Gson gson = new Gson();

        return (T) gson.fromJson(userString, cls);
    }
    public void clear(){
        prefs.edit().clear().commit();
    }

}
