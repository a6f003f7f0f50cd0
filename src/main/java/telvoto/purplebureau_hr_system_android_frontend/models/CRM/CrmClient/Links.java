package telvoto.purplebureau_hr_system_android_frontend.models.CRM.CrmClient;

/**
 * "links" (page URLs) of the paged CRM client and opportunity lists. No screen follows them, so it
 * binds no keys.
 */
public class Links {
}
