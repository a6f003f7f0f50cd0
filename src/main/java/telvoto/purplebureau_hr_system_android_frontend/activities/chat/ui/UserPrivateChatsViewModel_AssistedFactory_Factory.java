/*
 * Supplies UserPrivateChatsViewModel_AssistedFactory instances to Dagger, built around a
 * Provider<Integer> for the employee id. get, create and newInstance each construct a new object
 * around the provider they are given.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPrivateChatsViewModel_AssistedFactory_Factory implements Factory<UserPrivateChatsViewModel_AssistedFactory> {
  private final Provider<Integer> employeeObjectIdProvider;

  public UserPrivateChatsViewModel_AssistedFactory_Factory(
      Provider<Integer> employeeObjectIdProvider) {
    this.employeeObjectIdProvider = employeeObjectIdProvider;
  }

  @Override
  public UserPrivateChatsViewModel_AssistedFactory get() {
    // Returns a new factory on every call, all sharing the same provider.
    return newInstance(employeeObjectIdProvider);
  }

  public static UserPrivateChatsViewModel_AssistedFactory_Factory create(
      Provider<Integer> employeeObjectIdProvider) {
    return new UserPrivateChatsViewModel_AssistedFactory_Factory(employeeObjectIdProvider);
  }

  public static UserPrivateChatsViewModel_AssistedFactory newInstance(
      Provider<Integer> employeeObjectIdProvider) {
    return new UserPrivateChatsViewModel_AssistedFactory(employeeObjectIdProvider);
  }
}
