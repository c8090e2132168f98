/*
 * Single-method injection contract that ReminderAddBaseFragment reaches by casting its component.
 */
package app.reminders.ui;

import com.melmevio.android.ui.reminders.ReminderAddFragment;

public interface ReminderAddInjector {
    /**
     * injectIfNeeded casts the generated component to this type, so the component must implement
     * it.
     */
    void inject(ReminderAddFragment fragment);
}
