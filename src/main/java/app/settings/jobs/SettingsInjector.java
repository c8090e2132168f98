/*
 * Lets the fragment component inject a SettingsFragment.
 */
package app.settings.jobs;

import com.melmevio.android.ui.settings.SettingsFragment;

public interface SettingsInjector {
    void inject(SettingsFragment settingsFragment);
}
