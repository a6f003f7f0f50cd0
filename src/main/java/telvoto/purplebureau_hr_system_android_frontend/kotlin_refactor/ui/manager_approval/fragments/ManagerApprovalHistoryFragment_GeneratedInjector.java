package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.manager_approval.fragments;

/**
 * A component implementing this fills the injected members of a ManagerApprovalHistoryFragment.
 */
public interface ManagerApprovalHistoryFragment_GeneratedInjector {
  void injectManagerApprovalHistoryFragment(ManagerApprovalHistoryFragment managerApprovalHistoryFragment);
}
