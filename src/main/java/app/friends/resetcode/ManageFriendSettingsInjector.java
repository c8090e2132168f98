/*
 * Lets ManageFriendSettings-backed fragments receive their injected dependencies.
 */
package app.friends.resetcode;

import com.melmevio.android.ui.friends.manage.ManageFriendSettings;

public interface ManageFriendSettingsInjector {
    public void injectSettings(ManageFriendSettings settings);
}
