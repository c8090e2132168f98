/*
 * Reacts to two one-shot LiveData events on the main screen, with kind choosing which one. Kind 0
 * takes a Boolean flag and moves the bottom navigation to the timeline. Any other kind takes a
 * FriendAccessCode and shows a dialog about the added friend. Both branches then write a reset
 * value (false or null) back to the same MutableLiveData, so each event is acted on once and the
 * callback that follows the reset falls into the no-op guard.
 */
package app.main.async;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import app.binding.MainBinding;
import app.ui.listeners.DialogClickListener2;

import com.melmevio.android.R;
import com.melmevio.android.ui.main.MainFragment;
import com.melmevio.shared.firebase.data.FriendAccessCode;
import com.melmevio.shared.firebase.data.UserType;

public final class FriendObserver implements Observer {
    /**
     * Fixed at construction and must match the value type of the observed LiveData, since each
     * branch casts the value without checking.
     */
    public final int kind;

    public final MainFragment fragment;

    public final MutableLiveData liveData;

    public FriendObserver(MainFragment fragment, MutableLiveData liveData, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Object changed) {
        switch (kind) {
            case 0:
                MainFragment mainFragment = fragment;
                MutableLiveData mutableLiveData = liveData;
                Boolean isNewItemAdded = (Boolean) changed;
                Timber.d(Intrinsics.stringPlus("isNewItemAdded: ", isNewItemAdded));
                // A null flag throws here, so the kind 0 LiveData must hold only true or false;
                // false is the reset value.
                Intrinsics.checkNotNullExpressionValue(isNewItemAdded, "isNewItemAdded");
                if (isNewItemAdded.booleanValue()) {
                    MainFragment.Companion companion = MainFragment.Companion;
                    MainBinding mainBinding = (MainBinding) mainFragment.getBinding();
                    mainBinding.bottomNavigation.setSelectedItemId(R.id.timelineFragment);
                    mainFragment.updateTimelineTransition();
                    // Reset after navigating so a redelivered true does not switch tabs again.
                    mutableLiveData.setValue(Boolean.FALSE);
                }
                break;
            default:
                Fragment fragment = this.fragment;
                MutableLiveData mutableLiveData2 = liveData;
                FriendAccessCode newFriendAddedKey = (FriendAccessCode) changed;
                Timber.d(Intrinsics.stringPlus("newFriendAddedKey: ", newFriendAddedKey));
                if (newFriendAddedKey != null) {
                    // Coach entries get a message formatted with the friend's name; every other
                    // type gets the generic text.
                    String message = newFriendAddedKey.getType() == UserType.Coach ? fragment.getString(R.string.friend_coach_type_added, newFriendAddedKey.getName()) : fragment.getString(R.string.friend_user_type_added);
                    Intrinsics.checkNotNullExpressionValue(message, "if (newItemAdded.type ==…                        }");
                    new MaterialAlertDialogBuilder(fragment.requireContext()).setMessage(message).setPositiveButton(R.string.common_ok, DialogClickListener2.pickModeTwo).show();
                    // Cleared to null so the dialog is not shown again; null is skipped by the
                    // check above.
                    mutableLiveData2.setValue(null);
                }
                break;
        }
    }
}
