/*
 * Turns a click on the chat screen into a call on the fragment's ChatFragmentViewModel, with the
 * action code given at construction choosing between a back-navigation action and a screen event.
 */
package app.chat;

import android.view.View;

import com.melmevio.android.ui.friends.chat.ChatFragment;
import com.melmevio.android.ui.friends.chat.ChatFragmentViewModel;

import app.ui.NavigateBackAction;

public final class ChatClickListener implements View.OnClickListener {
	public final int action;
	public final ChatFragment fragment;

	public ChatClickListener(ChatFragment chatFragment, int action) {
		this.action = action;
		fragment = chatFragment;
	}

	@Override
	public final void onClick(View view) {
		// Only action 0 navigates back; 1, 2, 3 and any unknown value all send
		// ScreenEvent.INSTANCE.
		switch (action) {
			case 0:
				((ChatFragmentViewModel) fragment.getViewModel()).submitAction(NavigateBackAction.INSTANCE);
				break;
			case 1:
				((ChatFragmentViewModel) fragment.getViewModel()).sendEvent(ChatFragmentViewModel.ScreenEvent.INSTANCE);
				break;
			case 2:
				((ChatFragmentViewModel) fragment.getViewModel()).sendEvent(ChatFragmentViewModel.ScreenEvent.INSTANCE);
				break;
			case 3:
				((ChatFragmentViewModel) fragment.getViewModel()).sendEvent(ChatFragmentViewModel.ScreenEvent.INSTANCE);
				break;
			default:
				((ChatFragmentViewModel) fragment.getViewModel()).sendEvent(ChatFragmentViewModel.ScreenEvent.INSTANCE);
				break;
		}
	}
}
