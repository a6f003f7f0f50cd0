/*
 * Sets the chats fragment's employeeObjectId field from a Provider of Integer when the fragment's
 * members are injected.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserChatsListFragment_MembersInjector implements MembersInjector<UserChatsListFragment> {
  private final Provider<Integer> employeeObjectIdProvider;

  public UserChatsListFragment_MembersInjector(Provider<Integer> employeeObjectIdProvider) {
    this.employeeObjectIdProvider = employeeObjectIdProvider;
  }

  public static MembersInjector<UserChatsListFragment> create(
      Provider<Integer> employeeObjectIdProvider) {
    return new UserChatsListFragment_MembersInjector(employeeObjectIdProvider);
  }

  @Override
  public void injectMembers(UserChatsListFragment instance) {
    // The Integer from get() is unboxed into an int parameter, so a null from the provider would
    // throw a NullPointerException.
    injectEmployeeObjectId(instance, employeeObjectIdProvider.get());
  }

  public static void injectEmployeeObjectId(UserChatsListFragment instance,
      int employeeObjectId) {
    instance.employeeObjectId = employeeObjectId;
  }
}
