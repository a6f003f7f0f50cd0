package telvoto.purplebureau_hr_system_android_frontend.models;

/**
 * Reply to creating or editing a travel. The screens only look at the HTTP status, so no keys of
 * the saved travel are bound.
 */
public class TravelClass {
}
