/*
 * Builds the network stack from the current login and hands it to the repositories and paged data
 * sources. Values read from UserData and Settings feed an OkHttpClient whose interceptor adds
 * identity headers to every request. That client and a Gson converter go into Retrofit, which
 * creates ServiceAPI, and ServiceAPI then goes into the expenses, manager-approval and informer
 * repositories and data sources. Because each binding except the cache is unscoped, every
 * injection point that needs ServiceAPI gets its own client, Retrofit and proxy, and all of them
 * write to one shared disk cache.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.di

import android.content.Context
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ApplicationComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData
import telvoto.purplebureau_hr_system_android_frontend.fcm.AppController
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.api.ServiceAPI
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.data_source.informer_notifications.NotificationsReceiverHistoryDataSource
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.data_source.informer_notifications.NotificationsSenderHistoryDataSource
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.data_source.manager_approval.VacationRequestHistoryDataSource
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.data_source.manager_approval.VacationRequestPendingDataSource
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.repositories.ManagerApprovalRepository
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.repositories.expenses.ExpensesDataProvider
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.repositories.expenses.ExpensesRepository
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.repositories.informer_notification_repositories.InformerNotificationsDataProvider
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.repositories.informer_notification_repositories.InformerNotificationsRepository
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.repositories.manager_approval.ManagerApprovalDataProvider

/**
 * Application-wide bindings of the Kotlin screens: the REST client of the company server and the
 * repositories the view models are built with. Nothing but the HTTP cache is scoped, so the user's
 * token, email and the base URL are read again whenever a view model's repository is created, and
 * a new login is picked up by the next screen.
 */
@Module
@InstallIn(ApplicationComponent::class)
class ApplicationModule {

    /**
     * Falls back to an empty string when no user is loaded, so requests still carry the token
     * header, just with a blank value.
     */
    @Provides
    @Token
    fun provideToken(): String = UserData.getInstance().user?.authentication_token ?: ""

    /**
     * Uses the same empty-string fallback as the token when no user is loaded.
     */
    @Provides
    @Email
    fun provideEmail(): String = UserData.getInstance().user?.email ?: ""

    /**
     * The device id saved at login under "deviceId".
     */
    @Provides
    @Device
    fun provideDevice(@ApplicationContext context: Context): String =
        Settings.getFromPreference(context, "deviceId") ?: ""

    /**
     * The company server, https://{domain}.hrportal.example for the domain the user logged in to.
     */
    @Provides
    @BaseUrl
    fun provideBaseUrl(@ApplicationContext context: Context): String = Settings.getUrlHeader(context)

    /**
     * 10L * 1024 * 1024 is 10,485,760 bytes, a 10 MiB limit for responses stored in the
     * "service_api" folder of the app cache directory. The Long literal keeps the product a Long,
     * which is the type Cache takes for its size.
     */
    @Provides
    @Singleton
    fun provideCache(@ApplicationContext context: Context): Cache =
        Cache(File(context.cacheDir, "service_api"), 10L * 1024 * 1024)

    /**
     * A default Gson with no custom adapters, created anew for each Retrofit.
     */
    @Provides
    fun provideGSon(): Gson = Gson()

    /**
     * Every request carries the signed-in user's email and token and the device id.
     */
    @Provides
    fun provideOkHttpClient(
        @Token token: String,
        @Email email: String,
        @Device device: String,
        cache: Cache
    ): OkHttpClient = OkHttpClient.Builder()
        .cache(cache)
        .addInterceptor(Interceptor { chain ->
            chain.proceed(
                chain.request().newBuilder()
                    .addHeader("X-User-Email", email)
                    .addHeader("X-User-Token", token)
                    .addHeader("X-DEVICE-ID", device)
                    .build()
            )
        })
        .callTimeout(1, TimeUnit.MINUTES)
        .build()

