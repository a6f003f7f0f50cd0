/*
 * Builds InformerNotificationsRepository objects for Dagger from three Providers: the ServiceAPI
 * and the sender and receiver notification history data sources. get draws one value from each
 * provider, in the order ServiceAPI, sender, receiver, and forwards them to newInstance, which
 * calls the repository constructor. The factories for both data sources also take a ServiceAPI
 * provider. If the same binding feeds all three, the repository reaches the ServiceAPI both
 * directly and through its sources.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.repositories.informer_notification_repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.api.ServiceAPI;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.data_source.informer_notifications.NotificationsReceiverHistoryDataSource;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.data_source.informer_notifications.NotificationsSenderHistoryDataSource;

public final class InformerNotificationsRepository_Factory implements Factory<InformerNotificationsRepository> {
  private final Provider<ServiceAPI> serviceApiProvider;

  private final Provider<NotificationsSenderHistoryDataSource> notificationsSenderHistoryDataSourceProvider;

  private final Provider<NotificationsReceiverHistoryDataSource> notificationsReceiverHistoryDataSourceProvider;

  public InformerNotificationsRepository_Factory(Provider<ServiceAPI> serviceApiProvider,
      Provider<NotificationsSenderHistoryDataSource> notificationsSenderHistoryDataSourceProvider,
      Provider<NotificationsReceiverHistoryDataSource> notificationsReceiverHistoryDataSourceProvider) {
    this.serviceApiProvider = serviceApiProvider;
    this.notificationsSenderHistoryDataSourceProvider = notificationsSenderHistoryDataSourceProvider;
    this.notificationsReceiverHistoryDataSourceProvider = notificationsReceiverHistoryDataSourceProvider;
  }

  @Override
  public InformerNotificationsRepository get() {
    // A data source provider here may in turn run that source's factory, which reads its own
    // ServiceAPI, URL, account id, employee id and admin flag providers. Any exception raised
    // there propagates out of this get.
    return newInstance(serviceApiProvider.get(), notificationsSenderHistoryDataSourceProvider.get(), notificationsReceiverHistoryDataSourceProvider.get());
  }

  public static InformerNotificationsRepository_Factory create(
      Provider<ServiceAPI> serviceApiProvider,
      Provider<NotificationsSenderHistoryDataSource> notificationsSenderHistoryDataSourceProvider,
      Provider<NotificationsReceiverHistoryDataSource> notificationsReceiverHistoryDataSourceProvider) {
    return new InformerNotificationsRepository_Factory(serviceApiProvider, notificationsSenderHistoryDataSourceProvider, notificationsReceiverHistoryDataSourceProvider);
  }

  /**
   * Direct construction path for callers that already hold all three dependencies.
   */
  public static InformerNotificationsRepository newInstance(ServiceAPI serviceApi,
      NotificationsSenderHistoryDataSource notificationsSenderHistoryDataSource,
      NotificationsReceiverHistoryDataSource notificationsReceiverHistoryDataSource) {
    return new InformerNotificationsRepository(serviceApi, notificationsSenderHistoryDataSource, notificationsReceiverHistoryDataSource);
  }
}
