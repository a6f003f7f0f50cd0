/*
 * Room database holding the app's locally cached records, exposed as a lazily built singleton
 * through getInstance. The annotation lists the eight entity tables and the converters Room uses
 * for fields it cannot store directly. Callers reach the tables only through the two DAO
 * accessors.
 */
package telvoto.purplebureau_hr_system_android_frontend.DataBase;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import telvoto.purplebureau_hr_system_android_frontend.DataBase.Dao.AuthDao;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.Dao.LabelDao;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.converters.AppearanceConverters;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.converters.CompanyConverters;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.converters.EmployeeConverters;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.converters.LabelsLocalConverter;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.converters.TermsConverters;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.converters.UserConverters;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.Appearance;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.Company;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.Employee;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.Label;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.MobileCategories;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.MobileLanguage;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.Term;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.User;

/**
 * Raising version without adding a Migration wipes all tables on the next open, because of the
 * destructive fallback set below.
 */
@Database(entities = {User.class, Employee.class, Term.class, Company.class, Appearance.class, MobileCategories.class, MobileLanguage.class, Label.class}
        , version = 13)
@TypeConverters({UserConverters.class, EmployeeConverters.class, TermsConverters.class, CompanyConverters.class, AppearanceConverters.class
        , LabelsLocalConverter.class})
public abstract class AppDatabase extends RoomDatabase {

    private static final String DATABASENAME = "purple.db"; // Change the SQLITE file name here.
    // volatile, so a thread that skips the lock still sees a fully built instance.
    private static volatile AppDatabase INSTANCE;

    // Double-checked locking: the unlocked check avoids synchronizing once the instance exists,
    // and the second check inside the lock stops two racing threads from both building a database.
    public static AppDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    // The application context is used so the singleton does not keep the caller's
                    // activity alive; allowMainThreadQueries lets DAO calls run on the UI thread
                    // without Room throwing.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class,
                            DATABASENAME).allowMainThreadQueries()
                            // Wipes and rebuilds database instead of migrating if no Migration object.
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return INSTANCE;
    }

    // Room supplies the implementation; each call returns the DAO bound to this database.
    public abstract AuthDao authDao();

    public abstract LabelDao labelDao();

}
