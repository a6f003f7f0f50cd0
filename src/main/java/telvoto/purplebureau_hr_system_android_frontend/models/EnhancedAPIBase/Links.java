package telvoto.purplebureau_hr_system_android_frontend.models.EnhancedAPIBase;

/**
 * "links" (page URLs) of an enhanced-API list reply (EmployeeActionsResponse). No screen follows them, so it
 * binds no keys.
 */
public class Links {
}
