package app.subscription;

import com.melmevio.android.ui.subscription.SubscriptionListingFragment;

/**
 * HiltSubscriptionFragment.inject casts the object from generatedComponent() to this type.
 */
public interface SubscriptionFragmentInjector {
	public void injectFragment(SubscriptionListingFragment fragment);
}
