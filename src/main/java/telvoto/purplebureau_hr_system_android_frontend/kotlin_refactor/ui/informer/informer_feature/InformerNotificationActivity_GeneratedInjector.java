package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.informer.informer_feature;

/**
 * A component implementing this fills the injected members of an InformerNotificationActivity.
 */
public interface InformerNotificationActivity_GeneratedInjector {
  void injectInformerNotificationActivity(InformerNotificationActivity informerNotificationActivity);
}
