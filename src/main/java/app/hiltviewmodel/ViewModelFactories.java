/*
 * Builds the ViewModelProvider.Factory that activities and fragments use by default. Each create
 * method pulls the shared ViewModelFactoryProvider out of the host's component through an
 * entry-point interface. It then wraps the host's own default factory in a HiltViewModelFactory,
 * passing intent extras or fragment arguments as default arguments for SavedStateHandle. Separate
 * entry-point interfaces exist for the activity and the fragment case.
 */
package app.hiltviewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import app.di2.EntryUtils;

import java.util.Objects;
import java.util.Set;

/**
 * Utility class for Hilt ViewModel factories.
 */
public final class ViewModelFactories {

    /**
     * Creates a special ViewModelProvider.Factory for the given activity
     * that includes the implementation for Hilt ViewModels in addition to
     * the default factory configuration.
     */
    public static ViewModelProvider.Factory createForActivity(
            ComponentActivity activity,
            ViewModelProvider.Factory delegateFactory) {
        ActivityFactoryEntryPoint entryPoint =
                EntryUtils.castComponent(activity, ActivityFactoryEntryPoint.class);
        // requireNonNull turns a missing binding into a NullPointerException here rather than
        // later inside the factory.
        ViewModelFactoryProvider provider = entryPoint.getFactoryProvider();
        Objects.requireNonNull(provider);
        // An activity without an intent gets null default arguments rather than failing.
        return provider.create(activity, activity.getIntent() != null ? activity.getIntent().getExtras() : null, delegateFactory);
    }

    /**
     * Creates a special ViewModelProvider.Factory for the given fragment
     * that includes the implementation for Hilt ViewModels in addition to
     * the default factory configuration.
     */
    public static ViewModelProvider.Factory createForFragment(
            Fragment fragment,
            ViewModelProvider.Factory delegateFactory) {
        FragmentFactoryEntryPoint entryPoint =
                EntryUtils.castComponent(fragment, FragmentFactoryEntryPoint.class);
        ViewModelFactoryProvider provider = entryPoint.getFactoryProvider();
        Objects.requireNonNull(provider);
        // Fragment arguments are null when none were set; that null is passed on as the default
        // arguments.
        return provider.create(fragment, fragment.getArguments(), delegateFactory);
    }

    public interface ActivityFactoryEntryPoint {
        ViewModelFactoryProvider getFactoryProvider();
    }

    public interface FragmentFactoryEntryPoint {
        ViewModelFactoryProvider getFactoryProvider();
    }

    /**
     * Holds the application, the key set and the component builder; every create call returns a
     * new HiltViewModelFactory that shares these three objects.
     */
    public static final class ViewModelFactoryProvider {
        public final Set<String> hiltViewModelKeys;

        public final Application application;

        public final ViewModelComponentBuilder componentBuilder;

        public ViewModelFactoryProvider(
                Application application,
                Set<String> hiltViewModelKeys,
                ViewModelComponentBuilder componentBuilder) {
            this.application = application;
            this.hiltViewModelKeys = hiltViewModelKeys;
            this.componentBuilder = componentBuilder;
        }

        public final ViewModelProvider.Factory create(
                SavedStateRegistryOwner owner,
                Bundle defaultArgs,
                ViewModelProvider.Factory delegateFactory) {
            ViewModelProvider.Factory factory = delegateFactory;
            // With no delegate, unlisted ViewModels are made by a SavedStateViewModelFactory over
            // the same owner and arguments, so they can still take a SavedStateHandle in their
            // constructor.
            if (delegateFactory == null) {
                factory = new SavedStateViewModelFactory(application, owner, defaultArgs);
            }

            return new HiltViewModelFactory(owner, defaultArgs, hiltViewModelKeys, factory, componentBuilder);
        }
    }
}
