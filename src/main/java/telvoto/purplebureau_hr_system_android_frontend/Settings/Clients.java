package telvoto.purplebureau_hr_system_android_frontend.Settings;

/**
 * A client entry of NewSettings' client list. Only NewSettings names this type, as the type of its static Clients field; nothing reads or
 * writes members of it, so it has none.
 */
public class Clients {
}
