/*
 * Declares the one method through which the component fills ConnectionSettingsDialogFragment's
 * injected fields.
 */
package friends;

import com.melmevio.android.ui.friends.detail.ConnectionSettingsDialogFragment;

/**
 * The object returned by generatedComponent() must implement this, or inject() fails with a
 * ClassCastException.
 */
public interface ConnectionSettingsDialogInjector {
    void inject(ConnectionSettingsDialogFragment connectionSettingsDialogFragment);
}
