// Stand-in for androidx.hilt.lifecycle.ViewModelFactoryModules of androidx.hilt:hilt-lifecycle-viewmodel
// 1.0.0-alpha (no registry serves it). AppController_HiltComponents installs ActivityModule in ActivityC
// and FragmentModule in FragmentC; the hand-written DaggerAppController_HiltComponents_ApplicationC calls
// their provideFactory methods. Each gives Hilt's DefaultViewModelFactories the screen's default
// ViewModelProvider.Factory: it builds a view model through the assisted factory bound under the view
// model's class name (the *_HiltModule map entries), and any other view model the usual way.
package androidx.hilt.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;

import javax.inject.Provider;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultActivityViewModelFactory;
import dagger.hilt.android.internal.lifecycle.DefaultFragmentViewModelFactory;
import dagger.multibindings.IntoSet;
import dagger.multibindings.Multibinds;

public final class ViewModelFactoryModules {

    private ViewModelFactoryModules() {
    }

    @Module
    @InstallIn(ActivityComponent.class)
    public abstract static class ActivityModule {

        /**
         * Declares the map of assisted factories, so it exists (empty) even when no view model
         * module contributes to it.
         */
        @Multibinds
        abstract Map<String, ViewModelAssistedFactory<? extends ViewModel>> viewModelFactoriesMap();

        /**
         * Default factory of an activity; saved state and default arguments come from the activity
         * and its intent extras.
         */
        @Provides
        @IntoSet
        @DefaultActivityViewModelFactory
        @NonNull
        public static ViewModelProvider.Factory provideFactory(
                @NonNull Activity activity,
                @NonNull Application application,
                @NonNull Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
            ComponentActivity owner = (ComponentActivity) activity;
            Bundle defaultArgs = activity.getIntent() != null ? activity.getIntent().getExtras() : null;
            return new AssistedViewModelFactory(owner, defaultArgs,
                    new SavedStateViewModelFactory(application, owner, defaultArgs), viewModelFactories);
        }
    }

    @Module
    @InstallIn(FragmentComponent.class)
    public abstract static class FragmentModule {

        @Multibinds
        abstract Map<String, ViewModelAssistedFactory<? extends ViewModel>> viewModelFactoriesMap();

        /**
         * Default factory of a fragment; saved state and default arguments come from the fragment
         * and its arguments.
         */
        @Provides
        @IntoSet
        @DefaultFragmentViewModelFactory
        @NonNull
        public static ViewModelProvider.Factory provideFactory(
                @NonNull Fragment fragment,
                @NonNull Application application,
                @NonNull Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
            Bundle defaultArgs = fragment.getArguments();
            return new AssistedViewModelFactory(fragment, defaultArgs,
                    new SavedStateViewModelFactory(application, fragment, defaultArgs), viewModelFactories);
        }
    }

    /**
     * Looks the requested class up by its canonical name. A bound assisted factory builds the view
     * model with a SavedStateHandle of the screen; a class with none goes to the delegate.
     */
    private static final class AssistedViewModelFactory implements ViewModelProvider.Factory {
        private final ViewModelProvider.Factory assisted;
        private final ViewModelProvider.Factory delegate;
        private final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories;

        AssistedViewModelFactory(@NonNull SavedStateRegistryOwner owner, @Nullable Bundle defaultArgs,
                                 @NonNull ViewModelProvider.Factory delegate,
                                 @NonNull Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
            this.delegate = delegate;
            this.viewModelFactories = viewModelFactories;
            this.assisted = new AbstractSavedStateViewModelFactory(owner, defaultArgs) {
                @NonNull
                @Override
                @SuppressWarnings("unchecked")
                protected <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> modelClass,
                                                         @NonNull SavedStateHandle handle) {
                    return (T) AssistedViewModelFactory.this.viewModelFactories
                            .get(modelClass.getCanonicalName()).get().create(handle);
                }
            };
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            if (viewModelFactories.containsKey(modelClass.getCanonicalName())) {
                return assisted.create(modelClass);
            }
            return delegate.create(modelClass);
        }
    }
}
