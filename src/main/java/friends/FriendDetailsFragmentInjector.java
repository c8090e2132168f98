/*
 * Declares the one method the component uses to fill FriendDetailsFragment's injected fields.
 */
package friends;

import com.melmevio.android.ui.friends.detail.FriendDetailsFragment;

/**
 * The object returned by generatedComponent() must implement this, or inject() fails with a
 * ClassCastException.
 */
public interface FriendDetailsFragmentInjector {
    void inject(FriendDetailsFragment friendDetailsFragment);
}
