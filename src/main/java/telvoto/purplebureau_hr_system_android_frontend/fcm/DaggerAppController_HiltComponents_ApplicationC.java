/*
 * Wires the app's network stack for dependency injection and hands view-model factories to
 * activities and fragments. At the application level, the context and module values feed an
 * OkHttpClient (token, email, device and the shared cache). That client, with Gson and the base
 * URL, feeds Retrofit, then ServiceAPI. ServiceAPI then feeds the expenses repository and the two
 * vacation-request data sources behind the manager-approval repository. The retained level turns
 * those repositories into three view-model assisted factories, and the activity and fragment
 * levels wrap them in a ViewModelProvider.Factory. Of all the screens, only UserChatsListFragment
 * gets a field injected.
 */
package telvoto.purplebureau_hr_system_android_frontend.fcm;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.UserChatContactsListFragment;
import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.UserChatsListFragment;
import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.UserChatsListFragment_MembersInjector;
import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.UserPrivateChatsActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.UserPrivateChatsViewModel_AssistedFactory;
import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.UserPrivateChatsViewModel_AssistedFactory_Factory;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.api.ServiceAPI;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.data_source.manager_approval.VacationRequestHistoryDataSource;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.data_source.manager_approval.VacationRequestPendingDataSource;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.repositories.expenses.ExpensesDataProvider;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.repositories.manager_approval.ManagerApprovalDataProvider;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.di.ApplicationModule;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.di.ApplicationModule_ProvideBaseUrlFactory;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.di.ApplicationModule_ProvideCacheFactory;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.di.ApplicationModule_ProvideDeviceFactory;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.di.ApplicationModule_ProvideEmailFactory;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.di.ApplicationModule_ProvideEmployeeObjectIdFactory;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.di.ApplicationModule_ProvideExpensesRepositoryFactory;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.di.ApplicationModule_ProvideGSonFactory;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.di.ApplicationModule_ProvideManagerApprovalRepositoryFactory;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.di.ApplicationModule_ProvideOkHttpClientFactory;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.di.ApplicationModule_ProvideRetrofitFactory;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.di.ApplicationModule_ProvideServiceAPIFactory;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.di.ApplicationModule_ProvideTokenFactory;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.di.ApplicationModule_ProvideVacationRequestHistoryDataSourceFactory;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.di.ApplicationModule_ProvideVacationRequestPendingDataSourceFactory;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.activities.ExpensesActivity;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.activities.NewExpensesCreationActivity;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.fragments.ExpensesGroupedByCategoryFragment;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.fragments.ExpensesGroupedByDateFragment;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.fragments.ExpensesGroupedByPaymentFragment;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.view_model.ExpensesViewModel_AssistedFactory;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.view_model.ExpensesViewModel_AssistedFactory_Factory;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.informer.informer_feature.InformerNotificationActivity;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.manager_approval.activities.NewManagerApprovalActivity;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.manager_approval.fragments.ManagerApprovalHistoryFragment;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.manager_approval.fragments.ManagerApprovalPendingFragment;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.manager_approval.view_model.ManagerApprovalViewModel_AssistedFactory;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.manager_approval.view_model.ManagerApprovalViewModel_AssistedFactory_Factory;

/**
 * Implementation of the component tree declared in AppController_HiltComponents, in the form
 * dagger-compiler 2.28.3 gives it (written by hand: no annotation processor runs in this build).
 * ApplicationC holds the module instances and the application-wide providers; each nested Impl is
 * one subcomponent and reaches the bindings of its parents through the enclosing instances.
 * Only the HTTP cache is scoped; every other binding is created anew on each request.
 */
public final class DaggerAppController_HiltComponents_ApplicationC extends AppController_HiltComponents.ApplicationC {
  /**
   * Kept for getApplication, which reads the Application from this module on each call.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Kept so that fragment injection can read the employee object id straight from this module.
   */
  private final ApplicationModule applicationModule;

