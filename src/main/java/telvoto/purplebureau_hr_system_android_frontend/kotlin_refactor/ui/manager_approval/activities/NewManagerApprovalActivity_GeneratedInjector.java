/*
 * Declares the single entry point that injects dependencies into a NewManagerApprovalActivity.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.manager_approval.activities;

public interface NewManagerApprovalActivity_GeneratedInjector {
  void injectNewManagerApprovalActivity(NewManagerApprovalActivity newManagerApprovalActivity);
}
