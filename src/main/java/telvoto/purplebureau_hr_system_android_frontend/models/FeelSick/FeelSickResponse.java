package telvoto.purplebureau_hr_system_android_frontend.models.FeelSick;

/**
 * Reply to the "I feel sick" switch. Only its arrival matters to the screen, so it binds no keys.
 */
public class FeelSickResponse {
}
