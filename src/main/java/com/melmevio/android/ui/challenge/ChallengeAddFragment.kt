/*
 * Drives the screen for adding a challenge: a name, an optional description and an optional
 * background image. renderState redraws the view from each ChallengeUiEvent state, and handleEvent
 * reacts to one-off events by toggling the save button, opening the image picker, navigating or
 * showing a snackbar. Text watchers and onActivityResult write the typed name, description and
 * chosen image URI into ChallengeAddViewModel. bindListeners runs from onViewCreated and creates
 * the loader overlay, so rendering that touches the loader depends on it having run first.
 */
package com.melmevio.android.ui.challenge

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import challenge.ChallengeAddClickListener
import challenge.ChallengeAddFragmentArgs
import challenge.ChallengeAddFragmentBase
import challenge.ChallengeAddFragmentDirections
import challenge.ChallengeItemContainer
import challenge.ChallengeLoaded
import challenge.ChallengeUiEvent
import challenge.ClearChallengeAction
import challenge.EmptyChallengeState
import challenge.ImageSelectedEvent
import coil.load
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.melmevio.android.R
import com.melmevio.android.data.user.entities.OnboardingUser
import com.melmevio.android.databinding.FragmentChallengeAddBinding
import app.ui.CloseAction
import app.ui.LoaderOverlay
import app.ui.NavigateBackAction
import app.ui.OptionalTextEvent
import app.ui.StatelessEventF
import app.di2.EntryUtils
import app.reminder.navigateSafely
import navigation.navigateSafely
import app.reminder.popMainFragment
import navigation.popMainFragment
import app.di2.showErrorSnackbar
import base.UiEvent

open class ChallengeAddFragment : ChallengeAddFragmentBase<ChallengeUiEvent, ChallengeAddViewModel, FragmentChallengeAddBinding>() {
    companion object { const val defaultInt = 0 }

    /**
     * Lazy because resources can only be read once the fragment is attached; the same value is
     * used to start the picker and to recognise its result.
     */
    private val imagePickRequestCode: Int by lazy {
        resources.getInteger(
            R.integer.request_select_image
        )
    }

    val challengeHolder: ChallengeAddFragmentArgs by navArgs()

    override fun createViewModel(): ChallengeAddViewModel =
        ViewModelProvider(this).get(ChallengeAddViewModel::class.java)

    override fun createBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentChallengeAddBinding =
        FragmentChallengeAddBinding::inflate

    override fun renderState(
        viewState: ChallengeUiEvent
    ) {
        // Every branch except ClearChallengeAction hides the loader. Because loader is lateinit, a
        // state rendered before bindListeners has run throws UninitializedPropertyAccessException.
        when (viewState) {
            EmptyChallengeState -> {
                loader.hide()
                binding.background.load(R.drawable.bg_blue_gradient)
                binding.text.text = getText(R.string.challenge_add_background_photo)
                // Only the empty state disables save here; selecting an image leaves the button as
                // the name watcher last set it.
                binding.buttonSave.isEnabled = false
            }
            is ImageSelectedEvent -> {
                loader.hide()
                binding.background.load(viewState.uri)
                binding.text.text = getText(R.string.challenge_change_background_photo)
            }
            is ClearChallengeAction -> {
                loader.show()
            }
            is ChallengeLoaded -> {
                loader.hide()
                viewState.imageUrl?.let { binding.background.load(it) }
                // setText on these inputs fires their text watchers, so a loaded title also sets
                // hasName and challengeName and enables save when the title is not blank.
                binding.editNameInput.setText(viewState.title, TextView.BufferType.EDITABLE)
                binding.editDescriptionInput.setText(viewState.description, TextView.BufferType.EDITABLE)

                binding.text.text = getText(R.string.challenge_change_background_photo)
            }
            else -> {}
        }
    }

    lateinit var loader: LoaderOverlay

    /**
     * Moves the back button below the system bars.
     */
    override fun applyWindowInsets(insets: WindowInsetsCompat): Boolean {
        super.applyWindowInsets(insets)
        // The top margin is replaced, not increased, so repeated inset passes do not push the back
        // button further down; the other three margins are kept.
        val systemWindowInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        (binding.buttonBack.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.setMargins(params.leftMargin, systemWindowInsets.top, params.rightMargin, params.bottomMargin)
        }

        return true
    }


