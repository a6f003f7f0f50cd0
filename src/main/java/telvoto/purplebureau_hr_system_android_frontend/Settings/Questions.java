package telvoto.purplebureau_hr_system_android_frontend.Settings;

/**
 * A game question of NewSettings' question map. Only NewSettings names this type, as the type of its static Ques field; nothing reads or
 * writes members of it, so it has none.
 */
public class Questions {
}
