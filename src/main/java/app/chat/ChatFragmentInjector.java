/*
 * Declares the call through which a Hilt component injects a ChatFragment.
 */
package app.chat;

import com.melmevio.android.ui.friends.chat.ChatFragment;

public interface ChatFragmentInjector {
	public void injectFragment(ChatFragment fragment);
}
