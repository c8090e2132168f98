/*
 * Maps clicks on the avatar-editing screen to events sent to its view model. Id 0 dispatches
 * NavigateBackAction, 1 dispatches PickCameraRollEvent, 2 dispatches RemoveEvent, and any other id
 * dispatches TakePhotoEvent.
 */
package app.settings.di;

import android.view.View;

import com.melmevio.android.ui.settings.editprofile.EditAvatarFragment;
import com.melmevio.android.ui.settings.editprofile.EditAvatarViewModel;

import app.ui.NavigateBackAction;
import base.ViewModelHost;

// One listener class serves several views of the screen; caseId selects the event.
public final class EditAvatarClickListener implements View.OnClickListener {
    /**
     * Chosen at construction and never changed, so a given listener always sends the same event.
     * For example, id 5 falls to the default branch and sends TakePhotoEvent.
     */
    public final int caseId;
    public final EditAvatarFragment fragment;

    public EditAvatarClickListener(EditAvatarFragment editAvatarFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = editAvatarFragment;
    }

    @Override
    public final void onClick(View it) {
        switch (this.caseId) {
            case 0: {
                // The fragment is used through ViewModelHost.requireViewModel, which is called on
                // every click, and the result is cast to EditAvatarViewModel. A view model of
                // another type would throw ClassCastException here.
                ViewModelHost this$0 = (ViewModelHost)this.fragment;
                int flags = EditAvatarFragment.DEFAULT_FLAGS;
                ((EditAvatarViewModel)this$0.requireViewModel()).dispatch(NavigateBackAction.INSTANCE);
                return;
            }
            case 1: {
                ViewModelHost this$0 = (ViewModelHost)this.fragment;
                int flags = EditAvatarFragment.DEFAULT_FLAGS;
                ((EditAvatarViewModel)this$0.requireViewModel()).dispatch(EditAvatarViewModel.PickCameraRollEvent.INSTANCE);
                return;
            }
            case 2: {
                ViewModelHost this$0 = (ViewModelHost)this.fragment;
                int flags = EditAvatarFragment.DEFAULT_FLAGS;
                ((EditAvatarViewModel)this$0.requireViewModel()).dispatch(EditAvatarViewModel.RemoveEvent.INSTANCE);
                return;
            }
            default: {
                ViewModelHost this$0 = (ViewModelHost)this.fragment;
                int flags = EditAvatarFragment.DEFAULT_FLAGS;
                ((EditAvatarViewModel)this$0.requireViewModel()).dispatch(EditAvatarViewModel.TakePhotoEvent.INSTANCE);
                return;
            }
        }
    }
}
