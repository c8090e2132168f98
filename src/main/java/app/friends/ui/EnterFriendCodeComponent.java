/*
 * Injection entry point that the Hilt fragment base calls for EnterFriendCodeFragment.
 */
package app.friends.ui;

import com.melmevio.android.ui.friends.add.EnterFriendCodeFragment;

public interface EnterFriendCodeComponent {
    void inject(EnterFriendCodeFragment enterFriendCodeFragment);
}
