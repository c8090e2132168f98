/*
 * Screen that shows the user's current plan and offers subscribe, restore and store or management
 * buttons. The view model drives it through two paths: render receives a SubscriptionViewState and
 * sets the loader, plan text and buttons, while onEvent receives one-shot UiEvents and navigates,
 * shows snackbars or opens a custom tab. The loader is created in onViewCreated, so render must
 * not run before that. Insets handling moves the root view below the top system bar.
 */
package com.melmevio.android.ui.settings.managesub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.di2.GlobalNavDirections
import app.di2.showErrorSnackbar
import app.di2.showSnackbarResource
import app.reminder.navigateSafely
import app.reminder.openCustomTab
import app.ui.ErrorEvent
import app.ui.LoaderOverlay
import app.ui.NavigateBackAction
import app.ui.ShowAction
import app.ui.StringValueEvent
import app.ui.SubscriptionSuccessEvent
import com.melmevio.android.R
import com.melmevio.android.databinding.FragmentManageSubscriptionBinding
import base.UiEvent
import com.melmevio.android.ui.settings.subscription.BaseSubscriptionFragment
import com.melmevio.android.ui.settings.subscription.Error
import com.melmevio.android.ui.settings.subscription.Loaded
import com.melmevio.android.ui.settings.subscription.Loading
import com.melmevio.android.ui.settings.subscription.SubscriptionViewState
import com.melmevio.shared.firebase.data.SubscriptionType

class ManageSubscriptionFragment :
    BaseSubscriptionFragment<ManageSubscriptionViewModel, FragmentManageSubscriptionBinding>() {
    val isInsetsHandled = true

    /**
     * Assigned in onViewCreated; a render call before that throws
     * UninitializedPropertyAccessException, since this is lateinit.
     */
    lateinit var loader: LoaderOverlay

    /**
     * Returns the top-level reference to the generated binding's inflate function.
     */
    override fun createBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentManageSubscriptionBinding {
        return ViewBindingInflater
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The overlay is hosted in the binding's loaderContainer, so it can only be built once the
        // binding exists.
        loader = LoaderOverlay(viewBinding.loaderContainer, requireActivity())

        viewBinding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        viewBinding.buttonPlayStore.setOnClickListener { onManageSubscriptionClicked() }
    }

    override fun createViewModel(): ManageSubscriptionViewModel {
        return ViewModelProvider(this).get(ManageSubscriptionViewModel::class.java)
    }

    /**
     * Handles the events this screen knows; any other event falls through to the base class.
     */
    override fun onEvent(event: UiEvent) {
        when (event) {
            NavigateBackAction -> {
                findNavController().navigateUp()
            }
            ShowAction -> {
                findNavController().navigateSafely(
                    GlobalNavDirections.actionSubscriptionListing()
                )
            }
            SubscriptionSuccessEvent -> {
                viewBinding.root.showSnackbarResource(R.string.subscription_success)
            }
            is ErrorEvent -> {
                // Any blank message, whether empty or only whitespace, shows the generic text
                // instead. For example, restorePurchases sends an empty code when the refresh
                // leaves the user unpaid, so the user sees error_unexpected.
                val error = if (event.message.isBlank()) {
                    getString(R.string.error_unexpected)
                } else {
                    event.message
                }
                viewBinding.root.showErrorSnackbar(error)
            }
            is StringValueEvent -> {
                // A null value is ignored; a non-null one is opened as a custom tab.
                event.value?.let { openCustomTab(requireContext(), it) }
            }
            else -> super.onEvent(event)
        }
    }

    override fun render(viewState: SubscriptionViewState) {
        when (viewState) {
            // Both buttons are disabled and the plan text is cleared, so nothing can be clicked
            // while data is loading.
            Loading -> {
                loader.show()
                viewBinding.currentPlanValue.text = null
                viewBinding.buttonSubscribe.isEnabled = false
                viewBinding.buttonRestore.isEnabled = false
            }
            is Loaded -> {
                loader.hide()

                // The when is used as an expression, so it must cover every SubscriptionType; a
                // new type needs its own string here.
                viewBinding.currentPlanValue.setText(
                    when (viewState.subscriptionType) {
                        SubscriptionType.Free -> R.string.subscription_free
                        SubscriptionType.Monthly -> R.string.subscription_monthly
                        SubscriptionType.Quarterly -> R.string.subscription_quarterly
                        SubscriptionType.Yearly -> R.string.subscription_yearly
                        SubscriptionType.Forever -> R.string.subscription_forever
                        SubscriptionType.Coach -> R.string.subscription_coach
                        SubscriptionType.Stripe -> R.string.subscription_stripe
                    }
                )

                val hasActiveSubscription = viewState.isActive

                // An active subscription hides Subscribe and disables it. For example, isActive
                // true gives GONE, and the enabled check then yields false. The listener is set
                // again on each Loaded state.
                viewBinding.buttonSubscribe.apply {
                    visibility = if (hasActiveSubscription) View.GONE else View.VISIBLE
                    isEnabled = visibility == View.VISIBLE

                    setOnClickListener { onSubscribeClicked() }
                }
                // Restore is enabled on every Loaded state, whatever the plan.
                viewBinding.buttonRestore.apply {
                    isEnabled = true

                    setOnClickListener { onRestoreClicked() }
                }

                // currentPlan is written in the same combine step that built this state. INVISIBLE
                // keeps the title and description space, where GONE would not.
                if (viewModel.currentPlan == SubscriptionType.Stripe) {
                    viewBinding.manageSubscriptionStoreDescription.visibility = View.INVISIBLE
                    viewBinding.manageSubscriptionStoreTitle.visibility = View.INVISIBLE
                    viewBinding.buttonPlayStore.setText(R.string.manage_subscription)
                } else {
                    viewBinding.manageSubscriptionStoreDescription.visibility = View.VISIBLE
                    viewBinding.manageSubscriptionStoreTitle.visibility = View.VISIBLE
                    viewBinding.buttonPlayStore.setText(R.string.go_to_play_store)
                }
            }
            // Only the loader is hidden; the buttons keep whatever state they had, which is
            // disabled if Loading came before.
            Error -> {
                loader.hide()
            }
        }
    }

    override fun onApplyWindowInsets(insets: WindowInsetsCompat): Boolean {
        super.onApplyWindowInsets(insets)
        // Only the top margin changes, taking the system bars' top inset; a 24px inset gives
        // topMargin 24. If the root's layout params are not MarginLayoutParams, nothing is
        // changed.
        val scViewsWithPadding = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        (viewBinding.root.layoutParams as? ViewGroup.MarginLayoutParams)
            ?.apply {
                setMargins(
                    leftMargin,
                    scViewsWithPadding.top,
                    rightMargin,
                    bottomMargin
                )
            }
        return true
    }
}
