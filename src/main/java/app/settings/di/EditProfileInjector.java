/*
 * Declares the call that injects dependencies into an EditProfileFragment.
 */
package app.settings.di;

import com.melmevio.android.ui.settings.editprofile.EditProfileFragment;

public interface EditProfileInjector {
  void injectEditProfileFragment(EditProfileFragment editProfileFragment);
}
