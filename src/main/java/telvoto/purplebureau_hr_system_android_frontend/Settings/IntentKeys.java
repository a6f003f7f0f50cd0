package telvoto.purplebureau_hr_system_android_frontend.Settings;

/**
 * Keys for the extras and fragment arguments screens hand to each other. Each key has its own
 * value, so two extras put into one Intent or Bundle never overwrite each other.
 */
public class IntentKeys {
    public static final String ID = "id";
    public static final String NOTIFICATION = "notification";
    public static final String evaluation_item = "evaluation_item";
    public static final String for_me = "for_me";
    public static final String VISIT_OBJECT = "visit_object";
    public static final String CAN_EDIT = "can_edit";
    public static final String MY_INFORMATION_OBJECT = "my_information_object";
    public static final String CHECK_IN_OUT_OBJECT = "check_in_out_object";
    public static final String VACATIONS_LIST = "vacations_list";
    public static final String VACATIONS_BALANCE = "vacations_balance";
    public static final String LAST_SALARY = "last_salary";
}
