/*
 * Starts a subscription purchase on click: the listing fragment's view model receives the bound
 * option's SkuDetails and the fragment's hosting activity.
 */
package app.subscription;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.SkuDetails;
import com.melmevio.android.ui.subscription.SubscriptionListingFragment;
import com.melmevio.android.ui.subscription.SubscriptionListingViewModel;

public final class PurchaseClickListener implements View.OnClickListener {
	public final int action;
	public final SubscriptionListingFragment fragment;
	/**
	 * The option's SkuDetails are read at click time, not at construction.
	 */
	public final SubscriptionOption option;

	public PurchaseClickListener(SubscriptionListingFragment subscriptionListingFragment, SubscriptionOption subscriptionOption, int action) {
		this.action = action;
		fragment = subscriptionListingFragment;
		option = subscriptionOption;
	}

	@Override
	public final void onClick(View view) {
		// Actions 0, 1 and any other value all run the same purchase call, so the action code does
		// not change the outcome.
		switch (action) {
			case 0: {
				SubscriptionListingViewModel viewModel = (SubscriptionListingViewModel) fragment.getViewModel();
				SkuDetails skuDetails = option.getSkuDetails();
				// requireActivity throws IllegalStateException if the fragment is not attached to
				// an activity when the click arrives.
				FragmentActivity activity = fragment.requireActivity();
				viewModel.onSubscribePressed(skuDetails, activity);
				break;
			}
			case 1: {
				SubscriptionListingViewModel viewModel = (SubscriptionListingViewModel) fragment.getViewModel();
				SkuDetails skuDetails = option.getSkuDetails();
				FragmentActivity activity = fragment.requireActivity();
				viewModel.onSubscribePressed(skuDetails, activity);
				break;
			}
			default: {
				SubscriptionListingViewModel viewModel = (SubscriptionListingViewModel) fragment.getViewModel();
				SkuDetails skuDetails = option.getSkuDetails();
				FragmentActivity activity = fragment.requireActivity();
				viewModel.onSubscribePressed(skuDetails, activity);
				break;
			}
		}
	}
}
