package challenge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.melmevio.android.ui.challenge.ChallengeSelectorMoreFragment;

import base.BaseViewModel;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

public abstract class ChallengeSelectorMoreFragmentBase<VS extends ViewState, VM extends BaseViewModel<VS>> extends BaseChallengeSelectorFragment<VS, VM> implements nm.b_2 {
   public ContextWrapper baseContext;
   public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public final void ensureContext() {
      if (this.baseContext == null) {
         Context context = super.getContext();
         this.baseContext = new FragmentContextWrapper(context, this);
      }

   }

   // Creates the component manager lazily, guarded by double-checked locking.
   @Override
   public final Object d() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);
            }
         }
      }
      return this.componentManager.d();
   }

   @Override
   public Context getContext() {
      if (super.getContext() == null && this.baseContext == null) {
         return null;
      }
      this.ensureContext();
      return this.baseContext;
   }

   @Override
   public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return lm.a_2.b(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((ChallengeSelectorMoreFragmentInjector)this.d()).inject((ChallengeSelectorMoreFragment)this);
      }
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.baseContext;
      boolean sameActivity;
      if (wrapper != null && dagger.hilt.android.internal.managers.f_2.b(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      hj.a_2.b(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContext();
      this.inject();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
   }
}
