package app.obriren;

import android.content.DialogInterface;

import com.melmevio.android.ui.settings.SettingsFragment;
import com.melmevio.android.ui.settings.SettingsViewModel;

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

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            default: {
                SettingsViewModel viewModel = ((SettingsFragment) this.fragment).getViewModel();
                viewModel.execute(false, (scope, continuation) -> OnLogoutConfirmClickedContinuationKt.onLogoutConfirmClickedContinuation(viewModel, continuation));
                return;
            }
        }
    }
}
