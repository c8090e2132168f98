/*
 * Lets the generated Hilt component inject a ChangePasswordFragment's dependencies through a
 * single method.
 */
package app.changepassword;

import com.melmevio.android.ui.settings.changepassword.ChangePasswordFragment;

public interface ChangePasswordFragmentInjector {
    void injectChangePassword(ChangePasswordFragment changePasswordFragment);
}
