package telvoto.purplebureau_hr_system_android_frontend.fcm;

/**
 * The application component implements this to fill the injected members of AppController;
 * Hilt_AppController calls it from onCreate.
 */
public interface AppController_GeneratedInjector {
  void injectAppController(AppController appController);
}
