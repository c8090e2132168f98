/*
 * Declares the call that injects dependencies into an EditAvatarFragment.
 */
package app.settings.di;

import com.melmevio.android.ui.settings.editprofile.EditAvatarFragment;

public interface EditAvatarInjector {
  void injectEditAvatarFragment(EditAvatarFragment editAvatarFragment);
}