  private Provider<Context> provideContextProvider;

  private Provider<String> provideTokenProvider;

  private Provider<String> provideEmailProvider;

  private Provider<String> provideDeviceProvider;

  private Provider<Cache> provideCacheProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Gson> provideGSonProvider;

  private Provider<String> provideBaseUrlProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<ServiceAPI> provideServiceAPIProvider;

  private Provider<ExpensesDataProvider> provideExpensesRepositoryProvider;

  private Provider<VacationRequestPendingDataSource> provideVacationRequestPendingDataSourceProvider;

  private Provider<VacationRequestHistoryDataSource> provideVacationRequestHistoryDataSourceProvider;

  private Provider<ManagerApprovalDataProvider> provideManagerApprovalRepositoryProvider;

  private Provider<Integer> provideEmployeeObjectIdProvider;

  /**
   * Private, so instances come only from Builder.build, which makes sure the context module is
   * set.
   */
  private DaggerAppController_HiltComponents_ApplicationC(
      ApplicationContextModule applicationContextModuleParam,
      ApplicationModule applicationModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    this.applicationModule = applicationModuleParam;
    // The providers are wired once here. No object is built until something calls get on one of
    // them.
    initialize(applicationContextModuleParam, applicationModuleParam);
  }

  /**
   * To use it, set an ApplicationContextModule and optionally an ApplicationModule, then call
   * build.
   */
  public static Builder builder() {
    return new Builder();
  }

  private Application getApplication() {
    // Each call asks the module again; it is used whenever an activity or fragment view-model
    // factory is made.
    return ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationContextModule applicationContextModuleParam,
      final ApplicationModule applicationModuleParam) {
    // The context provider comes first because the device, cache and base URL providers take it.
    // Each create keeps the provider object it is passed at that moment, so a provider assigned
    // later would be missed.
    this.provideContextProvider = ApplicationContextModule_ProvideContextFactory.create(applicationContextModuleParam);
    this.provideTokenProvider = ApplicationModule_ProvideTokenFactory.create(applicationModuleParam);
    this.provideEmailProvider = ApplicationModule_ProvideEmailFactory.create(applicationModuleParam);
    this.provideDeviceProvider = ApplicationModule_ProvideDeviceFactory.create(applicationModuleParam, provideContextProvider);
    // DoubleCheck returns the same Cache from every get, so every OkHttpClient built from the
    // client provider shares that one cache.
    this.provideCacheProvider = DoubleCheck.provider(ApplicationModule_ProvideCacheFactory.create(applicationModuleParam, provideContextProvider));
    // The client's four inputs (token, email, device and cache) must all be assigned above,
    // because this factory keeps those provider references.
    this.provideOkHttpClientProvider = ApplicationModule_ProvideOkHttpClientFactory.create(applicationModuleParam, provideTokenProvider, provideEmailProvider, provideDeviceProvider, provideCacheProvider);
    this.provideGSonProvider = ApplicationModule_ProvideGSonFactory.create(applicationModuleParam);
    this.provideBaseUrlProvider = ApplicationModule_ProvideBaseUrlFactory.create(applicationModuleParam, provideContextProvider);
    // Retrofit combines Gson, the client and the base URL. These providers are unscoped, so each
    // get builds a new client and a new Retrofit and calls the token, email and device providers
    // again, with only the cache shared.
    this.provideRetrofitProvider = ApplicationModule_ProvideRetrofitFactory.create(applicationModuleParam, provideGSonProvider, provideOkHttpClientProvider, provideBaseUrlProvider);
    // ServiceAPI feeds both the expenses repository and the two vacation-request data sources
    // below.
    this.provideServiceAPIProvider = ApplicationModule_ProvideServiceAPIFactory.create(applicationModuleParam, provideRetrofitProvider);
    this.provideExpensesRepositoryProvider = ApplicationModule_ProvideExpensesRepositoryFactory.create(applicationModuleParam, provideServiceAPIProvider);
    this.provideVacationRequestPendingDataSourceProvider = ApplicationModule_ProvideVacationRequestPendingDataSourceFactory.create(applicationModuleParam, provideServiceAPIProvider);
    this.provideVacationRequestHistoryDataSourceProvider = ApplicationModule_ProvideVacationRequestHistoryDataSourceFactory.create(applicationModuleParam, provideServiceAPIProvider);
    // The manager-approval repository is built from the two data sources, not from ServiceAPI
    // directly.
    this.provideManagerApprovalRepositoryProvider = ApplicationModule_ProvideManagerApprovalRepositoryFactory.create(applicationModuleParam, provideVacationRequestPendingDataSourceProvider, provideVacationRequestHistoryDataSourceProvider);
    // Takes no other provider, so its place in this order does not matter.
    this.provideEmployeeObjectIdProvider = ApplicationModule_ProvideEmployeeObjectIdFactory.create(applicationModuleParam);
  }

