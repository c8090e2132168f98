/*
 * Contract for injecting dependencies into a LoginSettingsFragment in one call.
 */
package app.loginsettings;

import com.melmevio.android.ui.settings.loginsettings.LoginSettingsFragment;

public interface LoginSettingsInjector {

  void injectLoginSettings(LoginSettingsFragment loginSettingsFragment);
}