    override fun handleEvent(event: UiEvent) {
        when (event) {
            is ChallengeAddViewModel.PickImageEvent -> {
                // If the fragment has no context or the intent resolves to no activity, nothing
                // happens and no error is shown.
                context?.let { context ->
                    context.packageManager?.let { packageManager ->
                        Intent(Intent.ACTION_GET_CONTENT).apply {
                            type = "image/*"
                            // The picker asks for a single image, and EXTRA_LOCAL_ONLY set to
                            // false lets it offer content that is not yet stored on the device.
                            putExtra(
                                Intent.EXTRA_ALLOW_MULTIPLE,
                                false
                            )
                            putExtra(Intent.EXTRA_LOCAL_ONLY, false)

                            resolveActivity(
                                packageManager
                            )?.run {
                                startActivityForResult(
                                    this@apply,
                                    imagePickRequestCode
                                )
                            }
                        }
                    }
                }
            }
            is ChallengeAddViewModel.EnableSaveEvent -> {
                binding.buttonSave.isEnabled = true
            }
            is ChallengeAddViewModel.DisableSaveEvent -> {
                binding.buttonSave.isEnabled = false
            }
            is ChallengeAddViewModel.ShowFinishCurrentExperiment -> {
                val navController = findNavController()
                navController.navigateSafely(
                    ChallengeAddFragmentDirections.actionGlobalExperimentEndFinalThoughtsCloseIcon(
                        switchExperiment = event.switchExperiment,
                        isNavIconClose = false
                    )
                )
            }
            is NavigateBackAction -> {
                findNavController().popBackStack()
                // The result of the anonymous sign-in is not observed; the empty listener leaves
                // success and failure unhandled.
                Firebase.auth.signInAnonymously().addOnCompleteListener { }
            }
            is ChallengeItemContainer -> {
                // Navigation to details happens only when the navigation argument is an
                // OnboardingUser; any other holder leaves this event without effect.
                when (challengeHolder.challengeItemHolder) {
                    is OnboardingUser -> {
                        val navController = findNavController()

                        // The argument object is copied with the new challenge item rather than
                        // changed in place.
                        val args = (challengeHolder.challengeItemHolder as OnboardingUser).copy(
                            challengeItem = event.challengeItem
                        )
                        navController.navigateSafely(
                            ChallengeAddFragmentDirections.challengeAddToDetailsSimpleAction(
                                args
                            )
                        )
                    }
                    else -> {}
                }
            }
            StatelessEventF -> {
                findNavController().popMainFragment()
            }
            is OptionalTextEvent -> {
                // When the event carries no text, the password-reset error string is shown
                // instead.
                requireView().showErrorSnackbar(
                    event.text ?: getString(R.string.error_user_password_reset)
                )
            }
            is CloseAction -> {
                requireView().showErrorSnackbar(
                    getString(R.string.error_network)
                )
            }
            else -> super.handleEvent(event)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
    }

    open fun bindListeners() {
        // The same listener class is registered three times and told apart only by the index
        // passed with it.
        binding.buttonSave.setOnClickListener(ChallengeAddClickListener(this, 0))
        binding.container.setOnClickListener(ChallengeAddClickListener(this, 1))
        binding.buttonBack.setOnClickListener(ChallengeAddClickListener(this, 2))

        // The casts assume the view model is a ChallengeAddViewModel; any other type throws
        // ClassCastException here.
        binding.editNameInput.addTextChangedListener(NameTextWatcher(viewModel as ChallengeAddViewModel))
        binding.editDescriptionInput.addTextChangedListener(DescriptionTextWatcher(viewModel as ChallengeAddViewModel))
        loader = LoaderOverlay(binding.loaderContainer)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // All three checks must pass, and data.data must also be non-null, before the URI is
            // used; a cancelled pick is ignored.
            requestCode == imagePickRequestCode && resultCode == Activity.RESULT_OK && data != null -> {
                data.data?.let { uri ->

                    (viewModel as ChallengeAddViewModel).apply {
                        // imageUri is stored before the state change so that buildChallengeItem
                        // includes the image even if the view is not redrawn.
                        imageUri = uri
                    }.setState(
                        ImageSelectedEvent(
                            uri
                        )
                    )
                }
            }
        }
    }

    class NameTextWatcher(
        private val model: ChallengeAddViewModel
    ) : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {

        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        override fun afterTextChanged(
            s: Editable?
        ) {
            // Trimming first means whitespace does not count as a name: for "  ", the trimmed text
            // is "", hasName becomes false and challengeName becomes "". A null Editable leaves
            // challengeName null.
            s?.trim().apply {
                model.hasName = !isNullOrBlank()
                model.challengeName = this?.toString()
            }
            when {
                // An enable or disable event is sent on every edit, even when the button state
                // does not change.
                model.hasName -> {
                    model.sendEvent(ChallengeAddViewModel.EnableSaveEvent)
                }
                else -> {
                    model.sendEvent(ChallengeAddViewModel.DisableSaveEvent)
                }
            }
        }
    }

    class DescriptionTextWatcher(
        private val model: ChallengeAddViewModel
    ) : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {

        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        override fun afterTextChanged(
            s: Editable?
        ) {
            // The description is stored trimmed and has no effect on whether save is enabled.
            s?.trim().apply {
                model.challengeDescription = this?.toString()
            }
        }
    }
}
