/*
 * Room DAO that reads, inserts and clears the cached user, employee, terms, company, appearance,
 * language and category rows.
 */
package telvoto.purplebureau_hr_system_android_frontend.DataBase.Dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.ArrayList;
import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.Appearance;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.Company;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.Employee;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.MobileCategories;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.MobileLanguage;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.Term;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.User;

@Dao
public interface AuthDao {

    /**
     * Single-row reads return null when the table is empty, and LIMIT 1 takes whichever row SQLite
     * yields first.
     */
    @Query("SELECT * FROM USER LIMIT 1")
    User fetchUser();

    @Query("SELECT * FROM EMPLOYEE LIMIT 1")
    Employee fetchEmployee();

    @Query("SELECT * FROM TERMS LIMIT 1")
    Term fetchTerm();

    @Query("SELECT * FROM COMPANY LIMIT 1")
    Company fetchComapy();

    @Query("SELECT * FROM APPEARANCE LIMIT 1")
    Appearance fetchAppearance();

    /**
     * List reads return at most two languages and at most three categories, and an empty list when
     * there are none.
     */
    @Query("SELECT * FROM MobileLanguage LIMIT 2")
    List<MobileLanguage> fetchLanguages();

    @Query("SELECT * FROM MobileCategories LIMIT 3")
    List<MobileCategories> fetchMobileCategories();

    // Returns the newly inserted row id.
    @Insert
    Long insert(Company company);

    // Returns the newly inserted row id.
    @Insert
    Long insert(Appearance appearance);

    // Returns the newly inserted row id.
    @Insert
    Long insert(Term term);

    // Returns the newly inserted row id.
    @Insert
    Long insert(User user);

    // Returns the newly inserted row id.
    @Insert
    Long insert(Employee employee);
    /**
     * Inserts here use the default abort strategy, so a row that clashes with an existing key
     * throws; clearing the table first avoids that when its contents are replaced.
     */
    @Query("DELETE FROM employee")
    public void dropEmployees();

    // Returns the list of inserted row id.
    @Insert
    List<Long> insert(ArrayList<MobileLanguage> mobileLanguage);
    @Query("DELETE FROM MobileLanguage")
    public void dropLanguages();

    /**
     * Unlike the language insert, this returns nothing, so the inserted row ids are not available.
     */
    @Insert
    void insertMobileCategories(ArrayList<MobileCategories> mobileCategories);
    /**
     * Deletes every category row; until new rows are inserted, the next fetch returns an empty
     * list.
     */
    @Query("DELETE FROM MobileCategories")
    public void dropMobileCategories();

}
