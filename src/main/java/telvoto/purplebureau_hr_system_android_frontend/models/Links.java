package telvoto.purplebureau_hr_system_android_frontend.models;

/**
 * "links" (page URLs) of the old paged list replies of this package (opportunity stages, services,
 * salesmen...). No screen follows them, so it binds no keys.
 */
public class Links {
}
