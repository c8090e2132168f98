/*
 * Observers that each cast an emitted value and read one static int from a fragment class, chosen
 * by kind.
 */
package app.experiment;

import androidx.lifecycle.Observer;

import app.settings.di.EditProfileData;

import com.melmevio.android.ui.experiment.AllPreviousExperimentsFragment;
import com.melmevio.android.ui.settings.SettingsFragment;
import com.melmevio.android.ui.settings.editprofile.EditAvatarFragment;
import com.melmevio.android.ui.settings.loginsettings.LoginSettingsFragment;
import com.melmevio.android.ui.settings.signup.SignUpEmailFragment;

import java.util.List;

import kotlin.Unit;

public final class FragmentObserver implements Observer {
   public final int kind;
   /**
    * The instances hold no state beyond kind, so one shared instance per kind serves every
    * registration.
    */
   public static final FragmentObserver allPreviousExperiments = new FragmentObserver(0);
   public static final FragmentObserver settings = new FragmentObserver(1);
   public static final FragmentObserver editAvatar = new FragmentObserver(2);
   public static final FragmentObserver loginSettings = new FragmentObserver(3);
   public static final FragmentObserver signUpEmail = new FragmentObserver(4);

   public FragmentObserver(int kind) {
      this.kind = kind;
   }

   @Override
   public final void onChanged(final Object p0) {
      // Expected value types: kinds 0, 1 and 2 take Unit, kind 3 takes a List and any other kind
      // takes EditProfileData. A value of another type throws ClassCastException at the cast,
      // while null passes every cast.
      switch (kind) {
         case 0: {
            final Unit unit = (Unit) p0;
            int i = AllPreviousExperimentsFragment.STATIC_INIT;
            return;
         }
         case 1: {
            final Unit unit = (Unit) p0;
            int i = SettingsFragment.PAGE_INDEX;
            return;
         }
         case 2: {
            final Unit unit = (Unit) p0;
            int i = EditAvatarFragment.STATIC_INIT;
            return;
         }
         case 3: {
            final List unit = (List) p0;
            int i = LoginSettingsFragment.DEFAULT_INDEX;
            return;
         }
         default: {
            final EditProfileData editProfileData = (EditProfileData) p0;
            int i = SignUpEmailFragment.DEFAULT_FLAGS;
            return;
         }
      }
   }
}
