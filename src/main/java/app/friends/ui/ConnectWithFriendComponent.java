/*
 * Injection entry point that the Hilt fragment base calls for ConnectWithFriendFragment.
 */
package app.friends.ui;

import com.melmevio.android.ui.friends.add.ConnectWithFriendFragment;

public interface ConnectWithFriendComponent {
    void inject(ConnectWithFriendFragment connectWithFriendFragment);
}
