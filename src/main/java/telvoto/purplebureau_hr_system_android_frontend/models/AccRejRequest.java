package telvoto.purplebureau_hr_system_android_frontend.models;

/**
 * Type of the request adapters' unused accept/reject field; the decision itself is sent as a
 * {"vacation_transaction":{"status":…}} JsonObject built by the repositories.
 */
public class AccRejRequest {
}
