package com.melmevio.android.ui.settings.subscription

import androidx.viewbinding.ViewBinding
import app.ui.InsetsFragment
import app.ui.ShowAction
import app.ui.StringValueEvent
import com.melmevio.android.R
import com.melmevio.android.ui.settings.managesub.ManageSubscriptionViewModel

/**
 * Base of the plan screen: what its subscribe, restore and store buttons do.
 */
abstract class BaseSubscriptionFragment<VM : ManageSubscriptionViewModel, VB : ViewBinding> :
    InsetsFragment<SubscriptionViewState, VM, VB>() {

    /** Opens the subscription offers. */
    fun onSubscribeClicked() = viewModel.sendEvent(ShowAction)

    /** Reads the store's purchases again and refreshes the premium state from them. */
    fun onRestoreClicked() = viewModel.restorePurchases()

    /** Opens the page where the user manages the subscription. */
    fun onManageSubscriptionClicked() =
        viewModel.sendEvent(StringValueEvent(getString(R.string.manage_subscription_url)))
}
