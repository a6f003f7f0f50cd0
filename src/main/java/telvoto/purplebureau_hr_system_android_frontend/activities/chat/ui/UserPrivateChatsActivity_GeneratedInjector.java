package telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui;

/**
 * A component implementing this fills the injected members of a UserPrivateChatsActivity.
 */
public interface UserPrivateChatsActivity_GeneratedInjector {
  void injectUserPrivateChatsActivity(UserPrivateChatsActivity userPrivateChatsActivity);
}
