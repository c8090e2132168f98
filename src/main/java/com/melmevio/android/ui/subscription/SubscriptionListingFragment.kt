/*
 * Shows subscription plans as purchase buttons for one-, three- and twelve-month periods, and
 * reacts to one-off UI events by navigating, opening a custom tab or showing snackbars. While the
 * view is at least STARTED, it collects the view model's uiState and, in parallel, asks the view
 * model to load plans. Loading shows the loaders and detaches the purchase listeners. PlansState
 * hides the loaders and binds each plan to the button whose Period matches. Events reach onUiEvent
 * through the base fragment.
 */
package com.melmevio.android.ui.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePaddingRelative
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.melmevio.android.R
import com.melmevio.android.databinding.FragmentSubscriptionListingBinding
import app.reminder.navigateSafely
import app.reminder.openCustomTab
import app.di2.showErrorSnackbar
import app.di2.showSnackbar
import app.subscription.HiltSubscriptionFragment
import app.subscription.Loading
import app.subscription.PlansState
import app.subscription.PurchaseClickListener
import app.subscription.SubscriptionClickListener
import app.subscription.SubscriptionDirections
import app.subscription.SubscriptionUiState
import app.ui.MessageEvent
import app.ui.NavigateBackAction
import app.ui.StringValueEvent
import app.ui.SuccessEvent
import base.UiEvent
import java.time.Period
import kotlinx.coroutines.launch

class SubscriptionListingFragment : HiltSubscriptionFragment<SubscriptionUiState, SubscriptionListingViewModel, FragmentSubscriptionListingBinding>() {

    companion object {
        /**
         * Serves both as the toolbar's click index and as the zero component in the Period.of
         * comparisons below.
         */
        const val NO_INDEX = 0
    }

    override fun createBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentSubscriptionListingBinding =
        FragmentSubscriptionListingBinding::inflate

    override fun createViewModel(): SubscriptionListingViewModel = ViewModelProvider(this)[SubscriptionListingViewModel::class.java]

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.setNavigationOnClickListener(
                SubscriptionClickListener(this@SubscriptionListingFragment, NO_INDEX)
            )
            // The toolbar and the terms button share one listener type and are told apart only by
            // index 0 and 1.
            termsButton.setOnClickListener(SubscriptionClickListener(this@SubscriptionListingFragment, 1))
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                // The block is cancelled when the view drops below STARTED and relaunched on
                // return, so collection restarts and loadPlans runs again each time the screen
                // comes back.
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch {
                        (viewModel as SubscriptionListingViewModel).uiState.collect {
                            when (it) {
                                Loading -> {
                                    binding.root.visibility = View.VISIBLE
                                    binding.loaders.visibility = View.VISIBLE
                                    with(binding) {
                                        // Detaching listeners while loading stops a purchase from
                                        // starting with a plan bound by an earlier PlansState.
                                        button1Month.setOnClickListener(null)
                                        button3Months.setOnClickListener(null)
                                        button12Months.setOnClickListener(null)
                                    }
                                }
                                is PlansState -> {
                                    with(binding) {
                                        root.visibility = View.VISIBLE
                                        loaders.visibility = View.GONE
                                        // A plan whose period matches none of the three cases is
                                        // skipped. If two plans share a period, the later one
                                        // overwrites the button text and listener.
                                        it.plans.forEach { plan ->
                                            when {
                                                // Period.of takes years, months, days, and Period
                                                // equality compares each field exactly. So a plan of
                                                // Period.of(0, 12, 0) does not match the
                                                // twelve-month case, which expects Period.of(1, 0,
                                                // 0).
                                                plan.period == Period.of(
                                                    NO_INDEX,
                                                    1,
                                                    NO_INDEX
                                                ) -> {
                                                    binding.button1Month.text = plan.title
                                                    // The third argument is 0, 1 and 2 for the one-,
                                                    // three- and twelve-month buttons in that order.
                                                    button1Month.setOnClickListener(
                                                        PurchaseClickListener(
                                                            this@SubscriptionListingFragment,
                                                            plan,
                                                            0
                                                        )
                                                    )
                                                }
                                                plan.period == Period.of(NO_INDEX, 3, NO_INDEX) -> {
                                                    binding.button3Months.text = plan.title
                                                    button3Months.setOnClickListener(
                                                        PurchaseClickListener(
                                                            this@SubscriptionListingFragment,
                                                            plan,
                                                            1
                                                        )
                                                    )
                                                }
                                                plan.period == Period.of(1, NO_INDEX, NO_INDEX) -> {
                                                    binding.button12Months.text = plan.title
                                                    button12Months.setOnClickListener(
                                                        PurchaseClickListener(
                                                            this@SubscriptionListingFragment,
                                                            plan,
                                                            2
                                                        )
                                                    )
                                                }
                                            }
                                            // The subtitle is taken from the first plan that
                                            // supplies a non-blank one. It is never cleared, so
                                            // later PlansState emissions keep the earlier text.
                                            if (titleTrialPeriod.text.isNullOrBlank()) {
                                                binding.titleTrialPeriod.text = plan.subtitle
                                            }
                                        }
                                    }
                                }
                                else -> Unit
                            }
                        }
                    }
                    // Runs as a sibling of the collector, so loading and collecting proceed
                    // concurrently and neither blocks the other.
                    launch {
                        (viewModel as SubscriptionListingViewModel).loadPlans()
                    }
                }
            }
        }
    }

    override fun onUiEvent(event: UiEvent) {
        when {
            event == NavigateBackAction -> {
                findNavController().navigateUp()
            }
            // navigateSafely is used for the first-launch redirect to sign-up.
            event == SubscriptionListingViewModel.FirstLaunchEvent -> findNavController().navigateSafely(
                SubscriptionDirections.actionSubscriptionListingFragmentToSignUpFragment()
            )
            event is StringValueEvent -> {
                // The event is ignored when the fragment has no context or the event carries a
                // null value.
                context?.also { c -> event.value?.let { openCustomTab(c, it) } }
            }
            event is MessageEvent -> binding.root.showErrorSnackbar(event.text)
            // After 1000 ms the fragment may already be gone. findNavController then throws
            // IllegalStateException, which runCatching swallows.
            event is SuccessEvent -> {
                binding.root.showSnackbar(getString(R.string.subscription_success))
                // Leave the screen shortly after the confirmation is shown
                binding.toolbar.postDelayed({ runCatching { findNavController().navigateUp() } }, 1000)
            }
            else -> super.onUiEvent(event)
        }
    }

    /**
     * Intentionally empty: state is rendered by the uiState collector in onViewCreated instead.
     */
    override fun render(viewState: SubscriptionUiState) {
    }

    /**
     * Only the top system-bar inset is applied, as top padding on the root. Side and bottom
     * padding are left as they are.
     */
    override fun consumeInsets(insets: WindowInsetsCompat): Boolean {
        super.consumeInsets(insets)
        val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        binding.root.updatePaddingRelative(top = systemInsets.top)
        return true
    }
}