  /**
   * The application has no injected members here, so this method sets nothing.
   */
  @Override
  public void injectAppController(AppController appController) {
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call returns a new builder, and each build makes a new retained component with its own
    // view-model factory providers.
    return new ActivityRetainedCBuilder();
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    // Each service component is new and holds no bindings.
    return new ServiceCBuilder();
  }

  /**
   * Collects the two modules; each setter returns the builder so the calls can be chained.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private ApplicationModule applicationModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // checkNotNull throws NullPointerException at once for a null module, before build is
      // reached.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public AppController_HiltComponents.ApplicationC build() {
      // Throws IllegalStateException if applicationContextModule was never set, because there is
      // no default for it.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (applicationModule == null) {
        // A missing ApplicationModule is replaced with a new one made by its no-argument
        // constructor.
        this.applicationModule = new ApplicationModule();
      }
      return new DaggerAppController_HiltComponents_ApplicationC(applicationContextModule, applicationModule);
    }
  }

  private final class ActivityRetainedCBuilder implements AppController_HiltComponents.ActivityRetainedC.Builder {
    @Override
    public AppController_HiltComponents.ActivityRetainedC build() {
      // The retained component takes no inputs; it only reads the providers of the enclosing
      // application component.
      return new ActivityRetainedCImpl();
    }
  }

  /**
   * The view-model factory providers of one retained component are shared by every activity and
   * fragment component built from it.
   */
  private final class ActivityRetainedCImpl extends AppController_HiltComponents.ActivityRetainedC {
    private Provider<ExpensesViewModel_AssistedFactory> expensesViewModel_AssistedFactoryProvider;

    private Provider<ManagerApprovalViewModel_AssistedFactory> managerApprovalViewModel_AssistedFactoryProvider;

    private Provider<UserPrivateChatsViewModel_AssistedFactory> userPrivateChatsViewModel_AssistedFactoryProvider;

    private ActivityRetainedCImpl() {
      // Builds the three assisted-factory providers once per retained component; later calls only
      // read them.
      initialize();
    }

