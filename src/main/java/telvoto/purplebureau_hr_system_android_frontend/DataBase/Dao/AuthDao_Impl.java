/*
 * Stores and reads back seven kinds of records (mobile categories, company settings, terms,
 * appearance, employee, user and mobile languages) in a Room-managed SQLite database. Each write
 * goes through an insertion adapter built once in the constructor. Its SQL uses INSERT OR REPLACE,
 * so a row whose key already exists is replaced rather than rejected. Every insert and delete runs
 * in its own transaction, which commits only if no exception escapes first. Reads run a fixed
 * query, find column indexes by name and copy each row into a new entity, turning 0/1 integers
 * back into booleans and SQL NULL into null where the field allows it. Five single-row fetches (a
 * fixed key of 1, or the first employee row) return null when nothing matches, and employee rows
 * flatten an embedded language into three columns and pass five fields through the converter
 * objects held as fields.
 */
package telvoto.purplebureau_hr_system_android_frontend.DataBase.Dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.DataBase.converters.DirectManagerDataConverter;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.converters.HrDataConverter;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.converters.PairNameIdConverter;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.converters.PermissionsConverter;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.Appearance;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.Company;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.Employee;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.MobileCategories;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.MobileLanguage;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.Term;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.User;

/**
 * Every method blocks the calling thread until SQLite finishes, and each one first calls Room's
 * assertNotSuspendingTransaction check, which rejects blocking access made from inside a
 * coroutine-based transaction that this thread does not hold.
 */
@SuppressWarnings("unchecked")
public final class AuthDao_Impl implements AuthDao {
  /**
   * The one database that every adapter, shared statement, query and transaction in this class
   * runs against; it is handed in by the caller and never replaced.
   */
  private final RoomDatabase __db;

  /**
   * One insertion adapter per entity type. Each pairs a fixed SQL text with a bind method that
   * copies getter values onto numbered placeholders, and the compiled statement is cached and
   * reused across calls instead of being prepared again.
   */
  private final EntityInsertionAdapter<MobileCategories> __insertionAdapterOfMobileCategories;

  private final EntityInsertionAdapter<Company> __insertionAdapterOfCompany;

  private final EntityInsertionAdapter<Term> __insertionAdapterOfTerm;

  private final EntityInsertionAdapter<Appearance> __insertionAdapterOfAppearance;

  private final EntityInsertionAdapter<Employee> __insertionAdapterOfEmployee;

  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  private final EntityInsertionAdapter<MobileLanguage> __insertionAdapterOfMobileLanguage;

  /**
   * Compiled DELETE statements borrowed with acquire and handed back with release, so repeated
   * drops reuse one prepared statement instead of compiling the SQL each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDropMobileCategories;

  private final SharedSQLiteStatement __preparedStmtOfDropEmployees;

  private final SharedSQLiteStatement __preparedStmtOfDropLanguages;

  /**
   * Converters are created once with the DAO and used in both directions: the Employee bind method
   * calls fromJson or fromPremissions to get the text it stores, and fetchEmployee calls
   * fromString on the same instance to rebuild the field from that text.
   */
  private final PairNameIdConverter __pairNameIdConverter = new PairNameIdConverter();

  private final PermissionsConverter __permissionsConverter = new PermissionsConverter();

  private final HrDataConverter __hrDataConverter = new HrDataConverter();

  private final DirectManagerDataConverter __directManagerDataConverter = new DirectManagerDataConverter();

