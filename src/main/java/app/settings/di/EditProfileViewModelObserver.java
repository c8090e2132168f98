/*
 * Merges LiveData values into the profile editor's view-model state, keeping name and email
 * separate from the avatar. Id 0 observes whole EditProfileData values, and any other id observes
 * avatar URL strings. Both branches read the current state and build the merged EditProfileData.
 * They store it in latestLiveDataValue and then pass it to setState.
 */
package app.settings.di;

import androidx.lifecycle.Observer;

import com.melmevio.android.ui.settings.editprofile.EditProfileViewModel;

public final class EditProfileViewModelObserver implements Observer {
    public final int caseId;
    public final EditProfileViewModel viewModel;

    public EditProfileViewModelObserver(EditProfileViewModel editProfileViewModel, int caseId) {
        this.caseId = caseId;
        this.viewModel = editProfileViewModel;
    }

    @Override
    public final void onChanged(Object data) {
        switch (this.caseId) {
            case 0: {
                EditProfileViewModel this$0 = this.viewModel;
                // A value that is not EditProfileData throws ClassCastException. A null value
                // passes the cast but fails at getName when current data exists.
                EditProfileData it = (EditProfileData)data;
                EditProfileState currentState = this$0.getCurrentState();
                // A current state of another EditProfileState type counts as absent. In that case
                // the incoming value is used unchanged, including its own avatar URL.
                EditProfileData currentData = currentState instanceof EditProfileData ? ((EditProfileData)currentState) : null;
                EditProfileData existingData = currentData;
                // Keep the current avatar, take name and email from the new value.
                if(existingData != null) {
                    it = existingData.copy(it.getName(), it.getEmail(), existingData.getAvatarUrl());
                }
                this$0.latestLiveDataValue = it;
                this$0.setState(it);
                return;
            }
            default: {
                EditProfileViewModel this$0 = this.viewModel;
                String avatarUrl = (String)data;
                EditProfileState currentState = this$0.getCurrentState();
                EditProfileData currentData = currentState instanceof EditProfileData ? ((EditProfileData)currentState) : null;
                // Name and email are kept from the current data; only the avatar URL is replaced.
                EditProfileData updated = currentData == null ? null : currentData.copy(currentData.getName(), currentData.getEmail(), avatarUrl);
                if(updated == null) {
                    // With no usable state, the name starts as "" and the email as null.
                    updated = new EditProfileData("", null, avatarUrl);
                }
                this$0.latestLiveDataValue = updated;
                this$0.setState(updated);
                return;
            }
        }
    }
}
