package app.friends.ui;

import com.melmevio.android.ui.friends.add.ShowFriendCodeFragment;

/**
 * Hilt component that fills ShowFriendCodeFragment's injected members.
 */
public interface ShowFriendCodeComponent {
    void inject(ShowFriendCodeFragment showFriendCodeFragment);
}