  /**
   * Builds all adapters and delete statements up front. Each SQL text is only requested through
   * createQuery when its statement is first acquired, so a column list that no longer matches the
   * table shows up as an SQLite error on the first insert or delete, not here.
   */
  public AuthDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Adapter for MobileCategories. Its three placeholders are filled strictly by position, so the
    // bind indexes below must follow the column order in the SQL text.
    this.__insertionAdapterOfMobileCategories = new EntityInsertionAdapter<MobileCategories>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that clashes with an existing row on a primary or unique key
        // makes SQLite delete the old row and insert the new one, so saving the same category
        // twice updates it instead of throwing a constraint error.
        return "INSERT OR REPLACE INTO `MobileCategories` (`id`,`name`,`icon_file_name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MobileCategories value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getIcon_file_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIcon_file_name());
        }
      }
    };
    // Adapter for Company. It mixes primitive ints and booleans, a nullable Integer and many
    // nullable Boolean flags, and each kind is bound differently below.
    this.__insertionAdapterOfCompany = new EntityInsertionAdapter<Company>(__db) {
      @Override
      public String createQuery() {
        // Twenty-six columns and twenty-six placeholders. Positions 1 to 26 in bind must follow
        // this exact order, so adding a column means changing the list, the placeholder count and
        // every later index together.
        return "INSERT OR REPLACE INTO `Company` (`id`,`enable_finger_print`,`change_finger_print_text`,`enable_my_information`,`home_page_theme`,`notification_sound`,`forgot_password_setting`,`location_setting`,`employee_list_theme`,`half_day_request`,`quarter_day_request`,`bannerImage`,`headerLogo`,`featureOneToOnePrivateChat`,`featurePublicChat`,`featureChatGroups`,`featureAlerts`,`featureSalaries`,`featureVacations`,`enable_force_change_password`,`accessibility_to_employees`,`defaultCurrencyAbbreviation`,`defaultCurrencyId`,`enable_feel_sick`,`employee_mobile_feature`,`action_board_feature`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Company value) {
        // A primitive int id cannot be null and is bound directly; the following String settings
        // store NULL when absent.
        stmt.bindLong(1, value.getId());
        if (value.getEnable_finger_print() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEnable_finger_print());
        }
        if (value.getChange_finger_print_text() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChange_finger_print_text());
        }
        if (value.getEnable_my_information() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEnable_my_information());
        }
        stmt.bindLong(5, value.getHome_page_theme());
        if (value.getNotification_sound() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNotification_sound());
        }
        if (value.getForgot_password_setting() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getForgot_password_setting());
        }
        // Primitive booleans are stored as 1 or 0 and can never be NULL; for example,
        // isLocation_setting() returning true stores 1 in column 8.
        final int _tmp;
        _tmp = value.isLocation_setting() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        // employee_list_theme is a nullable Integer, so null is stored as NULL rather than 0,
        // which keeps an unset theme distinct from theme 0 when fetchComapy reads it back.
        if (value.getEmployee_list_theme() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getEmployee_list_theme());
        }
        final int _tmp_1;
        _tmp_1 = value.isHalf_day_request() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isQuarter_day_request() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        if (value.getBannerImage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBannerImage());
        }
        if (value.getHeaderLogo() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getHeaderLogo());
        }
        // Nullable Boolean flags go through an Integer first: null stays NULL, true becomes 1 and
        // false becomes 0. This same three-way mapping repeats for positions 14 to 21 and 24 to
        // 26, and fetchComapy reverses it.
        final Integer _tmp_3;
        if (value.getFeatureOneToOnePrivateChat() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getFeatureOneToOnePrivateChat() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.getFeaturePublicChat() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getFeaturePublicChat() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.getFeatureChatGroups() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getFeatureChatGroups() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_5);
        }
        final Integer _tmp_6;
        if (value.getFeatureAlerts() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getFeatureAlerts() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_6);
        }
        final Integer _tmp_7;
        if (value.getFeatureSalaries() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getFeatureSalaries() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_7);
        }
        final Integer _tmp_8;
        if (value.getFeatureVacations() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = value.getFeatureVacations() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_8);
        }
        final Integer _tmp_9;
        if (value.getEnable_force_change_password() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = value.getEnable_force_change_password() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_9);
        }
        final Integer _tmp_10;
        if (value.getAccessibility_to_employees() == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = value.getAccessibility_to_employees() ? 1 : 0;
        }
        if (_tmp_10 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_10);
        }
        // The currency abbreviation is text and stores NULL when absent; the currency id at
        // position 23 is bound as a number without a null branch.
        if (value.getDefaultCurrencyAbbreviation() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDefaultCurrencyAbbreviation());
        }
        stmt.bindLong(23, value.getDefaultCurrencyId());
        final Integer _tmp_11;
        if (value.getEnable_feel_sick() == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = value.getEnable_feel_sick() ? 1 : 0;
        }
        if (_tmp_11 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, _tmp_11);
        }
        final Integer _tmp_12;
        if (value.getEmployee_mobile_feature() == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = value.getEmployee_mobile_feature() ? 1 : 0;
        }
        if (_tmp_12 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp_12);
        }
        final Integer _tmp_13;
        if (value.getAction_board_feature() == null) {
          _tmp_13 = null;
        } else {
          _tmp_13 = value.getAction_board_feature() ? 1 : 0;
        }
        if (_tmp_13 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, _tmp_13);
        }
      }
    };
    // Adapter for Term, which is keyed by table_id. fetchTerm reads only table_id = 1, so a Term
    // saved with any other table_id is kept in the table but is never returned by this DAO.
    this.__insertionAdapterOfTerm = new EntityInsertionAdapter<Term>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Term` (`table_id`,`body`,`page_type`,`url`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Term value) {
        // table_id is bound as a number; body, page_type and url are text columns that take NULL
        // when their getter returns null.
        stmt.bindLong(1, value.getTable_id());
        if (value.getBody() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBody());
        }
        if (value.getPage_type() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPage_type());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
      }
    };
    // Adapter for Appearance: nineteen columns, mostly colour strings plus two nullable Double
    // sizes. fetchAppearance reads only the row with id 1.
    this.__insertionAdapterOfAppearance = new EntityInsertionAdapter<Appearance>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Appearance` (`id`,`mobileButtonColor`,`mobileButtonTextColor`,`mobileHeaderColor`,`mobileHeaderTextColor`,`mobileHeaderTextSize`,`mobileListColor1`,`mobileListColor2`,`mobileListColor3`,`mobileListColor4`,`mobileSideMenuBackground`,`mobileSideMenuFontColor`,`mobileSideMenuFontSize`,`mobileSideMenuIconColor`,`mobileTabColor`,`mobileTabTextColor`,`mobileTextColorPrimary`,`mobileTextColorSecondary`,`name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Appearance value) {
        // Each colour value is copied as the string it is, with no parsing, so the stored text is
        // exactly what the getter returned.
        stmt.bindLong(1, value.getId());
        if (value.getMobileButtonColor() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMobileButtonColor());
        }
        if (value.getMobileButtonTextColor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMobileButtonTextColor());
        }
        if (value.getMobileHeaderColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMobileHeaderColor());
        }
        if (value.getMobileHeaderTextColor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMobileHeaderTextColor());
        }
        // Text sizes are nullable Doubles bound with bindDouble, so a fractional size such as 14.5
        // is kept as it is, and null becomes NULL rather than 0.0.
        if (value.getMobileHeaderTextSize() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getMobileHeaderTextSize());
        }
        if (value.getMobileListColor1() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMobileListColor1());
        }
        if (value.getMobileListColor2() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMobileListColor2());
        }
        if (value.getMobileListColor3() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMobileListColor3());
        }
        if (value.getMobileListColor4() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMobileListColor4());
        }
        if (value.getMobileSideMenuBackground() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMobileSideMenuBackground());
        }
        if (value.getMobileSideMenuFontColor() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMobileSideMenuFontColor());
        }
        if (value.getMobileSideMenuFontSize() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getMobileSideMenuFontSize());
        }
        if (value.getMobileSideMenuIconColor() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMobileSideMenuIconColor());
        }
        if (value.getMobileTabColor() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMobileTabColor());
        }
        if (value.getMobileTabTextColor() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMobileTabTextColor());
        }
        if (value.getMobileTextColorPrimary() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMobileTextColorPrimary());
        }
        if (value.getMobileTextColorSecondary() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMobileTextColorSecondary());
        }
        if (value.getName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getName());
        }
      }
    };
    // Adapter for Employee. Columns 1 to 18 come from Employee itself, and columns 19 to 21 come
    // from its embedded MobileLanguage.
    this.__insertionAdapterOfEmployee = new EntityInsertionAdapter<Employee>(__db) {
      @Override
      public String createQuery() {
        // lang_id, lang and is_rtl at the end are the flattened language object; their names match
        // those in the MobileLanguage table, but here they are columns of the employee row.
        return "INSERT OR REPLACE INTO `Employee` (`id`,`first_name`,`middle_name`,`family_name`,`employee_id`,`birth_date`,`avatar_mobile`,`job_job`,`contact_work_mobile`,`hr_national_id`,`hr_id`,`mobile_lang_ver`,`job_branch`,`permissionsIds`,`hrData`,`directManagerData`,`is_sick`,`account_id`,`lang_id`,`lang`,`is_rtl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Employee value) {
        stmt.bindLong(1, value.getId());
        if (value.getFirst_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirst_name());
        }
        if (value.getMiddle_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMiddle_name());
        }
        if (value.getFamily_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFamily_name());
        }
        if (value.getEmployee_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmployee_id());
        }
        if (value.getBirth_date() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBirth_date());
        }
        if (value.getAvatar_mobile() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAvatar_mobile());
        }
        final String _tmp;
        // job_job is stored as the String that __pairNameIdConverter.fromJson returns for the
        // object; if that result is null, the column gets NULL. fetchEmployee turns the text back
        // with fromString.
        _tmp = __pairNameIdConverter.fromJson(value.getJob_job());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        if (value.getContact_work_mobile() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getContact_work_mobile());
        }
        if (value.getHr_national_id() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHr_national_id());
        }
        if (value.getHr_id() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getHr_id());
        }
        // mobile_lang_ver is a number bound without a null branch.
        stmt.bindLong(12, value.getMobile_lang_ver());
        final String _tmp_1;
        // job_branch uses the same converter as job_job, so both columns hold text in one shared
        // format.
        _tmp_1 = __pairNameIdConverter.fromJson(value.getJob_branch());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_1);
        }
        final String _tmp_2;
        // Permissions, HR data and direct-manager data each go through their own converter. A null
        // result from any of them is bound as NULL, never as a string.
        _tmp_2 = __permissionsConverter.fromPremissions(value.getPermissionsIds());
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __hrDataConverter.fromJson(value.getHrData());
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __directManagerDataConverter.fromJson(value.getDirectManagerData());
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_4);
        }
        // is_sick uses the nullable-Boolean mapping: null becomes NULL, true becomes 1 and false
        // becomes 0.
        final Integer _tmp_5;
        if (value.getIs_sick() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getIs_sick() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_5);
        }
        // account_id is bound as a plain number with no null branch.
        stmt.bindLong(18, value.getAccount_id());
        // The embedded language is read once into a local. When it is present it fills all three
        // columns, and is_rtl is always 0 or 1 because that field is a primitive boolean.
        final MobileLanguage _tmpMobile_language = value.getMobile_language();
        if (_tmpMobile_language != null) {
          stmt.bindLong(19, _tmpMobile_language.getId());
          if (_tmpMobile_language.getLang_name() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpMobile_language.getLang_name());
          }
          final int _tmp_6;
          _tmp_6 = _tmpMobile_language.isIs_rtl() ? 1 : 0;
          stmt.bindLong(21, _tmp_6);
        } else {
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
      }
    };
    // Adapter for User, keyed by table_id; fetchUser reads only table_id = 1.
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `User` (`table_id`,`id`,`authentication_token`,`email`,`isAdmin`,`login_first_time`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // table_id and id are separate numbers: table_id picks the local row, while id is just
        // another stored value.
        stmt.bindLong(1, value.getTable_id());
        stmt.bindLong(2, value.getId());
        // The authentication token and email are plain text columns and store NULL when the getter
        // returns null.
        if (value.getAuthentication_token() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAuthentication_token());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        // isAdmin and login_first_time are primitive booleans, so they are always stored as 1 or
        // 0.
        final int _tmp;
        _tmp = value.isAdmin() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isLogin_first_time() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
      }
    };
    // Adapter for the standalone MobileLanguage table, used by insert(ArrayList<MobileLanguage>).
    // It maps getId to lang_id and getLang_name to lang.
    this.__insertionAdapterOfMobileLanguage = new EntityInsertionAdapter<MobileLanguage>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MobileLanguage` (`lang_id`,`lang`,`is_rtl`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MobileLanguage value) {
        // is_rtl is a primitive boolean and is always stored as 1 or 0.
        stmt.bindLong(1, value.getId());
        if (value.getLang_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLang_name());
        }
        final int _tmp;
        _tmp = value.isIs_rtl() ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
    // Deletes every category row; the query has no WHERE clause, and SQLite ignores the double
    // space.
    this.__preparedStmtOfDropMobileCategories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete  from MobileCategories";
        return _query;
      }
    };
    this.__preparedStmtOfDropEmployees = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names are not case-sensitive, so "employee" refers to the same table that
        // the Employee adapter writes to.
        final String _query = "Delete  from employee";
        return _query;
      }
    };
    // Empties the standalone language table only. Languages embedded in employee rows are not
    // touched.
    this.__preparedStmtOfDropLanguages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete  from MobileLanguage";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list in one transaction. If any row's insert throws,
   * setTransactionSuccessful is skipped and endTransaction rolls back every row already written
   * from this list. An empty list runs no statements and commits an empty transaction, and rows
   * already in the table stay unless a new row shares their key.
   */
  @Override
  public void insertMobileCategories(final ArrayList<MobileCategories> mobileCategories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert binds and runs the cached statement once per element, in list order, so a later
      // element with the same key as an earlier one replaces it.
      __insertionAdapterOfMobileCategories.insert(mobileCategories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes one Company and returns, boxed as a Long, the rowid SQLite reports for the new or
   * replacing row. Only a company with id 1 is visible to fetchComapy afterwards.
   */
  @Override
  public Long insert(final Company company) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The id is captured before the commit. Returning from inside try still runs finally, so the
      // transaction always ends, whether the insert succeeded or threw.
      final Long _result = __insertionAdapterOfCompany.insertAndReturnId(company);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes one Term in its own transaction and returns the rowid SQLite reports. Whether fetchTerm
   * can see it later depends on its table_id being 1.
   */
  @Override
  public Long insert(final Term term) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfTerm.insertAndReturnId(term);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes one Appearance and returns its rowid. A second appearance with id 1 replaces the first,
   * because of OR REPLACE.
   */
  @Override
  public Long insert(final Appearance appearance) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfAppearance.insertAndReturnId(appearance);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes one Employee row, including the converted fields and the embedded language, and returns
   * its rowid. Other employee rows stay unless their keys clash, so calling dropEmployees first
   * leaves this as the only row for fetchEmployee to return.
   */
  @Override
  public Long insert(final Employee employee) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfEmployee.insertAndReturnId(employee);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes one User row and returns its rowid. A user with table_id 1 replaces any earlier one
   * with that key.
   */
  @Override
  public Long insert(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfUser.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts all languages in one transaction and returns one rowid per input element, in input
   * order; for example, three languages give a three-element list. If any insert throws, the whole
   * batch rolls back and no list is returned.
   */
  @Override
  public List<Long> insert(final ArrayList<MobileLanguage> languages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnIdsList runs the statement once per element and collects each result in
      // order.
      final List<Long> _result = __insertionAdapterOfMobileLanguage.insertAndReturnIdsList(languages);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every category row inside a transaction. The shared statement is taken before the
   * transaction begins and released only after endTransaction, inside finally, so it is handed
   * back for reuse even when the delete throws.
   */
  @Override
  public void dropMobileCategories() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached compiled statement when no other caller holds it, and otherwise
    // builds a new one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDropMobileCategories.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release must follow every acquire; otherwise the cached statement stays marked as in use
      // and later calls have to compile a fresh one.
      __preparedStmtOfDropMobileCategories.release(_stmt);
    }
  }

  /**
   * Empties the employee table in its own transaction, using the same acquire, delete and release
   * sequence as dropMobileCategories.
   */
  @Override
  public void dropEmployees() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDropEmployees.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDropEmployees.release(_stmt);
    }
  }

  /**
   * Empties the standalone language table; language columns inside employee rows are not affected.
   */
  @Override
  public void dropLanguages() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDropLanguages.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDropLanguages.release(_stmt);
    }
  }

  /**
   * Returns every category row as a list. An empty table gives an empty list, never null.
   */
  @Override
  public List<MobileCategories> fetchMobileCategories() {
    final String _sql = "Select * from MobileCategories";
    // acquire(_sql, 0) reserves no argument slots, because the query has no placeholders. release
    // in finally returns the query object to Room's shared pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passing false means the cursor is not copied into memory first, and null means no
    // cancellation signal. The cursor stays open until finally closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the order SELECT * returns them in does not matter. A
      // missing column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIconFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_file_name");
      // The list is sized from the row count so it does not have to grow while rows are added.
      final List<MobileCategories> _result = new ArrayList<MobileCategories>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MobileCategories _item;
        _item = new MobileCategories();
        // getInt turns a NULL id into 0, and getString returns null for NULL text, so the entity
        // may hold null names.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setIcon_file_name(_cursor.getString(_cursorIndexOfIconFileName));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the company row with id 1, or null when there is none. Rows with any other id are
   * never read here.
   */
  @Override
  public Company fetchComapy() {
    final String _sql = "SELECT * FROM company WHERE id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEnableFingerPrint = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_finger_print");
      final int _cursorIndexOfChangeFingerPrintText = CursorUtil.getColumnIndexOrThrow(_cursor, "change_finger_print_text");
      final int _cursorIndexOfEnableMyInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_my_information");
      final int _cursorIndexOfHomePageTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "home_page_theme");
      final int _cursorIndexOfNotificationSound = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_sound");
      final int _cursorIndexOfForgotPasswordSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "forgot_password_setting");
      final int _cursorIndexOfLocationSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "location_setting");
      final int _cursorIndexOfEmployeeListTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "employee_list_theme");
      final int _cursorIndexOfHalfDayRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "half_day_request");
      final int _cursorIndexOfQuarterDayRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "quarter_day_request");
      final int _cursorIndexOfBannerImage = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerImage");
      final int _cursorIndexOfHeaderLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "headerLogo");
      final int _cursorIndexOfFeatureOneToOnePrivateChat = CursorUtil.getColumnIndexOrThrow(_cursor, "featureOneToOnePrivateChat");
      final int _cursorIndexOfFeaturePublicChat = CursorUtil.getColumnIndexOrThrow(_cursor, "featurePublicChat");
      final int _cursorIndexOfFeatureChatGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "featureChatGroups");
      final int _cursorIndexOfFeatureAlerts = CursorUtil.getColumnIndexOrThrow(_cursor, "featureAlerts");
      final int _cursorIndexOfFeatureSalaries = CursorUtil.getColumnIndexOrThrow(_cursor, "featureSalaries");
      final int _cursorIndexOfFeatureVacations = CursorUtil.getColumnIndexOrThrow(_cursor, "featureVacations");
      final int _cursorIndexOfEnableForceChangePassword = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_force_change_password");
      final int _cursorIndexOfAccessibilityToEmployees = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibility_to_employees");
      final int _cursorIndexOfDefaultCurrencyAbbreviation = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultCurrencyAbbreviation");
      final int _cursorIndexOfDefaultCurrencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultCurrencyId");
      final int _cursorIndexOfEnableFeelSick = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_feel_sick");
      final int _cursorIndexOfEmployeeMobileFeature = CursorUtil.getColumnIndexOrThrow(_cursor, "employee_mobile_feature");
      final int _cursorIndexOfActionBoardFeature = CursorUtil.getColumnIndexOrThrow(_cursor, "action_board_feature");
      final Company _result;
      // moveToFirst returns false on an empty result, and that is why the method returns null
      // instead of throwing.
      if (_cursor.moveToFirst()) {
        _result = new Company();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setEnable_finger_print(_cursor.getString(_cursorIndexOfEnableFingerPrint));
        _result.setChange_finger_print_text(_cursor.getString(_cursorIndexOfChangeFingerPrintText));
        _result.setEnable_my_information(_cursor.getString(_cursorIndexOfEnableMyInformation));
        _result.setHome_page_theme(_cursor.getInt(_cursorIndexOfHomePageTheme));
        _result.setNotification_sound(_cursor.getString(_cursorIndexOfNotificationSound));
        _result.setForgot_password_setting(_cursor.getString(_cursorIndexOfForgotPasswordSetting));
        final int _tmp;
        // Primitive booleans are read with getInt, which gives 0 for NULL, so a NULL
        // location_setting reads as false; any non-zero value, such as 2, reads as true.
        _tmp = _cursor.getInt(_cursorIndexOfLocationSetting);
        _result.setLocation_setting(_tmp != 0);
        final Integer _tmpEmployee_list_theme;
        // isNull is checked before getInt because getInt would turn NULL into 0 and lose the
        // difference between "no theme" and theme 0.
        if (_cursor.isNull(_cursorIndexOfEmployeeListTheme)) {
          _tmpEmployee_list_theme = null;
        } else {
          _tmpEmployee_list_theme = _cursor.getInt(_cursorIndexOfEmployeeListTheme);
        }
        _result.setEmployee_list_theme(_tmpEmployee_list_theme);
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHalfDayRequest) != 0;
        _result.setHalf_day_request(_tmp_1);
        final boolean _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfQuarterDayRequest) != 0;
        _result.setQuarter_day_request(_tmp_2);
        _result.setBannerImage(_cursor.getString(_cursorIndexOfBannerImage));
        _result.setHeaderLogo(_cursor.getString(_cursorIndexOfHeaderLogo));
        // Nullable flags reverse the write mapping in two steps: NULL gives a null Integer and
        // then a null Boolean; otherwise the int is compared with 0, so a stored 1 gives true and
        // a stored 0 gives false. The same steps repeat for each flag below.
        final Boolean _tmpFeatureOneToOnePrivateChat;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfFeatureOneToOnePrivateChat)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfFeatureOneToOnePrivateChat);
        }
        if (_tmp_3 == null) {
          _tmpFeatureOneToOnePrivateChat = null;
        } else {
          _tmpFeatureOneToOnePrivateChat = _tmp_3 != 0;
        }
        _result.setFeatureOneToOnePrivateChat(_tmpFeatureOneToOnePrivateChat);
        final Boolean _tmpFeaturePublicChat;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfFeaturePublicChat)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfFeaturePublicChat);
        }
        if (_tmp_4 == null) {
          _tmpFeaturePublicChat = null;
        } else {
          _tmpFeaturePublicChat = _tmp_4 != 0;
        }
        _result.setFeaturePublicChat(_tmpFeaturePublicChat);
        final Boolean _tmpFeatureChatGroups;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfFeatureChatGroups)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfFeatureChatGroups);
        }
        if (_tmp_5 == null) {
          _tmpFeatureChatGroups = null;
        } else {
          _tmpFeatureChatGroups = _tmp_5 != 0;
        }
        _result.setFeatureChatGroups(_tmpFeatureChatGroups);
        final Boolean _tmpFeatureAlerts;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfFeatureAlerts)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfFeatureAlerts);
        }
        if (_tmp_6 == null) {
          _tmpFeatureAlerts = null;
        } else {
          _tmpFeatureAlerts = _tmp_6 != 0;
        }
        _result.setFeatureAlerts(_tmpFeatureAlerts);
        final Boolean _tmpFeatureSalaries;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfFeatureSalaries)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfFeatureSalaries);
        }
        if (_tmp_7 == null) {
          _tmpFeatureSalaries = null;
        } else {
          _tmpFeatureSalaries = _tmp_7 != 0;
        }
        _result.setFeatureSalaries(_tmpFeatureSalaries);
        final Boolean _tmpFeatureVacations;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfFeatureVacations)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfFeatureVacations);
        }
        if (_tmp_8 == null) {
          _tmpFeatureVacations = null;
        } else {
          _tmpFeatureVacations = _tmp_8 != 0;
        }
        _result.setFeatureVacations(_tmpFeatureVacations);
        final Boolean _tmpEnable_force_change_password;
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfEnableForceChangePassword)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfEnableForceChangePassword);
        }
        if (_tmp_9 == null) {
          _tmpEnable_force_change_password = null;
        } else {
          _tmpEnable_force_change_password = _tmp_9 != 0;
        }
        _result.setEnable_force_change_password(_tmpEnable_force_change_password);
        final Boolean _tmpAccessibility_to_employees;
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfAccessibilityToEmployees)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfAccessibilityToEmployees);
        }
        if (_tmp_10 == null) {
          _tmpAccessibility_to_employees = null;
        } else {
          _tmpAccessibility_to_employees = _tmp_10 != 0;
        }
        _result.setAccessibility_to_employees(_tmpAccessibility_to_employees);
        _result.setDefaultCurrencyAbbreviation(_cursor.getString(_cursorIndexOfDefaultCurrencyAbbreviation));
        // defaultCurrencyId is read with getInt, so a NULL value becomes 0.
        _result.setDefaultCurrencyId(_cursor.getInt(_cursorIndexOfDefaultCurrencyId));
        final Boolean _tmpEnable_feel_sick;
        final Integer _tmp_11;
        if (_cursor.isNull(_cursorIndexOfEnableFeelSick)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfEnableFeelSick);
        }
        if (_tmp_11 == null) {
          _tmpEnable_feel_sick = null;
        } else {
          _tmpEnable_feel_sick = _tmp_11 != 0;
        }
        _result.setEnable_feel_sick(_tmpEnable_feel_sick);
        final Boolean _tmpEmployee_mobile_feature;
        final Integer _tmp_12;
        if (_cursor.isNull(_cursorIndexOfEmployeeMobileFeature)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getInt(_cursorIndexOfEmployeeMobileFeature);
        }
        if (_tmp_12 == null) {
          _tmpEmployee_mobile_feature = null;
        } else {
          _tmpEmployee_mobile_feature = _tmp_12 != 0;
        }
        _result.setEmployee_mobile_feature(_tmpEmployee_mobile_feature);
        final Boolean _tmpAction_board_feature;
        final Integer _tmp_13;
        if (_cursor.isNull(_cursorIndexOfActionBoardFeature)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getInt(_cursorIndexOfActionBoardFeature);
        }
        if (_tmp_13 == null) {
          _tmpAction_board_feature = null;
        } else {
          _tmpAction_board_feature = _tmp_13 != 0;
        }
        _result.setAction_board_feature(_tmpAction_board_feature);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the Term with table_id 1, or null when no such row exists; NULL text columns come back
   * as null strings.
   */
  @Override
  public Term fetchTerm() {
    final String _sql = "SELECT * FROM Term Where table_id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "table_id");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "page_type");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final Term _result;
      if (_cursor.moveToFirst()) {
        _result = new Term();
        _result.setTable_id(_cursor.getInt(_cursorIndexOfTableId));
        _result.setBody(_cursor.getString(_cursorIndexOfBody));
        _result.setPage_type(_cursor.getString(_cursorIndexOfPageType));
        _result.setUrl(_cursor.getString(_cursorIndexOfUrl));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the Appearance with id 1, or null. Colour strings are read back exactly as they were
   * stored, with NULL becoming null.
   */
  @Override
  public Appearance fetchAppearance() {
    final String _sql = "SELECT * from Appearance where id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMobileButtonColor = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileButtonColor");
      final int _cursorIndexOfMobileButtonTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileButtonTextColor");
      final int _cursorIndexOfMobileHeaderColor = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileHeaderColor");
      final int _cursorIndexOfMobileHeaderTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileHeaderTextColor");
      final int _cursorIndexOfMobileHeaderTextSize = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileHeaderTextSize");
      final int _cursorIndexOfMobileListColor1 = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileListColor1");
      final int _cursorIndexOfMobileListColor2 = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileListColor2");
      final int _cursorIndexOfMobileListColor3 = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileListColor3");
      final int _cursorIndexOfMobileListColor4 = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileListColor4");
      final int _cursorIndexOfMobileSideMenuBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileSideMenuBackground");
      final int _cursorIndexOfMobileSideMenuFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileSideMenuFontColor");
      final int _cursorIndexOfMobileSideMenuFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileSideMenuFontSize");
      final int _cursorIndexOfMobileSideMenuIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileSideMenuIconColor");
      final int _cursorIndexOfMobileTabColor = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileTabColor");
      final int _cursorIndexOfMobileTabTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileTabTextColor");
      final int _cursorIndexOfMobileTextColorPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileTextColorPrimary");
      final int _cursorIndexOfMobileTextColorSecondary = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileTextColorSecondary");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final Appearance _result;
      if (_cursor.moveToFirst()) {
        _result = new Appearance();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setMobileButtonColor(_cursor.getString(_cursorIndexOfMobileButtonColor));
        _result.setMobileButtonTextColor(_cursor.getString(_cursorIndexOfMobileButtonTextColor));
        _result.setMobileHeaderColor(_cursor.getString(_cursorIndexOfMobileHeaderColor));
        _result.setMobileHeaderTextColor(_cursor.getString(_cursorIndexOfMobileHeaderTextColor));
        // isNull is checked before getDouble because getDouble of NULL gives 0.0, which would look
        // like a real size.
        final Double _tmpMobileHeaderTextSize;
        if (_cursor.isNull(_cursorIndexOfMobileHeaderTextSize)) {
          _tmpMobileHeaderTextSize = null;
        } else {
          _tmpMobileHeaderTextSize = _cursor.getDouble(_cursorIndexOfMobileHeaderTextSize);
        }
        _result.setMobileHeaderTextSize(_tmpMobileHeaderTextSize);
        _result.setMobileListColor1(_cursor.getString(_cursorIndexOfMobileListColor1));
        _result.setMobileListColor2(_cursor.getString(_cursorIndexOfMobileListColor2));
        _result.setMobileListColor3(_cursor.getString(_cursorIndexOfMobileListColor3));
        _result.setMobileListColor4(_cursor.getString(_cursorIndexOfMobileListColor4));
        _result.setMobileSideMenuBackground(_cursor.getString(_cursorIndexOfMobileSideMenuBackground));
        _result.setMobileSideMenuFontColor(_cursor.getString(_cursorIndexOfMobileSideMenuFontColor));
        final Double _tmpMobileSideMenuFontSize;
        if (_cursor.isNull(_cursorIndexOfMobileSideMenuFontSize)) {
          _tmpMobileSideMenuFontSize = null;
        } else {
          _tmpMobileSideMenuFontSize = _cursor.getDouble(_cursorIndexOfMobileSideMenuFontSize);
        }
        _result.setMobileSideMenuFontSize(_tmpMobileSideMenuFontSize);
        _result.setMobileSideMenuIconColor(_cursor.getString(_cursorIndexOfMobileSideMenuIconColor));
        _result.setMobileTabColor(_cursor.getString(_cursorIndexOfMobileTabColor));
        _result.setMobileTabTextColor(_cursor.getString(_cursorIndexOfMobileTabTextColor));
        _result.setMobileTextColorPrimary(_cursor.getString(_cursorIndexOfMobileTextColorPrimary));
        _result.setMobileTextColorSecondary(_cursor.getString(_cursorIndexOfMobileTextColorSecondary));
        _result.setName(_cursor.getString(_cursorIndexOfName));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first employee row, or null for an empty table. With no ORDER BY, SQL does not fix
   * which row comes first when the table holds several.
   */
  @Override
  public Employee fetchEmployee() {
    final String _sql = "Select * from employee limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middle_name");
      final int _cursorIndexOfFamilyName = CursorUtil.getColumnIndexOrThrow(_cursor, "family_name");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employee_id");
      final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birth_date");
      final int _cursorIndexOfAvatarMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_mobile");
      final int _cursorIndexOfJobJob = CursorUtil.getColumnIndexOrThrow(_cursor, "job_job");
      final int _cursorIndexOfContactWorkMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_work_mobile");
      final int _cursorIndexOfHrNationalId = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_national_id");
      final int _cursorIndexOfHrId = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_id");
      final int _cursorIndexOfMobileLangVer = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_lang_ver");
      final int _cursorIndexOfJobBranch = CursorUtil.getColumnIndexOrThrow(_cursor, "job_branch");
      final int _cursorIndexOfPermissionsIds = CursorUtil.getColumnIndexOrThrow(_cursor, "permissionsIds");
      final int _cursorIndexOfHrData = CursorUtil.getColumnIndexOrThrow(_cursor, "hrData");
      final int _cursorIndexOfDirectManagerData = CursorUtil.getColumnIndexOrThrow(_cursor, "directManagerData");
      final int _cursorIndexOfIsSick = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sick");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      // These three are the embedded language columns. The _1 suffix keeps this lang_id index
      // apart from the employee's own id index.
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_id");
      final int _cursorIndexOfLangName = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
      final int _cursorIndexOfIsRtl = CursorUtil.getColumnIndexOrThrow(_cursor, "is_rtl");
      final Employee _result;
      if (_cursor.moveToFirst()) {
        final MobileLanguage _tmpMobile_language;
        // A language object is built unless all three columns are NULL, which matches the all-NULL
        // write the insert adapter uses for a missing language. For example, lang_id 3 with lang
        // and is_rtl both NULL still gives a language with id 3, a null name and is_rtl false.
        if ( (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfLangName) && _cursor.isNull(_cursorIndexOfIsRtl)) ) {
          _tmpMobile_language = null;
        } else {
          _tmpMobile_language = new MobileLanguage();
          _tmpMobile_language.setId(_cursor.getInt(_cursorIndexOfId_1));
          _tmpMobile_language.setLang_name(_cursor.getString(_cursorIndexOfLangName));
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsRtl);
          _tmpMobile_language.setIs_rtl(_tmp != 0);
        }
        _result = new Employee();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setFirst_name(_cursor.getString(_cursorIndexOfFirstName));
        _result.setMiddle_name(_cursor.getString(_cursorIndexOfMiddleName));
        _result.setFamily_name(_cursor.getString(_cursorIndexOfFamilyName));
        _result.setEmployee_id(_cursor.getString(_cursorIndexOfEmployeeId));
        _result.setBirth_date(_cursor.getString(_cursorIndexOfBirthDate));
        _result.setAvatar_mobile(_cursor.getString(_cursorIndexOfAvatarMobile));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfJobJob);
        // fromString on the same converter used at insert turns the stored text back into the job
        // object. job_branch, permissionsIds, hrData and directManagerData follow the same
        // pattern, each with its own converter.
        _result.setJob_job(__pairNameIdConverter.fromString(_tmp_1));
        _result.setContact_work_mobile(_cursor.getString(_cursorIndexOfContactWorkMobile));
        _result.setHr_national_id(_cursor.getString(_cursorIndexOfHrNationalId));
        _result.setHr_id(_cursor.getString(_cursorIndexOfHrId));
        _result.setMobile_lang_ver(_cursor.getInt(_cursorIndexOfMobileLangVer));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfJobBranch);
        _result.setJob_branch(__pairNameIdConverter.fromString(_tmp_2));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfPermissionsIds);
        _result.setPermissionsIds(__permissionsConverter.fromString(_tmp_3));
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfHrData);
        _result.setHrData(__hrDataConverter.fromString(_tmp_4));
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfDirectManagerData);
        _result.setDirectManagerData(__directManagerDataConverter.fromString(_tmp_5));
        final Boolean _tmpIs_sick;
        final Integer _tmp_6;
        // is_sick keeps three states: NULL gives null, 0 gives false, and any non-zero value gives
        // true.
        if (_cursor.isNull(_cursorIndexOfIsSick)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsSick);
        }
        if (_tmp_6 == null) {
          _tmpIs_sick = null;
        } else {
          _tmpIs_sick = _tmp_6 != 0;
        }
        _result.setIs_sick(_tmpIs_sick);
        _result.setAccount_id(_cursor.getInt(_cursorIndexOfAccountId));
        // The language was built before the Employee object, since it depends only on the cursor,
        // and it is attached last.
        _result.setMobile_language(_tmpMobile_language);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the User with table_id 1, or null when no such row exists.
   */
  @Override
  public User fetchUser() {
    final String _sql = "Select* from User where table_id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "table_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAuthenticationToken = CursorUtil.getColumnIndexOrThrow(_cursor, "authentication_token");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
      final int _cursorIndexOfLoginFirstTime = CursorUtil.getColumnIndexOrThrow(_cursor, "login_first_time");
      final User _result;
      if (_cursor.moveToFirst()) {
        _result = new User();
        _result.setTable_id(_cursor.getInt(_cursorIndexOfTableId));
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setAuthentication_token(_cursor.getString(_cursorIndexOfAuthenticationToken));
        _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
        final boolean _tmpIsAdmin;
        // Both flags are read with getInt compared against 0, so a NULL flag reads as false and
        // any non-zero value reads as true.
        _tmpIsAdmin = _cursor.getInt(_cursorIndexOfIsAdmin) != 0;
        _result.setAdmin(_tmpIsAdmin);
        final boolean _tmpLogin_first_time;
        _tmpLogin_first_time = _cursor.getInt(_cursorIndexOfLoginFirstTime) != 0;
        _result.setLogin_first_time(_tmpLogin_first_time);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row of the standalone language table, or an empty list when the table is empty.
   */
  @Override
  public List<MobileLanguage> fetchLanguages() {
    final String _sql = "Select * from MobileLanguage";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The entity's id and name fields map to the columns lang_id and lang, so the cursor column
      // names differ from the setter names.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_id");
      final int _cursorIndexOfLangName = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
      final int _cursorIndexOfIsRtl = CursorUtil.getColumnIndexOrThrow(_cursor, "is_rtl");
      final List<MobileLanguage> _result = new ArrayList<MobileLanguage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MobileLanguage _item;
        _item = new MobileLanguage();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setLang_name(_cursor.getString(_cursorIndexOfLangName));
        final boolean _tmpIs_rtl;
        _tmpIs_rtl = _cursor.getInt(_cursorIndexOfIsRtl) != 0;
        _item.setIs_rtl(_tmpIs_rtl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
