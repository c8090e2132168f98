/*
 * Chooses per ViewModel class how to build it: class names listed in viewModelKeys go through an
 * AbstractSavedStateViewModelFactory, and every other class goes to fallbackFactory. For listed
 * classes the library supplies a SavedStateHandle. The inner create builds a fresh ViewModel
 * component around that handle and takes the provider keyed by the class name from the component's
 * map. A listed class with no map entry fails with IllegalStateException instead of falling back.
 */
package app.hiltviewmodel;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import app.di2.AppComponent;
import app.di2.EntryUtils;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link ViewModelProvider.Factory} that creates Hilt ViewModels whose class names are in the
 * given key set and leaves all other ViewModels to the fallback factory.
 */
public final class HiltViewModelFactory implements ViewModelProvider.Factory {

  public final Set<String> viewModelKeys;

  public final ViewModelProvider.Factory fallbackFactory;

  /**
   * Created once per factory; its create(key, class, handle) runs only for classes that pass the
   * key-set check in create.
   */
  public final AbstractSavedStateViewModelFactory savedStateFactory;

  public HiltViewModelFactory(
      SavedStateRegistryOwner owner,
      Bundle defaultArgs,
      Set<String> viewModelKeys,
      ViewModelProvider.Factory fallbackFactory,
      ViewModelComponentBuilder viewModelComponentBuilder) {
    this.viewModelKeys = viewModelKeys;
    this.fallbackFactory = fallbackFactory;
    this.savedStateFactory =
        new AbstractSavedStateViewModelFactory(owner, defaultArgs) {
          @Override
          public <T extends ViewModel> T create(
              String key,
              Class<T> modelClass,
              SavedStateHandle handle) {
            AppComponent.ViewModelCBuilder componentBuilder =
                (AppComponent.ViewModelCBuilder) viewModelComponentBuilder;
            Objects.requireNonNull(componentBuilder);
            Objects.requireNonNull(handle);
            // The builder is shared by every creation through this factory, so each call
            // overwrites the handle stored here before the new component is built.
            componentBuilder.savedStateHandle = handle;
            // A new component per request gives each ViewModel instance its own graph built around
            // its own SavedStateHandle.
            Provider<ViewModel> viewModel =
                EntryUtils.castComponent(
                        new AppComponent.ViewModelCImpl(
                            componentBuilder.singletonCImpl,
                            componentBuilder.activityRetainedCImpl,
                            handle,
                            null),
                        ViewModelMapEntryPoint.class)
                    .getViewModelMap()
                    .get(modelClass.getName());
            if (viewModel == null) {
              throw new IllegalStateException(
                  "Expected the @HiltViewModel-annotated class '"
                      + modelClass.getName()
                      + "' to be available in the multi-binding of "
                      + "@HiltViewModelMap but none was found.");
            }
            @SuppressWarnings("unchecked")
            T t = (T) viewModel.get();
            return t;
          }
        };
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    // Lookup uses Class.getName, the same key form as the view model map, so a nested class is
    // matched as Outer$Inner.
    if (viewModelKeys.contains(modelClass.getName())) {
      return savedStateFactory.create(modelClass);
    } else {
      return fallbackFactory.create(modelClass);
    }
  }

  public interface ViewModelMapEntryPoint {
    /**
     * Returns a map from the fully qualified class names of ViewModels to their corresponding
     * providers.
     */
    Map<String, Provider<ViewModel>> getViewModelMap();
  }
}
