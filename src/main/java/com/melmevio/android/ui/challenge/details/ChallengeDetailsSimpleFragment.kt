/*
 * Shows one challenge's title, description, start button and either an image or a video,
 * configured from navigation arguments whose holder is an OnboardingUser or a SwitchExperiment.
 * onViewCreated builds the screen for the holder type and sets up the loader, listeners and a
 * back-blocking callback. render reacts to the Idle, Ready and Loading states by toggling the
 * loader, the back-press callback and, for onboarding users, the start button. handleEvent maps
 * events to navigation or delayed error snackbars. loader is only assigned in onViewCreated, so
 * render must not run before it.
 */
package com.melmevio.android.ui.challenge.details

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import coil.load
import com.melmevio.android.R
import com.melmevio.android.data.user.entities.OnboardingUser
import com.melmevio.android.data.user.entities.SwitchExperiment
import com.melmevio.android.databinding.FragmentChallengeDetailsSimpleBinding
import com.melmevio.android.ui.settings.SettingsViewModel
import com.melmevio.shared.firebase.data.ExtendedTier
import challengedetails.ChallengeDetailsSimpleArgs
import challengedetails.ChallengeDetailsSimpleDirections
import challengedetails.CheckedChangeListener
import challengedetails.DescriptionLayoutListener
import challengedetails.ReadMoreLayoutListener
import challengedetails.SimpleFragmentBase
import challengedetails.SimpleFragmentClickListener
import challengedetails.SimpleViewState
import challengedetails.ViewStateIdle
import challengedetails.ViewStateLoading
import challengedetails.ViewStateReady
import app.ui.CloseAction
import app.ui.LoaderOverlay
import app.ui.NavigateBackAction
import app.ui.OptionalTextEvent
import app.ui.StatelessEventF
import app.di2.EntryUtils
import kotlinx.coroutines.delay
import logging.AppLogger
import app.formatting.ChallengeTitleFormatter
import app.reminder.navigateSafely
import navigation.navigateSafely
import app.reminder.popMainFragment
import navigation.popMainFragment
import app.reminder.setUrlSpan
import base.UiEvent

