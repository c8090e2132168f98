/*
 * Provides two shared LiveData observers. Their onChanged only casts the incoming value and reads
 * a constant, with no other effect.
 */
package app.settings.di;

import androidx.lifecycle.Observer;

import com.melmevio.android.ui.settings.editprofile.EditProfileFragment;
import com.melmevio.android.ui.settings.resetpath.ResetPathFragment;

import java.util.List;

import kotlin.Unit;

public final class SettingsObserver implements Observer {
    public static final SettingsObserver EDIT_PROFILE_OBSERVER;
    public static final SettingsObserver RESET_PATH_OBSERVER;
    public final int caseId;

    static {
        // EDIT_PROFILE_OBSERVER uses id 0 and expects Unit values; RESET_PATH_OBSERVER uses id 1
        // and expects a List.
        EDIT_PROFILE_OBSERVER = new SettingsObserver(0);
        RESET_PATH_OBSERVER = new SettingsObserver(1);
    }

    public SettingsObserver(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final void onChanged(Object data) {
        switch (this.caseId) {
            case 0: {
                // A value of the wrong type throws ClassCastException at this cast; null passes.
                Unit unit = (Unit) data;
                EditProfileFragment.Companion companion = EditProfileFragment.Companion;
                return;
            }
            default: {
                List list = (List) data;
                int state = ResetPathFragment.INITIAL_STATE;
                return;
            }
        }
    }
}
