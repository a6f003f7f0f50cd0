/*
 * Assembles the InformerNotificationsDataProvider from three inputs: a ServiceAPI, a
 * sender-history data source and a receiver-history data source. On each get() the three providers
 * are queried in that order and the results go to
 * ApplicationModule.provideInformerNotificationsRepository. A null return is turned into a
 * NullPointerException. The factory holds only the module and the providers, so the lifetime and
 * sharing of the objects it produces are decided by those providers and by whatever wraps this
 * factory.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.api.ServiceAPI;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.data_source.informer_notifications.NotificationsReceiverHistoryDataSource;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.data_source.informer_notifications.NotificationsSenderHistoryDataSource;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.repositories.informer_notification_repositories.InformerNotificationsDataProvider;

public final class ApplicationModule_ProvideInformerNotificationsRepositoryFactory implements Factory<InformerNotificationsDataProvider> {
  private final ApplicationModule module;

  private final Provider<ServiceAPI> serviceApiProvider;

  /**
   * Sender and receiver history sources are kept as separate providers, so each is resolved on its
   * own at get() time.
   */
  private final Provider<NotificationsSenderHistoryDataSource> notificationsSenderHistoryDataSourceProvider;

  private final Provider<NotificationsReceiverHistoryDataSource> notificationsReceiverHistoryDataSourceProvider;

  public ApplicationModule_ProvideInformerNotificationsRepositoryFactory(ApplicationModule module,
      Provider<ServiceAPI> serviceApiProvider,
      Provider<NotificationsSenderHistoryDataSource> notificationsSenderHistoryDataSourceProvider,
      Provider<NotificationsReceiverHistoryDataSource> notificationsReceiverHistoryDataSourceProvider) {
    this.module = module;
    this.serviceApiProvider = serviceApiProvider;
    this.notificationsSenderHistoryDataSourceProvider = notificationsSenderHistoryDataSourceProvider;
    this.notificationsReceiverHistoryDataSourceProvider = notificationsReceiverHistoryDataSourceProvider;
  }

  @Override
  public InformerNotificationsDataProvider get() {
    // Java evaluates the arguments left to right, so the ServiceAPI is resolved before the sender
    // source, and the sender source before the receiver source. An exception from an earlier
    // provider stops the later ones from being called.
    return provideInformerNotificationsRepository(module, serviceApiProvider.get(), notificationsSenderHistoryDataSourceProvider.get(), notificationsReceiverHistoryDataSourceProvider.get());
  }

  public static ApplicationModule_ProvideInformerNotificationsRepositoryFactory create(
      ApplicationModule module, Provider<ServiceAPI> serviceApiProvider,
      Provider<NotificationsSenderHistoryDataSource> notificationsSenderHistoryDataSourceProvider,
      Provider<NotificationsReceiverHistoryDataSource> notificationsReceiverHistoryDataSourceProvider) {
    return new ApplicationModule_ProvideInformerNotificationsRepositoryFactory(module, serviceApiProvider, notificationsSenderHistoryDataSourceProvider, notificationsReceiverHistoryDataSourceProvider);
  }

  /**
   * Can be used directly with dependencies that are already built, bypassing the providers; the
   * argument order must match the module method's parameter order.
   */
  public static InformerNotificationsDataProvider provideInformerNotificationsRepository(
      ApplicationModule instance, ServiceAPI serviceApi,
      NotificationsSenderHistoryDataSource notificationsSenderHistoryDataSource,
      NotificationsReceiverHistoryDataSource notificationsReceiverHistoryDataSource) {
    return Preconditions.checkNotNull(instance.provideInformerNotificationsRepository(serviceApi, notificationsSenderHistoryDataSource, notificationsReceiverHistoryDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
