/*
 * Declares the injection call that the friends base fragment makes on its component.
 */
package app.friends.actions;

import com.melmevio.android.ui.friends.FriendsFragment;

public interface FriendsInjector {
    void inject(FriendsFragment friendsFragment);
}
