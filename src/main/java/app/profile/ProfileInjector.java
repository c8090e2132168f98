/*
 * Declares the injection call that BaseProfileFragment makes once per instance.
 */
package app.profile;

import com.melmevio.android.ui.profile.ProfileFragment;

public interface ProfileInjector {
    public void inject(ProfileFragment fragment);
}
