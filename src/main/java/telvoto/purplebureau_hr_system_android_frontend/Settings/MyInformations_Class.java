package telvoto.purplebureau_hr_system_android_frontend.Settings;

/**
 * The user's own details as NewSettings keeps them. Only NewSettings names this type, as the type of its static Myinformations field; nothing reads or
 * writes members of it, so it has none.
 */
public class MyInformations_Class {
}
