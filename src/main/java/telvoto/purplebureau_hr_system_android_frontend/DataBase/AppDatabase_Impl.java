package telvoto.purplebureau_hr_system_android_frontend.DataBase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import telvoto.purplebureau_hr_system_android_frontend.DataBase.Dao.AuthDao;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.Dao.AuthDao_Impl;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.Dao.LabelDao;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.Dao.LabelDao_Impl;

/**
 * Implements AppDatabase for Room.databaseBuilder, which loads this class by name. The tables and
 * columns are the ones AuthDao_Impl and LabelDao_Impl read and write; a database whose schema
 * does not match is rebuilt, since AppDatabase allows destructive migration.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile AuthDao _authDao;

  private volatile LabelDao _labelDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(13) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`table_id` INTEGER NOT NULL, `id` INTEGER NOT NULL, `authentication_token` TEXT, `email` TEXT, `isAdmin` INTEGER NOT NULL, `login_first_time` INTEGER NOT NULL, PRIMARY KEY(`table_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Employee` (`id` INTEGER NOT NULL, `first_name` TEXT, `middle_name` TEXT, `family_name` TEXT, `employee_id` TEXT, `birth_date` TEXT, `avatar_mobile` TEXT, `job_job` TEXT, `contact_work_mobile` TEXT, `hr_national_id` TEXT, `hr_id` TEXT, `mobile_lang_ver` INTEGER NOT NULL, `job_branch` TEXT, `permissionsIds` TEXT, `hrData` TEXT, `directManagerData` TEXT, `is_sick` INTEGER, `account_id` INTEGER NOT NULL, `lang_id` INTEGER, `lang` TEXT, `is_rtl` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Term` (`table_id` INTEGER NOT NULL, `body` TEXT, `page_type` TEXT, `url` TEXT, PRIMARY KEY(`table_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Company` (`id` INTEGER NOT NULL, `enable_finger_print` TEXT, `change_finger_print_text` TEXT, `enable_my_information` TEXT, `home_page_theme` INTEGER NOT NULL, `notification_sound` TEXT, `forgot_password_setting` TEXT, `location_setting` INTEGER NOT NULL, `employee_list_theme` INTEGER, `half_day_request` INTEGER NOT NULL, `quarter_day_request` INTEGER NOT NULL, `bannerImage` TEXT, `headerLogo` TEXT, `featureOneToOnePrivateChat` INTEGER, `featurePublicChat` INTEGER, `featureChatGroups` INTEGER, `featureAlerts` INTEGER, `featureSalaries` INTEGER, `featureVacations` INTEGER, `enable_force_change_password` INTEGER, `accessibility_to_employees` INTEGER, `defaultCurrencyAbbreviation` TEXT, `defaultCurrencyId` INTEGER NOT NULL, `enable_feel_sick` INTEGER, `employee_mobile_feature` INTEGER, `action_board_feature` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Appearance` (`id` INTEGER NOT NULL, `mobileButtonColor` TEXT, `mobileButtonTextColor` TEXT, `mobileHeaderColor` TEXT, `mobileHeaderTextColor` TEXT, `mobileHeaderTextSize` REAL, `mobileListColor1` TEXT, `mobileListColor2` TEXT, `mobileListColor3` TEXT, `mobileListColor4` TEXT, `mobileSideMenuBackground` TEXT, `mobileSideMenuFontColor` TEXT, `mobileSideMenuFontSize` REAL, `mobileSideMenuIconColor` TEXT, `mobileTabColor` TEXT, `mobileTabTextColor` TEXT, `mobileTextColorPrimary` TEXT, `mobileTextColorSecondary` TEXT, `name` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MobileCategories` (`id` INTEGER NOT NULL, `name` TEXT, `icon_file_name` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MobileLanguage` (`lang_id` INTEGER NOT NULL, `lang` TEXT, `is_rtl` INTEGER NOT NULL, PRIMARY KEY(`lang_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Label` (`screen_id` TEXT NOT NULL, `screen_name` TEXT, `labels_locals` TEXT, PRIMARY KEY(`screen_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3ceadf3de99ddee75486a6b34e6c1c2f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `Employee`");
        _db.execSQL("DROP TABLE IF EXISTS `Term`");
        _db.execSQL("DROP TABLE IF EXISTS `Company`");
        _db.execSQL("DROP TABLE IF EXISTS `Appearance`");
        _db.execSQL("DROP TABLE IF EXISTS `MobileCategories`");
        _db.execSQL("DROP TABLE IF EXISTS `MobileLanguage`");
        _db.execSQL("DROP TABLE IF EXISTS `Label`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(6);
        _columnsUser.put("table_id", new TableInfo.Column("table_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("authentication_token", new TableInfo.Column("authentication_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("isAdmin", new TableInfo.Column("isAdmin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("login_first_time", new TableInfo.Column("login_first_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        if (! _infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "User(telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, TableInfo.Column> _columnsEmployee = new HashMap<String, TableInfo.Column>(21);
        _columnsEmployee.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployee.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployee.put("middle_name", new TableInfo.Column("middle_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployee.put("family_name", new TableInfo.Column("family_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployee.put("employee_id", new TableInfo.Column("employee_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployee.put("birth_date", new TableInfo.Column("birth_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployee.put("avatar_mobile", new TableInfo.Column("avatar_mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployee.put("job_job", new TableInfo.Column("job_job", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployee.put("contact_work_mobile", new TableInfo.Column("contact_work_mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployee.put("hr_national_id", new TableInfo.Column("hr_national_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployee.put("hr_id", new TableInfo.Column("hr_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployee.put("mobile_lang_ver", new TableInfo.Column("mobile_lang_ver", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployee.put("job_branch", new TableInfo.Column("job_branch", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployee.put("permissionsIds", new TableInfo.Column("permissionsIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployee.put("hrData", new TableInfo.Column("hrData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployee.put("directManagerData", new TableInfo.Column("directManagerData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployee.put("is_sick", new TableInfo.Column("is_sick", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployee.put("account_id", new TableInfo.Column("account_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployee.put("lang_id", new TableInfo.Column("lang_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployee.put("lang", new TableInfo.Column("lang", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployee.put("is_rtl", new TableInfo.Column("is_rtl", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmployee = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEmployee = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEmployee = new TableInfo("Employee", _columnsEmployee, _foreignKeysEmployee, _indicesEmployee);
        final TableInfo _existingEmployee = TableInfo.read(_db, "Employee");
        if (! _infoEmployee.equals(_existingEmployee)) {
          return new RoomOpenHelper.ValidationResult(false, "Employee(telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.Employee).\n"
                  + " Expected:\n" + _infoEmployee + "\n"
                  + " Found:\n" + _existingEmployee);
        }
        final HashMap<String, TableInfo.Column> _columnsTerm = new HashMap<String, TableInfo.Column>(4);
        _columnsTerm.put("table_id", new TableInfo.Column("table_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerm.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerm.put("page_type", new TableInfo.Column("page_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerm.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTerm = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTerm = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTerm = new TableInfo("Term", _columnsTerm, _foreignKeysTerm, _indicesTerm);
        final TableInfo _existingTerm = TableInfo.read(_db, "Term");
        if (! _infoTerm.equals(_existingTerm)) {
          return new RoomOpenHelper.ValidationResult(false, "Term(telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.Term).\n"
                  + " Expected:\n" + _infoTerm + "\n"
                  + " Found:\n" + _existingTerm);
        }
        final HashMap<String, TableInfo.Column> _columnsCompany = new HashMap<String, TableInfo.Column>(26);
        _columnsCompany.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("enable_finger_print", new TableInfo.Column("enable_finger_print", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("change_finger_print_text", new TableInfo.Column("change_finger_print_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("enable_my_information", new TableInfo.Column("enable_my_information", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("home_page_theme", new TableInfo.Column("home_page_theme", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("notification_sound", new TableInfo.Column("notification_sound", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("forgot_password_setting", new TableInfo.Column("forgot_password_setting", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("location_setting", new TableInfo.Column("location_setting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("employee_list_theme", new TableInfo.Column("employee_list_theme", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("half_day_request", new TableInfo.Column("half_day_request", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("quarter_day_request", new TableInfo.Column("quarter_day_request", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("bannerImage", new TableInfo.Column("bannerImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("headerLogo", new TableInfo.Column("headerLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("featureOneToOnePrivateChat", new TableInfo.Column("featureOneToOnePrivateChat", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("featurePublicChat", new TableInfo.Column("featurePublicChat", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("featureChatGroups", new TableInfo.Column("featureChatGroups", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("featureAlerts", new TableInfo.Column("featureAlerts", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("featureSalaries", new TableInfo.Column("featureSalaries", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("featureVacations", new TableInfo.Column("featureVacations", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("enable_force_change_password", new TableInfo.Column("enable_force_change_password", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("accessibility_to_employees", new TableInfo.Column("accessibility_to_employees", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("defaultCurrencyAbbreviation", new TableInfo.Column("defaultCurrencyAbbreviation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("defaultCurrencyId", new TableInfo.Column("defaultCurrencyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("enable_feel_sick", new TableInfo.Column("enable_feel_sick", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("employee_mobile_feature", new TableInfo.Column("employee_mobile_feature", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("action_board_feature", new TableInfo.Column("action_board_feature", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompany = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompany = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCompany = new TableInfo("Company", _columnsCompany, _foreignKeysCompany, _indicesCompany);
        final TableInfo _existingCompany = TableInfo.read(_db, "Company");
        if (! _infoCompany.equals(_existingCompany)) {
          return new RoomOpenHelper.ValidationResult(false, "Company(telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.Company).\n"
                  + " Expected:\n" + _infoCompany + "\n"
                  + " Found:\n" + _existingCompany);
        }
        final HashMap<String, TableInfo.Column> _columnsAppearance = new HashMap<String, TableInfo.Column>(19);
        _columnsAppearance.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppearance.put("mobileButtonColor", new TableInfo.Column("mobileButtonColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppearance.put("mobileButtonTextColor", new TableInfo.Column("mobileButtonTextColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppearance.put("mobileHeaderColor", new TableInfo.Column("mobileHeaderColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppearance.put("mobileHeaderTextColor", new TableInfo.Column("mobileHeaderTextColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppearance.put("mobileHeaderTextSize", new TableInfo.Column("mobileHeaderTextSize", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppearance.put("mobileListColor1", new TableInfo.Column("mobileListColor1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppearance.put("mobileListColor2", new TableInfo.Column("mobileListColor2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppearance.put("mobileListColor3", new TableInfo.Column("mobileListColor3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppearance.put("mobileListColor4", new TableInfo.Column("mobileListColor4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppearance.put("mobileSideMenuBackground", new TableInfo.Column("mobileSideMenuBackground", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppearance.put("mobileSideMenuFontColor", new TableInfo.Column("mobileSideMenuFontColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppearance.put("mobileSideMenuFontSize", new TableInfo.Column("mobileSideMenuFontSize", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppearance.put("mobileSideMenuIconColor", new TableInfo.Column("mobileSideMenuIconColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppearance.put("mobileTabColor", new TableInfo.Column("mobileTabColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppearance.put("mobileTabTextColor", new TableInfo.Column("mobileTabTextColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppearance.put("mobileTextColorPrimary", new TableInfo.Column("mobileTextColorPrimary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppearance.put("mobileTextColorSecondary", new TableInfo.Column("mobileTextColorSecondary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppearance.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppearance = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppearance = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppearance = new TableInfo("Appearance", _columnsAppearance, _foreignKeysAppearance, _indicesAppearance);
        final TableInfo _existingAppearance = TableInfo.read(_db, "Appearance");
        if (! _infoAppearance.equals(_existingAppearance)) {
          return new RoomOpenHelper.ValidationResult(false, "Appearance(telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.Appearance).\n"
                  + " Expected:\n" + _infoAppearance + "\n"
                  + " Found:\n" + _existingAppearance);
        }
        final HashMap<String, TableInfo.Column> _columnsMobileCategories = new HashMap<String, TableInfo.Column>(3);
        _columnsMobileCategories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMobileCategories.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMobileCategories.put("icon_file_name", new TableInfo.Column("icon_file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMobileCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMobileCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMobileCategories = new TableInfo("MobileCategories", _columnsMobileCategories, _foreignKeysMobileCategories, _indicesMobileCategories);
        final TableInfo _existingMobileCategories = TableInfo.read(_db, "MobileCategories");
        if (! _infoMobileCategories.equals(_existingMobileCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "MobileCategories(telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.MobileCategories).\n"
                  + " Expected:\n" + _infoMobileCategories + "\n"
                  + " Found:\n" + _existingMobileCategories);
        }
        final HashMap<String, TableInfo.Column> _columnsMobileLanguage = new HashMap<String, TableInfo.Column>(3);
        _columnsMobileLanguage.put("lang_id", new TableInfo.Column("lang_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMobileLanguage.put("lang", new TableInfo.Column("lang", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMobileLanguage.put("is_rtl", new TableInfo.Column("is_rtl", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMobileLanguage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMobileLanguage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMobileLanguage = new TableInfo("MobileLanguage", _columnsMobileLanguage, _foreignKeysMobileLanguage, _indicesMobileLanguage);
        final TableInfo _existingMobileLanguage = TableInfo.read(_db, "MobileLanguage");
        if (! _infoMobileLanguage.equals(_existingMobileLanguage)) {
          return new RoomOpenHelper.ValidationResult(false, "MobileLanguage(telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.MobileLanguage).\n"
                  + " Expected:\n" + _infoMobileLanguage + "\n"
                  + " Found:\n" + _existingMobileLanguage);
        }
        final HashMap<String, TableInfo.Column> _columnsLabel = new HashMap<String, TableInfo.Column>(3);
        _columnsLabel.put("screen_id", new TableInfo.Column("screen_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("screen_name", new TableInfo.Column("screen_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("labels_locals", new TableInfo.Column("labels_locals", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLabel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLabel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLabel = new TableInfo("Label", _columnsLabel, _foreignKeysLabel, _indicesLabel);
        final TableInfo _existingLabel = TableInfo.read(_db, "Label");
        if (! _infoLabel.equals(_existingLabel)) {
          return new RoomOpenHelper.ValidationResult(false, "Label(telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.Label).\n"
                  + " Expected:\n" + _infoLabel + "\n"
                  + " Found:\n" + _existingLabel);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3ceadf3de99ddee75486a6b34e6c1c2f", "492930d0cad7662d2f7b472cb1b5f73d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "User","Employee","Term","Company","Appearance","MobileCategories","MobileLanguage","Label");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `Employee`");
      _db.execSQL("DELETE FROM `Term`");
      _db.execSQL("DELETE FROM `Company`");
      _db.execSQL("DELETE FROM `Appearance`");
      _db.execSQL("DELETE FROM `MobileCategories`");
      _db.execSQL("DELETE FROM `MobileLanguage`");
      _db.execSQL("DELETE FROM `Label`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AuthDao authDao() {
    if (_authDao != null) {
      return _authDao;
    } else {
      synchronized(this) {
        if(_authDao == null) {
          _authDao = new AuthDao_Impl(this);
        }
        return _authDao;
      }
    }
  }

  @Override
  public LabelDao labelDao() {
    if (_labelDao != null) {
      return _labelDao;
    } else {
      synchronized(this) {
        if(_labelDao == null) {
          _labelDao = new LabelDao_Impl(this);
        }
        return _labelDao;
      }
    }
  }
}
