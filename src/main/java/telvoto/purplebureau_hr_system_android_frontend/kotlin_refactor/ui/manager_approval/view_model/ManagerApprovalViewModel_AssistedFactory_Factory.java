/*
 * Supplies ManagerApprovalViewModel_AssistedFactory objects. get() passes the provider itself to
 * newInstance rather than a resolved ManagerApprovalDataProvider, so resolution waits until the
 * assisted factory's create() builds a view model. Each get() returns a new assisted factory.
 * create() and newInstance are static wrappers around this class's constructor and the assisted
 * factory's constructor.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.manager_approval.view_model;

import dagger.internal.Factory;

import javax.inject.Provider;

import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.repositories.manager_approval.ManagerApprovalDataProvider;

public final class ManagerApprovalViewModel_AssistedFactory_Factory implements Factory<ManagerApprovalViewModel_AssistedFactory> {
  private final Provider<ManagerApprovalDataProvider> managerApprovalDataProvider;

  public ManagerApprovalViewModel_AssistedFactory_Factory(
      Provider<ManagerApprovalDataProvider> managerApprovalDataProvider) {
    this.managerApprovalDataProvider = managerApprovalDataProvider;
  }

  @Override
  public ManagerApprovalViewModel_AssistedFactory get() {
    return newInstance(managerApprovalDataProvider);
  }

  public static ManagerApprovalViewModel_AssistedFactory_Factory create(
      Provider<ManagerApprovalDataProvider> managerApprovalDataProvider) {
    return new ManagerApprovalViewModel_AssistedFactory_Factory(managerApprovalDataProvider);
  }

  public static ManagerApprovalViewModel_AssistedFactory newInstance(
      Provider<ManagerApprovalDataProvider> managerApprovalDataProvider) {
    return new ManagerApprovalViewModel_AssistedFactory(managerApprovalDataProvider);
  }
}
