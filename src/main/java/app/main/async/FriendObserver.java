package app.main.async;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.l0_2;

import app.binding.MainBinding;
import app.ui.listeners.DialogClickListener2;

import com.melmevio.android.R;
import com.melmevio.android.ui.main.MainFragment;
import com.melmevio.shared.firebase.data.FriendAccessCode;
import com.melmevio.shared.firebase.data.UserType;

public final class FriendObserver implements Observer {
    public final int kind;

    public final MainFragment fragment;

    public final l0_2 liveData;

    public FriendObserver(MainFragment fragment, l0_2 liveData, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Object changed) {
        // Kind 0 watches the new-item flag. Any other kind watches the newly added friend code.
        switch (kind) {
            case 0:
                MainFragment mainFragment = fragment;
                l0_2 mutableLiveData = liveData;
                Boolean isNewItemAdded = (Boolean) changed;
                os.a_2.a.f(fo.k_2.j("isNewItemAdded: ", isNewItemAdded));
                fo.k_2.d(isNewItemAdded, "isNewItemAdded");
                // Switches to the timeline and then resets the flag to false, so a re-delivered
                // true does not switch tabs again.
                if (isNewItemAdded.booleanValue()) {
                    MainFragment.Companion companion = MainFragment.Companion;
                    MainBinding mainBinding = (MainBinding) mainFragment.getBinding();
                    mainBinding.bottomNavigation.setSelectedItemId(R.id.timelineFragment);
                    mainFragment.updateTimelineTransition();
                    mutableLiveData.l(Boolean.FALSE);
                }
                break;
            default:
                Fragment fragment = this.fragment;
                l0_2 mutableLiveData2 = liveData;
                FriendAccessCode newFriendAddedKey = (FriendAccessCode) changed;
                os.a_2.a.f(fo.k_2.j("newFriendAddedKey: ", newFriendAddedKey));
                // A null value means nothing is pending. Setting null after the dialog stops it
                // from reappearing when the observer is called again.
                if (newFriendAddedKey != null) {
                    // Only a coach friend's name is put into the message. Other user types get the
                    // generic text.
                    String message = newFriendAddedKey.getType() == UserType.Coach ? fragment.getString(R.string.friend_coach_type_added, newFriendAddedKey.getName()) : fragment.getString(R.string.friend_user_type_added);
                    fo.k_2.d(message, "if (newItemAdded.type ==…                        }");
                    new ie.b_2(fragment.requireContext()).c(message).f(R.string.common_ok, DialogClickListener2.pickModeTwo).show();
                    mutableLiveData2.l(null);
                }
                break;
        }
    }
}