    /**
     * The ViewModel map, keyed by each view model's canonical class name as the *_HiltModule
     * @StringKey entries declare it.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> getMapOfStringAndProviderOfViewModelAssistedFactoryOf() {
      // The map is rebuilt on every call and sized for three entries. Each provider is cast to a
      // raw Provider so it fits the shared value type.
      return MapBuilder.<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>>newMapBuilder(3)
          .put("telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.view_model.ExpensesViewModel", (Provider) expensesViewModel_AssistedFactoryProvider)
          .put("telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.manager_approval.view_model.ManagerApprovalViewModel", (Provider) managerApprovalViewModel_AssistedFactoryProvider)
          .put("telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.UserPrivateChatsViewModel", (Provider) userPrivateChatsViewModel_AssistedFactoryProvider)
          .build();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Each assisted factory receives an application-level provider, not a repository that has
      // already been built.
      this.expensesViewModel_AssistedFactoryProvider = ExpensesViewModel_AssistedFactory_Factory.create(DaggerAppController_HiltComponents_ApplicationC.this.provideExpensesRepositoryProvider);
      this.managerApprovalViewModel_AssistedFactoryProvider = ManagerApprovalViewModel_AssistedFactory_Factory.create(DaggerAppController_HiltComponents_ApplicationC.this.provideManagerApprovalRepositoryProvider);
      // The chat view model's factory takes the employee object id provider.
      this.userPrivateChatsViewModel_AssistedFactoryProvider = UserPrivateChatsViewModel_AssistedFactory_Factory.create(DaggerAppController_HiltComponents_ApplicationC.this.provideEmployeeObjectIdProvider);
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A new builder is made per call, and the activity passed to it is required.
      return new ActivityCBuilder();
    }

    private final class ActivityCBuilder implements AppController_HiltComponents.ActivityC.Builder {
      private Activity activity;

      @Override
      public ActivityCBuilder activity(Activity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public AppController_HiltComponents.ActivityC build() {
        // Throws IllegalStateException when no activity was set.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityCImpl(activity);
      }
    }

    private final class ActivityCImpl extends AppController_HiltComponents.ActivityC {
      private final Activity activity;

      private ActivityCImpl(Activity activityParam) {
        this.activity = activityParam;
      }

      private ViewModelProvider.Factory getProvideFactory() {
        // Built anew on each call from the activity, the Application and a freshly built
        // view-model map.
        return ViewModelFactoryModules.ActivityModule.provideFactory(activity, DaggerAppController_HiltComponents_ApplicationC.this.getApplication(), ActivityRetainedCImpl.this.getMapOfStringAndProviderOfViewModelAssistedFactoryOf());
      }

      private Set<ViewModelProvider.Factory> getSetOfViewModelProviderFactory() {
        // The getter returns a set, and here that set always holds exactly one factory.
        return Collections.<ViewModelProvider.Factory>singleton(getProvideFactory());
      }

      @Override
      public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
        return getSetOfViewModelProviderFactory();
      }

      /**
       * These five activity injectors set no fields.
       */
      @Override
      public void injectUserPrivateChatsActivity(UserPrivateChatsActivity userPrivateChatsActivity) {
      }

      @Override
      public void injectExpensesActivity(ExpensesActivity expensesActivity) {
      }

      @Override
      public void injectNewExpensesCreationActivity(
          NewExpensesCreationActivity newExpensesCreationActivity) {
      }

      @Override
      public void injectInformerNotificationActivity(
          InformerNotificationActivity informerNotificationActivity) {
      }

      @Override
      public void injectNewManagerApprovalActivity(
          NewManagerApprovalActivity newManagerApprovalActivity) {
      }

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        // Fragment and view builders are new on each call and belong to this activity component.
        return new FragmentCBuilder();
      }

      @Override
      public ViewComponentBuilder viewComponentBuilder() {
        return new ViewCBuilder();
      }

      private final class FragmentCBuilder implements AppController_HiltComponents.FragmentC.Builder {
        private Fragment fragment;

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
          return this;
        }

