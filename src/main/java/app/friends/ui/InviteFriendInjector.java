package app.friends.ui;

import com.melmevio.android.ui.friends.add.InviteFriendFragment;

/**
 * Interface to use Hilt Dagger injection against InviteFriendFragment.
 */
public interface InviteFriendInjector {
  /** Inject Dagger dependencies into {@link InviteFriendFragment}. */
  void injectFragment(InviteFriendFragment fragment);
}