    /**
     * An empty or malformed base URL makes Retrofit throw IllegalArgumentException here. Request
     * and response bodies are converted with the given Gson.
     */
    @Provides
    fun provideRetrofit(gSon: Gson, okHttpClient: OkHttpClient, @BaseUrl BASE_URL: String): Retrofit =
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create(gSon))
            .client(okHttpClient)
            .build()

    /**
     * Retrofit builds a proxy that turns ServiceAPI's annotated methods into calls on the given
     * client. Because the binding is unscoped, each consumer receives a separate proxy.
     */
    @Provides
    fun provideServiceAPI(retrofit: Retrofit): ServiceAPI = retrofit.create(ServiceAPI::class.java)

    /**
     * Bound to the ExpensesDataProvider interface, so consumers inject the interface rather than
     * the class.
     */
    @Provides
    fun provideExpensesRepository(serviceApi: ServiceAPI): ExpensesDataProvider =
        ExpensesRepository(serviceApi)

    /**
     * Unscoped, so each injection creates a new data source with its own ServiceAPI.
     */
    @Provides
    fun provideVacationRequestPendingDataSource(serviceApi: ServiceAPI): VacationRequestPendingDataSource =
        VacationRequestPendingDataSource(serviceApi)

    /**
     * Like the pending source, this is built fresh for each injection with its own ServiceAPI
     * chain.
     */
    @Provides
    fun provideVacationRequestHistoryDataSource(serviceApi: ServiceAPI): VacationRequestHistoryDataSource =
        VacationRequestHistoryDataSource(serviceApi)

    /**
     * Must be the Kotlin ManagerApprovalRepository: the view model casts to it for the paged lists.
     */
    @Provides
    fun provideManagerApprovalRepository(
        vacationRequestPendingDataSource: VacationRequestPendingDataSource,
        vacationRequestHistoryDataSource: VacationRequestHistoryDataSource
    ): ManagerApprovalDataProvider =
        ManagerApprovalRepository(vacationRequestPendingDataSource, vacationRequestHistoryDataSource)

    /**
     * The signed-in employee's id, injected unqualified into the chat screens.
     */
    @Provides
    fun provideEmployeeObjectId(): Int = UserData.getInstance().employee.id

    /**
     * The employee id comes from Settings as a String, while the unqualified Int binding above
     * reads it from UserData. The informer data sources take this String form.
     */
    @Provides
    @EmployeeId
    fun provideEmployeeId(): String = Settings.getEmployeeId()

    /**
     * The company id of the signed-in user, injected as the account id.
     */
    @Provides
    @AccountId
    fun provideAccountId(): Int = UserData.getInstance().company.id

    /**
     * Read from the loaded user each time an informer data source is built.
     */
    @Provides
    @IsAdmin
    fun provideIsAdmin(): Boolean = UserData.getInstance().user.isAdmin

    /**
     * Informer history lists, served by the company server.
     */
    @Provides
    @InformerSenderHistoryUrl
    fun provideInformerSenderHistoryUrl(): String =
        Settings.getUrlHeader(AppController.context) + "/api/v4/informer/notifications/sent_history.json"

    /**
     * An absolute URL formed by appending the received-history path to the same base URL header.
     * The header is read through AppController's context rather than the injected one.
     */
    @Provides
    @InformerReceiverHistoryUrl
    fun provideInformerReceiverHistoryUrl(): String =
        Settings.getUrlHeader(AppController.context) + "/api/v4/informer/notifications/received_history.json"

    /**
     * Gathers the sent-history URL, account id, employee id and admin flag when the data source is
     * created. A data source built before the user changes keeps the old values.
     */
    @Provides
    fun provideSenderHistoryDataSource(
        serviceApi: ServiceAPI,
        @InformerSenderHistoryUrl informerUrl: String,
        @AccountId accountId: Int,
        @EmployeeId employeeId: String,
        @IsAdmin isAdmin: Boolean
    ): NotificationsSenderHistoryDataSource =
        NotificationsSenderHistoryDataSource(serviceApi, informerUrl, accountId, employeeId, isAdmin)

    /**
     * Mirrors the sender binding, using the received-history URL.
     */
    @Provides
    fun provideReceiverHistoryDataSource(
        serviceApi: ServiceAPI,
        @InformerReceiverHistoryUrl informerUrl: String,
        @AccountId accountId: Int,
        @EmployeeId employeeId: String,
        @IsAdmin isAdmin: Boolean
    ): NotificationsReceiverHistoryDataSource =
        NotificationsReceiverHistoryDataSource(serviceApi, informerUrl, accountId, employeeId, isAdmin)

    /**
     * The repository and both data sources each resolve ServiceAPI separately, so three
     * independent clients serve one repository and share only the disk cache.
     */
    @Provides
    fun provideInformerNotificationsRepository(
        serviceApi: ServiceAPI,
        notificationsSenderHistoryDataSource: NotificationsSenderHistoryDataSource,
        notificationsReceiverHistoryDataSource: NotificationsReceiverHistoryDataSource
    ): InformerNotificationsDataProvider = InformerNotificationsRepository(
        serviceApi, notificationsSenderHistoryDataSource, notificationsReceiverHistoryDataSource
    )
}
