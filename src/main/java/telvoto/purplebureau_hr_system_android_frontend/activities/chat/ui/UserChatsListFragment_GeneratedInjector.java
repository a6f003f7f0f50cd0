package telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui;

/**
 * A component implementing this fills the injected members of a UserChatsListFragment.
 */
public interface UserChatsListFragment_GeneratedInjector {
  void injectUserChatsListFragment(UserChatsListFragment userChatsListFragment);
}
