package telvoto.purplebureau_hr_system_android_frontend.utils;

public class UtilString {

    /**
     * True for null, "" and text made only of spaces.
     */
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
