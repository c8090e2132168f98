/*
 * Hilt base for the challenge add fragment that wraps the host context, builds the dependency
 * component on demand and injects the fragment once on attach. Both onAttach overloads call
 * ensureContext and then inject, and inject pulls the component from generatedComponent. After
 * that, getContext, onGetLayoutInflater and the view-model factory hand out the wrapped context or
 * Hilt's factory, so views and view models built later see the injected graph.
 */
package challenge;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.melmevio.android.ui.challenge.ChallengeAddFragment;

import app.ui.InsetsFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import base.BaseViewModel;


public abstract class ChallengeAddFragmentBase<VS, VM extends BaseViewModel<VS>, VB extends ViewBinding> extends InsetsFragment<VS, VM, VB> implements GeneratedComponentManager<Object> {
   /**
    * Wrapped host context, created once by ensureContext and returned by getContext from then on.
    */
   public ContextWrapper baseContext;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Set before the inject call, so a second attach skips injection instead of injecting twice.
    */
   public boolean injected = false;

   public final void ensureContext() {
      if (this.baseContext == null) {
         Context context = super.getContext();
         this.baseContext = FragmentComponentManager.createContextWrapper(context, this);
      }

   }

   // Creates the component manager lazily, guarded by double-checked locking.
   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Override
   public Context getContext() {
      // Before the first attach there is no host context and no wrapper, so null is returned
      // rather than wrapping null.
      if (super.getContext() == null && this.baseContext == null) {
         return null;
      }
      this.ensureContext();
      return this.baseContext;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((ChallengeAddFragmentInjector)this.generatedComponent()).inject((ChallengeAddFragment)this);
      }
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.baseContext;
      boolean sameActivity;
      // A first attach has no wrapper yet and passes; a later attach passes only if the wrapper's
      // activity is this same activity.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContext();
      this.inject();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // This overload has no activity check; the null test in ensureContext and the injected flag
      // stop repeated calls from rewrapping or reinjecting.
      this.ensureContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
