/*
 * Handles clicks on the subscription listing screen by submitting an action to its view model:
 * action 0 asks to navigate back, and every other value sends the terms-and-conditions URL as a
 * StringValueEvent.
 */
package app.subscription;

import android.content.res.Resources;
import android.view.View;

import com.melmevio.android.R;
import com.melmevio.android.ui.subscription.SubscriptionListingFragment;
import com.melmevio.android.ui.subscription.SubscriptionListingViewModel;

import app.ui.NavigateBackAction;
import app.ui.StringValueEvent;

import base.BaseViewModel;

public final class SubscriptionClickListener implements View.OnClickListener {
	public final int action;
	public final SubscriptionListingFragment fragment;

	public SubscriptionClickListener(SubscriptionListingFragment subscriptionListingFragment, int action) {
		this.action = action;
		fragment = subscriptionListingFragment;
	}

	@Override
	public final void onClick(View view) {
		switch (action) {
			case 0:
				((SubscriptionListingViewModel) fragment.getViewModel()).submitAction(NavigateBackAction.INSTANCE);
				break;
			default: {
				BaseViewModel viewModel = (SubscriptionListingViewModel) fragment.getViewModel();
				Resources resources = fragment.getResources();
				// The URL is read from resources on each click, so it follows the current
				// configuration's string value.
				String url = resources.getString(R.string.terms_and_conditions_url);
				viewModel.submitAction(new StringValueEvent(url));
				break;
			}
		}
	}
}
