package app.obriren;

import android.content.DialogInterface;

import com.melmevio.android.ui.reminders.ReminderAddFragment;
import com.melmevio.android.ui.reminders.ReminderAddViewModel;
import com.melmevio.android.ui.settings.SettingsFragment;
import com.melmevio.android.ui.settings.SettingsViewModel;

import app.reminders.ui.DeleteConfirmedContinuationKt;
import app.settings.jobs.OnLogoutConfirmClickedContinuationKt;

// Positive button of a confirmation dialog; the constructor used selects the fragment it answers.
public final class FragmentDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object fragment;

    // Logout confirmed on the settings screen.
    public FragmentDialogClickListener(SettingsFragment settingsFragment) {
        this.kind = 0;
        this.fragment = settingsFragment;
    }

    // Deleting the reminder confirmed on the reminder add screen.
    public FragmentDialogClickListener(ReminderAddFragment reminderAddFragment) {
        this.kind = 1;
        this.fragment = reminderAddFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 1: {
                ReminderAddViewModel viewModel = ((ReminderAddFragment) this.fragment).getViewModel();
                viewModel.execute(false, (scope, continuation) -> DeleteConfirmedContinuationKt.deleteConfirmed(viewModel, continuation));
                return;
            }
            default: {
                SettingsViewModel viewModel = ((SettingsFragment) this.fragment).getViewModel();
                viewModel.execute(false, (scope, continuation) -> OnLogoutConfirmClickedContinuationKt.onLogoutConfirmClickedContinuation(viewModel, continuation));
                return;
            }
        }
    }
}
