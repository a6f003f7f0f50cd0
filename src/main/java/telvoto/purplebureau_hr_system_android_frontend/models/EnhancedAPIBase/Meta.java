package telvoto.purplebureau_hr_system_android_frontend.models.EnhancedAPIBase;

/**
 * "meta" of an enhanced-API list reply (EmployeeActionsResponse). No screen reads its paging, so it
 * binds no keys.
 */
public class Meta {
}
