/*
 * Declares the one inject call through which the generated component fills NotificationsFragment's
 * dependencies.
 */
package app.notifications;

import com.melmevio.android.ui.notification.NotificationsFragment;

/**
 * The object returned by generatedComponent() must implement this, or inject() fails with a
 * ClassCastException.
 */
public interface NotificationsFragmentInjector {
    void inject(NotificationsFragment notificationsFragment);
}
