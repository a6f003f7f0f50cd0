package telvoto.purplebureau_hr_system_android_frontend.Settings;

/**
 * A vacation type as NewSettings keeps it (serial and name). Only NewSettings names this type, as the type of its static VacationsTypes field; nothing reads or
 * writes members of it, so it has none.
 */
public class serialName {
}
