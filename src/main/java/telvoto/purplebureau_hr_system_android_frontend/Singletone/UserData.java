/*
 * Process-wide holder for the signed-in user's profile data: user, company, employee, terms,
 * languages, categories, labels and appearance. The fields are public and start as empty objects
 * and lists, not null; getInstance lazily creates the one instance.
 */
package telvoto.purplebureau_hr_system_android_frontend.Singletone;

import java.util.ArrayList;
import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.Appearance;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.Company;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.Employee;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.Label;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.MobileCategories;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.MobileLanguage;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.Term;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.User;

public class UserData {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile UserData INSTANCE;

    public User user;
    public Company company;
    public Employee employee;
    public Term terms;
    public List<MobileLanguage> mobileLanguages;
    public List<MobileCategories> mobileCategories;
    public List<Label> labels;
    public Appearance appearance;

    private UserData() {
        user  = new User();
        company  = new Company();
        employee  = new Employee();
        terms  = new Term();
        mobileLanguages  = new ArrayList<>();
        mobileCategories  = new ArrayList<>();
        labels  = new ArrayList<>();
        appearance  = new Appearance();
    }

    /**
     * The outer null check skips locking once the instance exists; the second check, inside the
     * lock, stops two threads that both saw null from each creating one.
     */
    public static UserData getInstance() {
        if (UserData.INSTANCE == null) {
            synchronized (UserData.class) {
                if (UserData.INSTANCE == null) {
                    UserData.INSTANCE = new UserData();
                }
            }
        }
        return UserData.INSTANCE;
    }
}
