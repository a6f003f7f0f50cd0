/*
 * Declares the Dagger component tree behind the application's Hilt injection. ApplicationC is the
 * singleton-scoped root. Each builder module names one subcomponent and binds its Builder to
 * Hilt's matching builder interface, and the component that installs a builder module becomes that
 * subcomponent's parent. The resulting chain is ApplicationC to ActivityRetainedC and ServiceC,
 * ActivityRetainedC to ActivityC, ActivityC to FragmentC and ViewC, and FragmentC to
 * ViewWithFragmentC. Each component extends the injector interfaces of the classes it serves,
 * which gives Dagger a members-injection method for every listed activity and fragment and for the
 * application.
 */
package telvoto.purplebureau_hr_system_android_frontend.fcm;

import androidx.hilt.lifecycle.ViewModelFactoryModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ApplicationComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.UserChatContactsListFragment_GeneratedInjector;
import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.UserChatsListFragment_GeneratedInjector;
import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.UserPrivateChatsActivity_GeneratedInjector;
import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.UserPrivateChatsViewModel_HiltModule;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.di.ApplicationModule;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.activities.ExpensesActivity_GeneratedInjector;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.activities.NewExpensesCreationActivity_GeneratedInjector;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.fragments.ExpensesGroupedByCategoryFragment_GeneratedInjector;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.fragments.ExpensesGroupedByDateFragment_GeneratedInjector;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.fragments.ExpensesGroupedByPaymentFragment_GeneratedInjector;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.view_model.ExpensesViewModel_HiltModule;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.informer.informer_feature.InformerNotificationActivity_GeneratedInjector;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.manager_approval.activities.NewManagerApprovalActivity_GeneratedInjector;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.manager_approval.fragments.ManagerApprovalHistoryFragment_GeneratedInjector;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.manager_approval.fragments.ManagerApprovalPendingFragment_GeneratedInjector;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.manager_approval.view_model.ManagerApprovalViewModel_HiltModule;

public final class AppController_HiltComponents {
  /**
   * A holder for the nested types only; it is never instantiated.
   */
  private AppController_HiltComponents() {}

  /**
   * Listing ServiceC under subcomponents lets the installing component create it, and the binding
   * exposes its Builder under the interface the service component manager asks for.
   */
  @dagger.Module(
      subcomponents = AppController_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(AppController_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Makes ActivityC a child of the component that installs this module, which is
   * ActivityRetainedC.
   */
  @dagger.Module(
      subcomponents = AppController_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(AppController_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Installed in ActivityC, so ViewC sees activity-level bindings.
   */
  @dagger.Module(
      subcomponents = AppController_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(AppController_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed in ApplicationC, which puts the activity-retained layer directly under the root.
   */
  @dagger.Module(
      subcomponents = AppController_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(
        AppController_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityC, so each fragment component inherits its activity's bindings.
   */
  @dagger.Module(
      subcomponents = AppController_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(AppController_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, so views created inside a fragment see both fragment and activity
   * bindings.
   */
  @dagger.Module(
      subcomponents = AppController_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(
        AppController_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Root modules are the two builder modules, the module that provides the application Context,
   * and ApplicationModule; what they provide is visible to every child component. Singleton-scoped
   * bindings get one instance for the life of this component.
   */
  @Component(
      modules = {
          AppController_HiltComponents.ActivityRetainedCBuilderModule.class,
          AppController_HiltComponents.ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          ApplicationModule.class
      }
  )
  @Singleton
  public abstract static class ApplicationC implements ApplicationComponent,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      GeneratedComponent,
      AppController_GeneratedInjector {
  }

  /**
   * The view-model modules for expenses, manager approval and private chats are installed here
   * rather than in ActivityC. Their bindings therefore live in the activity-retained scope, which
   * outlasts a single activity instance across configuration changes.
   */
  @Subcomponent(
      modules = {
          AppController_HiltComponents.ActivityCBuilderModule.class,
          ExpensesViewModel_HiltModule.class,
          ManagerApprovalViewModel_HiltModule.class,
          UserPrivateChatsViewModel_HiltModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      GeneratedComponent {
    // The Builder that ActivityRetainedCBuilderModule binds; the lifecycle entry point on
    // ApplicationC hands it out.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * The default view-model factory modules let activities obtain view models through Hilt. The
   * extended injector interfaces cover the five activities that receive field injection.
   */
  @Subcomponent(
      modules = {
          AppController_HiltComponents.FragmentCBuilderModule.class,
          AppController_HiltComponents.ViewCBuilderModule.class,
          DefaultViewModelFactories.ActivityModule.class,
          HiltWrapper_ActivityModule.class,
          ViewModelFactoryModules.ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent,
      UserPrivateChatsActivity_GeneratedInjector,
      ExpensesActivity_GeneratedInjector,
      NewExpensesCreationActivity_GeneratedInjector,
      InformerNotificationActivity_GeneratedInjector,
      NewManagerApprovalActivity_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Fragment counterpart of ActivityC: seven fragments receive injection here, and the view-model
   * factory modules give them Hilt-backed factories.
   */
  @Subcomponent(
      modules = {
          AppController_HiltComponents.ViewWithFragmentCBuilderModule.class,
          DefaultViewModelFactories.FragmentModule.class,
          ViewModelFactoryModules.FragmentModule.class
      }
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent,
      UserChatContactsListFragment_GeneratedInjector,
      UserChatsListFragment_GeneratedInjector,
      ExpensesGroupedByCategoryFragment_GeneratedInjector,
      ExpensesGroupedByDateFragment_GeneratedInjector,
      ExpensesGroupedByPaymentFragment_GeneratedInjector,
      ManagerApprovalHistoryFragment_GeneratedInjector,
      ManagerApprovalPendingFragment_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * ViewC and ViewWithFragmentC install no modules and list no injectors; they only provide the
   * scopes that view injection would use.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Built per service through the entry point on ApplicationC; no service injector is listed here.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
