package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.manager_approval.fragments;

/**
 * A component implementing this fills the injected members of a ManagerApprovalPendingFragment.
 */
public interface ManagerApprovalPendingFragment_GeneratedInjector {
  void injectManagerApprovalPendingFragment(ManagerApprovalPendingFragment managerApprovalPendingFragment);
}
