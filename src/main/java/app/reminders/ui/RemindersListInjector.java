/*
 * Single-method injection contract that RemindersListBaseFragment reaches by casting its
 * component.
 */
package app.reminders.ui;

import com.melmevio.android.ui.reminders.RemindersListFragment;

public interface RemindersListInjector {
    /**
     * injectIfNeeded casts the generated component to this type, so the component must implement
     * it.
     */
    void inject(RemindersListFragment fragment);
}
