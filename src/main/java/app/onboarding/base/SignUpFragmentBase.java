/*
 * Supplies the Hilt plumbing for SignUpFragment. It creates a FragmentComponentManager lazily
 * under a lock and wraps both the host context and the layout inflater against this fragment.
 * ViewModel creation goes through Hilt's default factories. Each onAttach overload calls super,
 * then ensureContextWrapper, then injectOnce, and both share the componentContext and injected
 * state.
 */
package app.onboarding.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melmevio.android.ui.onboarding.compose.fragment.SignUpFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** Hilt base for SignUpFragment: wraps its context and injects it once on attach. */
public abstract class SignUpFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
   /**
    * Volatile so other threads reading it in generatedComponent() see a fully built manager, not a half-constructed
    * one.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Final monitor shared by all threads; it guards only the creation of componentManager.
    */
   public final Object componentLock;
   /**
    * Created once from the host context and then reused; getContext returns this wrapper, not the
    * raw context.
    */
   public ContextWrapper componentContext;
   /**
    * Because both onAttach overloads call injectOnce, this flag limits injection to a single pass
    * per instance.
    */
   public boolean injected;

   public SignUpFragmentBase() {
      this.componentLock = new Object();
      this.injected = false;
   }

   public SignUpFragmentBase(int contentLayoutId) {
      super(contentLayoutId);
      this.componentLock = new Object();
      this.injected = false;
   }

   @Override
   public final Object generatedComponent() {
      // The outer null test avoids locking after creation; the inner one stops two threads that
      // both passed it from building two managers.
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
      // Returns null only if the fragment is detached and no wrapper was built; after that the
      // wrapper is returned even once detached.
      if (super.getContext() == null && this.componentContext == null) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The superclass factory is passed in as the fallback, not discarded.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void ensureContextWrapper() {
      // Set at most once, so a later, different host is not picked up here; onAttach(Activity)
      // checks for that case.
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
      }

   }

   public void injectOnce() {
      if (!this.injected) {
         // The flag flips before injecting, so a failing inject is not retried; the casts require
         // the component to implement SignUpFragmentInjector and this to be a SignUpFragment, else
         // ClassCastException.
         this.injected = true;
         ((SignUpFragmentInjector) this.generatedComponent()).inject((SignUpFragment)this);
      }

   }

   @Override
   public void onAttach(Context context) {
      // Calling super first makes super.getContext() non-null before the wrapper is built.
      super.onAttach(context);
      this.ensureContextWrapper();
      this.injectOnce();
   }

   @Override
   public void onAttach(Activity context) {
      super.onAttach(context);
      // Null on the first attach, which lets the check below pass.
      ContextWrapper contextWrapper = this.componentContext;
      // A retained fragment re-attached to a different activity would keep a stale component.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == context, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      this.injectOnce();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Inflated views get a context wrapped for this fragment instead of the plain host context.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