        @Override
        public AppController_HiltComponents.FragmentC build() {
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          // Each fragment gets its own component, which holds that fragment.
          return new FragmentCImpl(fragment);
        }
      }

      private final class FragmentCImpl extends AppController_HiltComponents.FragmentC {
        private final Fragment fragment;

        private FragmentCImpl(Fragment fragmentParam) {
          this.fragment = fragmentParam;
        }

        private ViewModelProvider.Factory getProvideFactory() {
          // Works like the activity factory but is built around the fragment, with the same
          // three-entry map.
          return ViewModelFactoryModules.FragmentModule.provideFactory(fragment, DaggerAppController_HiltComponents_ApplicationC.this.getApplication(), ActivityRetainedCImpl.this.getMapOfStringAndProviderOfViewModelAssistedFactoryOf());
        }

        private Set<ViewModelProvider.Factory> getSetOfViewModelProviderFactory() {
          return Collections.<ViewModelProvider.Factory>singleton(getProvideFactory());
        }

        @Override
        public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
          return getSetOfViewModelProviderFactory();
        }

        /**
         * Only UserChatsListFragment receives a field; the other six fragment injectors set
         * nothing.
         */
        @Override
        public void injectUserChatContactsListFragment(
            UserChatContactsListFragment userChatContactsListFragment) {
        }

        @Override
        public void injectUserChatsListFragment(UserChatsListFragment userChatsListFragment) {
          // Delegates to the helper below, which sets the employee object id.
          injectUserChatsListFragment2(userChatsListFragment);
        }

        @Override
        public void injectExpensesGroupedByCategoryFragment(
            ExpensesGroupedByCategoryFragment expensesGroupedByCategoryFragment) {
        }

        @Override
        public void injectExpensesGroupedByDateFragment(
            ExpensesGroupedByDateFragment expensesGroupedByDateFragment) {
        }

        @Override
        public void injectExpensesGroupedByPaymentFragment(
            ExpensesGroupedByPaymentFragment expensesGroupedByPaymentFragment) {
        }

        @Override
        public void injectManagerApprovalHistoryFragment(
            ManagerApprovalHistoryFragment managerApprovalHistoryFragment) {
        }

        @Override
        public void injectManagerApprovalPendingFragment(
            ManagerApprovalPendingFragment managerApprovalPendingFragment) {
        }

        private UserChatsListFragment injectUserChatsListFragment2(UserChatsListFragment instance) {
          // Calls the module's method directly instead of going through
          // provideEmployeeObjectIdProvider, so the value is fetched on every injection with no
          // caching.
          UserChatsListFragment_MembersInjector.injectEmployeeObjectId(instance, ApplicationModule_ProvideEmployeeObjectIdFactory.provideEmployeeObjectId(DaggerAppController_HiltComponents_ApplicationC.this.applicationModule));
          return instance;
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
          // Views inside this fragment get a component of their own.
          return new ViewWithFragmentCBuilder();
        }

        private final class ViewWithFragmentCBuilder implements AppController_HiltComponents.ViewWithFragmentC.Builder {
          private View view;

          @Override
          public ViewWithFragmentCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
          }

          @Override
          public AppController_HiltComponents.ViewWithFragmentC build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCImpl(view);
          }
        }

        private final class ViewWithFragmentCImpl extends AppController_HiltComponents.ViewWithFragmentC {
          /**
           * Holds no bindings; the builder checks the view for null but this component does not
           * keep it.
           */
          private ViewWithFragmentCImpl(View view) {
          }
        }
      }

      private final class ViewCBuilder implements AppController_HiltComponents.ViewC.Builder {
        private View view;

        @Override
        public ViewCBuilder view(View view) {
          this.view = Preconditions.checkNotNull(view);
          return this;
        }

        @Override
        public AppController_HiltComponents.ViewC build() {
          // Throws IllegalStateException if no view was set.
          Preconditions.checkBuilderRequirement(view, View.class);
          return new ViewCImpl(view);
        }
      }

      private final class ViewCImpl extends AppController_HiltComponents.ViewC {
        /**
         * Like the fragment-view component, it binds nothing and does not keep the view.
         */
        private ViewCImpl(View view) {
        }
      }
    }
  }

  private final class ServiceCBuilder implements AppController_HiltComponents.ServiceC.Builder {
    private Service service;

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public AppController_HiltComponents.ServiceC build() {
      // A service must be set before build, or IllegalStateException is thrown.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(service);
    }
  }

  private final class ServiceCImpl extends AppController_HiltComponents.ServiceC {
    /**
     * Binds nothing, so each service gets an empty component.
     */
    private ServiceCImpl(Service service) {
    }
  }
}
