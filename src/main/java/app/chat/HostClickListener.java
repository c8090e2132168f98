package app.chat;

import android.view.View;

public final class HostClickListener implements View.OnClickListener {
	public final int action;
	public final FriendMessageViewHolder host;

	public HostClickListener(FriendMessageViewHolder friendMessageViewHolder, int action) {
		this.action = action;
		this.host = friendMessageViewHolder;
	}

	@Override
	public final void onClick(View view) {
		// Every action value, including unknown ones, invokes the holder's onItemAction when
		// clicked.
		switch (action) {
			case 0:
				host.getOnItemAction().invoke();
				break;
			default:
				host.getOnItemAction().invoke();
				break;
		}
	}
}
