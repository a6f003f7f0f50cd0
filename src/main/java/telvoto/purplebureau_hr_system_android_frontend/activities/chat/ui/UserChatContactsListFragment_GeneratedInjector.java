package telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui;

/**
 * A component implementing this fills the injected members of a UserChatContactsListFragment.
 */
public interface UserChatContactsListFragment_GeneratedInjector {
  void injectUserChatContactsListFragment(UserChatContactsListFragment userChatContactsListFragment);
}