class ChallengeDetailsSimpleFragment :
    SimpleFragmentBase<SimpleViewState, ChallengeDetailsSimpleViewModel, FragmentChallengeDetailsSimpleBinding>() {

    /**
     * At most one callback is tracked here; every new assignment replaces the reference, so the
     * earlier one must be removed first or it stays registered.
     */
    private var onBackPressedCallback: OnBackPressedCallback? = null
    /**
     * Uninitialized until onViewCreated; calling show or hide earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loader: LoaderOverlay
    /**
     * navArgs reads the fragment's arguments lazily, on the first access to value in
     * getHostViewModel.
     */
    private val viewModelDelegate = navArgs<ChallengeDetailsSimpleArgs>()
    private lateinit var challengeNameFormatter: ChallengeTitleFormatter

    override fun createBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentChallengeDetailsSimpleBinding =
        FragmentChallengeDetailsSimpleBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built here rather than as a field initializer because requireContext throws before the
        // fragment is attached.
        challengeNameFormatter = ChallengeTitleFormatter(requireContext())

        viewBinding.startBtn.setOnClickListener(SimpleFragmentClickListener(this, 0))
        loader = LoaderOverlay(viewBinding.loaderContainer)
        // When the holder has no challenge item, the title, description listeners, button label
        // and image are all left untouched.
        val challengeItem = getHostViewModel().holder.challengeItem
        challengeItem?.let {
            // Onboarding users get a title built for starting a new flow; switch experiments get
            // the default title.
            when (getHostViewModel().holder) {
                is OnboardingUser -> {
                    viewBinding.title.text = challengeNameFormatter.buildTitle(
                        item = it,
                        isStartingNewFlow = true
                    )
                }

                is SwitchExperiment -> {
                    viewBinding.title.text = challengeNameFormatter.buildTitle(item = it)
                }
            }

            viewBinding.description.apply {
                viewTreeObserver?.addOnGlobalLayoutListener(
                    DescriptionLayoutListener(this, it)
                )
                addOnLayoutChangeListener(ReadMoreLayoutListener(this, this@ChallengeDetailsSimpleFragment))
            }


            viewBinding.startBtn.apply {
                // Only the Default tier gets the journaling label; every other tier gets the try
                // label, which the SwitchExperiment branch below may overwrite.
                text = getString(when (it.visibilityType) {
                    ExtendedTier.Default -> R.string.challenge_description_start_btn_journaling
                    else -> R.string.challenge_description_start_btn_try
                })
            }
            // Without a video the challenge image is shown instead
            if (it.videoURL.isNullOrBlank()) {
                // The image view is inflated only in this branch, so it exists only when there is
                // no video; the load runs only if the inflated view is an ImageView.
                viewBinding.imageView.inflate().let { view ->
                    if (view is ImageView) {
                        view.load(it.imageURL) {
                            // The same drawable covers both the loading phase and a failed load.
                            placeholder(R.drawable.ic_placeholder)
                            error(R.drawable.ic_placeholder)
                            crossfade(true)
                        }
                    }
                }
            }
        }
        // Binding the holder to a val lets the nested when smart-cast it to SwitchExperiment.
        when (val holder = getHostViewModel().holder) {
            is OnboardingUser -> viewBinding.apply {
                checkbox.apply {
                    // The start button is not enabled here; ticking the box leads the view model
                    // to Ready, and render enables the button then.
                    setOnCheckedChangeListener(CheckedChangeListener(this@ChallengeDetailsSimpleFragment))
                }

                checkboxText.apply {
                    linksClickable = true
                    movementMethod = LinkMovementMethod.getInstance()
                    // Both spans below get this one URL, so the terms part and the conditions part
                    // open the same address.
                    val termsUrl = getString(R.string.terms_and_conditions_url)
                    text = SpannableString(getString(R.string.challenge_description_accept_terms)).apply {
                        setUrlSpan(
                            this,
                            getString(R.string.challenge_description_accept_terms_part),
                            termsUrl
                        )
                        setUrlSpan(
                            this,
                            getString(R.string.challenge_description_accept_conditions_part),
                            termsUrl
                        )
                    }
                }
            }

            else -> viewBinding.apply {
                // INVISIBLE hides the checkbox but keeps its layout space, unlike GONE; with no
                // terms to accept, the button is enabled at once.
                checkbox.apply {
                    visibility = View.INVISIBLE
                }
                startBtn.isEnabled = true
            }.also {
                when (holder) {
                    is SwitchExperiment -> {
                        viewBinding.apply {
                            // Only a switch whose final thoughts are not yet filled gets the
                            // switch label and a button centred vertically in its parent.
                            if (!holder.isFinalThoughtsFilled) {
                                startBtn.text = getString(R.string.switch_to_this_experiment)
                                (startBtn.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                                }
                            }
                        }
                    }
                    else -> {}
                }

            }
        }

        viewBinding.readMoreBtn.setOnClickListener {
            // StartChallenge is the event handleEvent answers by navigating to the full challenge
            // details.
            viewModel.emit(ChallengeDetailsSimpleViewModel.StartChallenge)
        }

        viewBinding.buttonBack.setOnClickListener {
            // Onboarding users go up one destination; a switch experiment pops the main fragment,
            // but only while attached to an activity.
            when (getHostViewModel().holder) {
                is OnboardingUser -> findNavController().navigateUp()
                is SwitchExperiment -> activity?.let {
                    popMainFragment(findNavController())
                }
            }
        }

        // This no-op callback has no lifecycle owner, so it swallows back presses until
        // removeBackCallback runs on Idle or Ready.
        // onDestroyView removes it too, so it never outlives this view.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback { }
    }

    override fun onDestroyView() {
        // Removed before super so the callback is gone while the view still exists.
        removeBackCallback()
        super.onDestroyView()
    }

    override fun getVideoUrl(): String? {
        val challengeItem = getHostViewModel().holder.challengeItem
        // Null both when there is no challenge item and when it has no video URL.
        return challengeItem?.videoURL
    }

    override fun getTextureView(): TextureView {
        // Each call inflates the video stub and casts the result to TextureView.
        return viewBinding.videoView.inflate() as TextureView
    }

    override fun render(state: SimpleViewState) {
        when (state) {
            // Idle follows an unticked terms box for onboarding users, so their start button is
            // disabled; other holders keep the button enabled in onViewCreated.
            ViewStateIdle ->  {
                loader.hide()
                removeBackCallback()
                when (getHostViewModel().holder) {
                    is OnboardingUser -> viewBinding.apply {
                        startBtn.isEnabled = false
                    }

                    else -> {}
                }
            }

            // Ready mirrors Idle but enables the start button for onboarding users.
            ViewStateReady -> {
                loader.hide()
                removeBackCallback()
                when (getHostViewModel().holder) {
                    is OnboardingUser -> viewBinding.apply {
                        startBtn.isEnabled = true
                    }

                    else -> {}
                }
            }

            ViewStateLoading -> {
                // Swallows back presses while loading
                removeBackCallback()
                // Unlike the callback in onViewCreated, this one is tied to viewLifecycleOwner, so
                // it is also removed automatically when the view is destroyed.
                onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(
                    viewLifecycleOwner
                ) { }
                loader.show()
            }
        }
    }

    override fun handleEvent(event: UiEvent) {
        when (event) {
            is StatelessEventF -> {
                popMainFragment(findNavController())
            }
            is OptionalTextEvent -> {
                val text = event.text
                // A null message falls back to the password-reset error string.
                showErrorDelayed(
                    requireView(),
                    text ?: getString(R.string.error_user_password_reset)
                )
            }
            is CloseAction -> {
                // A CloseAction is shown as a network error after the same delay.
                showErrorDelayed(requireView(), getString(R.string.error_network))
            }
            is ChallengeDetailsSimpleViewModel.StartChallenge -> {
                navigateSafely(
                    findNavController(),
                    ChallengeDetailsSimpleDirections.actionToChallengeDetails(
                        challengeItem = getHostViewModel().holder.challengeItem!!,
                        happyToExperiment = false
                    )
                )
            }
            is ChallengeDetailsSimpleViewModel.NavigateToSignUp -> {
                navigateSafely(
                    findNavController(),
                    ChallengeDetailsSimpleDirections.actionToSignUp(
                        onboardingUser = event.onboardingUser
                    )
                )
            }

            is NavigateBackAction -> {
                findNavController().navigateUp()
            }

            is SettingsViewModel.ShowFinishCurrentExperiment -> {
                navigateSafely(
                    findNavController(), ChallengeDetailsSimpleDirections.actionGlobalExperimentEndFinalThoughts(
                        switchExperiment = event.switchExperiment,
                        shouldSwitch = false
                    )
                )
            }


            else -> super.handleEvent(event)
        }
    }

    override fun createViewModel(): ChallengeDetailsSimpleViewModel {
        // Scoped to this fragment, so the same instance survives configuration changes.
        return ViewModelProvider(this)[ChallengeDetailsSimpleViewModel::class.java]
    }

    /**
     * Returns the navigation arguments, not a view model.
     */
    fun getHostViewModel() = viewModelDelegate.value

    fun removeBackCallback() {
        // The reference is not cleared, so repeated calls log again and call remove on the already
        // removed callback.
        onBackPressedCallback?.let {
            AppLogger.info("Callback removed")
            it.isEnabled = false
            it.remove()
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

    private fun showErrorDelayed(view: View, message: String) {
        // launchWhenStarted suspends until the view lifecycle is at least started, and the
        // coroutine is cancelled with that lifecycle, so the snackbar never appears after the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The snackbar appears one second after the event, or later if the view is not yet
            // started.
            delay(1000)
            EntryUtils.showErrorSnackbar(view, message)
        }

    }
}
