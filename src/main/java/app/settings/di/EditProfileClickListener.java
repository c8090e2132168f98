/*
 * Handles clicks on the profile-editing screen by reading the binding's name and email inputs and
 * passing them to the view model. Text from both fields is trimmed of surrounding whitespace
 * before use. The save branch hands the values to a continuation run through execute. The default
 * branch stores them on the view model and then dispatches ShowInvalidEmail.
 */
package app.settings.di;

import android.text.Editable;
import android.view.View;

import app.binding.EditProfileBinding;
import com.melmevio.android.ui.settings.editprofile.EditProfileFragment;
import com.melmevio.android.ui.settings.editprofile.EditProfileViewModel;

import kotlin.text.StringsKt;

// One listener class serves several views of the screen; caseId selects the action.
public final class EditProfileClickListener implements View.OnClickListener {
    public final int caseId;
    public final EditProfileFragment fragment;

    /**
     * caseId 0 handles back and 1 saves directly. Any other id stores the inputs and opens the
     * avatar choices.
     */
    public EditProfileClickListener(EditProfileFragment editProfileFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = editProfileFragment;
    }

    @Override
    public final void onClick(View it) {
        switch (this.caseId) {
            case 0: {
                // Back is delegated to onBackPressed without reading either input.
                EditProfileFragment this$0 = (EditProfileFragment)this.fragment;
                EditProfileFragment.Companion companion = EditProfileFragment.Companion;
                ((EditProfileViewModel)this$0.getViewModel()).onBackPressed();
                return;
            }
            case 1: {
                EditProfileFragment this$0 = (EditProfileFragment)this.fragment;
                EditProfileFragment.Companion companion = EditProfileFragment.Companion;
                Editable nameEditable = ((EditProfileBinding)this$0.getBinding()).nameInput.getText();
                // A null Editable leaves s null, and the next line turns that into an empty name.
                // For example, "  Ann  " gives "Ann".
                String s = null;
                if(nameEditable != null) {
                    CharSequence trimmedName = StringsKt.trim(nameEditable);
                    if(trimmedName != null) {
                        s = trimmedName.toString();
                    }
                }
                String name = s == null ? "" : s;
                Editable emailEditable = ((EditProfileBinding)this$0.getBinding()).emailInput.getText();
                // Unlike the name, the email is not defaulted. A null Editable leaves email null,
                // and that null reaches SavePressedContinuation.
                CharSequence trimmedEmail = emailEditable == null ? null : StringsKt.trim(emailEditable);
                String email = trimmedEmail == null ? null : trimmedEmail.toString();
                EditProfileViewModel editProfileViewModel = (EditProfileViewModel)this$0.getViewModel();
                // execute receives false and a lambda. The lambda builds SavePressedContinuation
                // with the view model, name and email, then runs it on the continuation it is
                // given. Name and email are effectively final locals captured at click time.
                editProfileViewModel.execute(false, (scope, continuation) -> new SavePressedContinuation(editProfileViewModel, name, email).run(continuation));
                return;
            }
            default: {
                EditProfileFragment this$0 = (EditProfileFragment)this.fragment;
                EditProfileFragment.Companion companion = EditProfileFragment.Companion;
                EditProfileViewModel editProfileViewModel = (EditProfileViewModel)this$0.getViewModel();
                Editable nameEditable = ((EditProfileBinding)this$0.getBinding()).nameInput.getText();
                String nameText = null;
                if(nameEditable != null) {
                    CharSequence trimmedName = StringsKt.trim(nameEditable);
                    if(trimmedName != null) {
                        nameText = trimmedName.toString();
                    }
                }
                String name = nameText == null ? "" : nameText;
                Editable emailEditable = ((EditProfileBinding)this$0.getBinding()).emailInput.getText();
                // Here email starts as "", so a null Editable yields an empty string rather than
                // null, unlike the save branch.
                String email = "";
                if(emailEditable != null) {
                    CharSequence trimmedEmail = StringsKt.trim(emailEditable);
                    if(trimmedEmail != null) {
                        email = trimmedEmail.toString();
                    }
                }
                // Both fields are written before the dispatch so that the form rebuilt after an
                // avatar change shows this click's values.
                editProfileViewModel.nameWhenSavePressed = name;
                editProfileViewModel.emailWhenSavePressed = email;
                // The dispatched object is ShowInvalidEmail.INSTANCE whatever the values are; this
                // listener does no check of the email itself.
                editProfileViewModel.dispatch(EditProfileViewModel.ShowInvalidEmail.INSTANCE);
                return;
            }
        }
    }
}
