/*
 * Shows a screen of capture options and turns the view model's output into UI changes. While the
 * view is at least STARTED, state emissions set which of the eight option buttons and their
 * premium badges are visible, and attach a click listener carrying each button's index. UI events
 * arrive in handleEvent, which either navigates through navigateSafely or launches the system
 * image picker. The picker's URI goes back to the view model. layoutPending is shared between
 * onPause and onViewCreated and decides whether a global layout listener is attached.
 */
package com.melmevio.android.ui.capture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.melmevio.android.MainActivity
import com.melmevio.android.R
import com.melmevio.shared.analytics.FoodAddedSource
import com.melmevio.android.databinding.FragmentCaptureSelectorBinding
import app.reminder.navigateSafely
import navigation.navigateSafely
import app.ui.NavigateBackAction
import app.ui.NavigateToAction
import app.ui.ShowAction
import app.ui.listeners.BaseHiltFragment
import app.ui.listeners.CaptureBaseState
import app.ui.listeners.CaptureSelectorClickListener
import app.ui.listeners.CaptureSelectorDirections
import app.ui.listeners.OptionsEmpty
import app.ui.listeners.OptionsLoaded
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import base.BaseViewModel
import base.UiEvent

class CaptureSelectorFragment : BaseHiltFragment<CaptureBaseState, CaptureSelectorViewModel, FragmentCaptureSelectorBinding>() {

    /**
     * Registered as a property initializer, so registration happens while the fragment is being
     * constructed, which the Activity Result API requires. A null URI means the user left the
     * picker without choosing anything, and that result is dropped.
     */
    private val imagePicker = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        if (uri != null) {
            viewModel.onUiActionOpenImagePicker(uri)
        }
    }

    // Cleared once the fragment pauses; only while set is the global layout listener attached.
    private val layoutPending = AtomicBoolean(true)

    /**
     * Each known event maps to exactly one navigation or launch, and anything unmatched falls
     * through to the base class.
     */
    override fun handleEvent(event: UiEvent) {
        when (event) {
            // Uses the host activity's nav controller instead of findNavController. If the host is
            // not a MainActivity, the safe cast yields null and the event does nothing.
            CaptureSelectorViewModel.NavigateToTextOnly -> {
                (activity as? MainActivity)?.let {
                    navigateSafely(
                        it.navController(), CaptureSelectorDirections.toTextOnlyCreate(
                            R.string.create_text_only
                        )
                    )
                }
            }

            CaptureSelectorViewModel.OpenImagePicker -> imagePicker.launch("image/*")

            is CaptureSelectorViewModel.NavigateToFavorites -> navigateSafely(
                findNavController(),
                CaptureSelectorDirections.actionGlobalFavoritesFragment()
            )

            // The feeling, liquid, activity and note branches share one shape: isCreation true, no
            // documentPath and not read-only, so each opens an empty new entry and differs only in
            // its destination and title resource.
            CaptureSelectorViewModel.NavigateToFeeling -> {
                (activity as? MainActivity)?.let {
                    navigateSafely(
                        it.navController(), CaptureSelectorDirections.toFeelingDetail(
                            isHkEntryTypeInApp = true,
                            isCreation = true,
                            documentPath = null,
                            creationTitle = R.string.create_feeling,
                            isReadOnly = false
                        )
                    )
                }
            }

            CaptureSelectorViewModel.NavigateToLiquid -> {
                (activity as? MainActivity)?.let {
                    navigateSafely(
                        it.navController(), CaptureSelectorDirections.toLiquidDetail(
                            isHkEntryTypeInApp = true,
                            isCreation = true,
                            documentPath = null,
                            creationTitle = R.string.create_liquid,
                            isReadOnly = false
                        )
                    )
                }
            }

            CaptureSelectorViewModel.NavigateToActivity -> {
                (activity as? MainActivity)?.let {
                    navigateSafely(
                        it.navController(), CaptureSelectorDirections.toActivityDetail(
                            isHkEntryTypeInApp = true,
                            isCreation = true,
                            documentPath = null,
                            creationTitle = R.string.create_activity,
                            isReadOnly = false
                        )
                    )
                }
            }

            CaptureSelectorViewModel.NavigateToNote -> {
                (activity as? MainActivity)?.let {
                    navigateSafely(
                        it.navController(), CaptureSelectorDirections.toNoteDetail(
                            isHkEntryTypeInApp = true,
                            isCreation = true,
                            documentPath = null,
                            creationTitle = R.string.create_note,
                            isReadOnly = false
                        )
                    )
                }
            }

            // Camera and the branches below use this fragment's own nav controller.
            CaptureSelectorViewModel.NavigateToCamera -> navigateSafely(
                findNavController(),
                CaptureSelectorDirections.actionCaptureSelectorFragmentToCaptureImageFragment()
            )

            is CaptureSelectorViewModel.ShowDateAndPathSelector -> {
                // The event's URI and date are passed on, the date wrapped in CreateMealData. The
                // source is tagged FoodAddedSource.IMPORT because the image came from the picker,
                // not the camera.
                navigateSafely(
                    findNavController(),
                    CaptureSelectorDirections.toCapturePathAndDate(
                        event.uri,
                        FoodAddedSource.IMPORT,
                        createMealData = CreateMealData(
                            date = event.date
                        )
                    )
                )
            }

            ShowAction -> navigateSafely(
                findNavController(),
                CaptureSelectorDirections.actionGlobalDefaultDestination()
            )

            // NavigateToAction does not open its destinationId directly but passes it to the
            // coming-soon screen.
            NavigateBackAction -> findNavController().popBackStack()
            is NavigateToAction -> navigateSafely(
                findNavController(),
                CaptureSelectorDirections.actionGlobalComingSoonFragment(event.destinationId)
            )

            else -> super.handleEvent(event)
        }
    }

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so the same instance
     * survives configuration changes for as long as the fragment does.
     */
    override fun createViewModel(): CaptureSelectorViewModel {
        return ViewModelProvider(this)[CaptureSelectorViewModel::class.java]
    }

    /**
     * Left empty; the visible state is applied by the collector started in onViewCreated.
     */
    override fun renderState(viewState: CaptureBaseState) {

    }

    /**
     * Returns a lambda that forwards inflater, parent and attach flag, in that order, to the
     * generated inflate.
     */
    override fun createBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentCaptureSelectorBinding =
        { inflater, parent, attachToParent ->
            FragmentCaptureSelectorBinding.inflate(inflater, parent, attachToParent)
        }

    /**
     * The flag is never set back to true, so once the fragment has paused, later onViewCreated
     * calls, such as on return from the back stack, add no layout listener.
     */
    override fun onPause() {
        layoutPending.set(false)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Launched on viewLifecycleOwner, so the collection ends with the view and never touches a
        // destroyed binding. repeatOnLifecycle cancels it below STARTED and restarts it on return,
        // so the latest state is reapplied.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { v ->
                    if (v == OptionsEmpty) {
                        binding.buttonReflection.isVisible = false
                        binding.buttonBeverages.isVisible = false
                        binding.buttonMovement.isVisible = false
                        binding.buttonNotes.isVisible = false
                        binding.buttonTextOnly.isVisible = false
                        binding.buttonImportImage.isVisible = false
                        binding.buttonFavorites.isVisible = false
                        binding.buttonCamera.isVisible = false
                    } else if (v is OptionsLoaded) {
                        binding.buttonReflection.apply {
                            isVisible = v.isFeeling
                            // Inside apply, isVisible is the button's own visibility, just set on
                            // the line above.
                            binding.premiumBadgeReflection.isVisible = isVisible && !v.isPremium
                            // The index 0 to 7 identifies the option to the listener. Every
                            // emission builds a new listener that replaces the previous one.
                            setOnClickListener(CaptureSelectorClickListener(this@CaptureSelectorFragment, 0))
                        }
                        binding.buttonBeverages.apply {
                            isVisible = v.isBeveragesAllowed
                            binding.premiumBadgeBeverages.isVisible = isVisible && !v.isPremium
                            setOnClickListener(CaptureSelectorClickListener(this@CaptureSelectorFragment, 1))
                        }
                        binding.buttonMovement.apply {
                            isVisible = v.isMovementAllowed
                            binding.premiumBadgeMovement.isVisible = isVisible && !v.isPremium
                            setOnClickListener(CaptureSelectorClickListener(this@CaptureSelectorFragment, 2))
                        }
                        binding.buttonNotes.apply {
                            isVisible = v.isNoteAllowed
                            binding.premiumBadgeNotes.isVisible = isVisible && !v.isPremium
                            setOnClickListener(CaptureSelectorClickListener(this@CaptureSelectorFragment, 3))
                        }
                        // All four food options follow the single isFoodAllowed flag. Only
                        // favorites has a premium badge; text-only, import and camera have none.
                        binding.buttonTextOnly.apply {
                            isVisible = v.isFoodAllowed
                            setOnClickListener(CaptureSelectorClickListener(this@CaptureSelectorFragment, 4))
                        }
                        binding.buttonImportImage.apply {
                            isVisible = v.isFoodAllowed
                            setOnClickListener(CaptureSelectorClickListener(this@CaptureSelectorFragment, 5))
                        }
                        binding.buttonFavorites.apply {
                            isVisible = v.isFoodAllowed
                            binding.premiumBadgeFavorites.isVisible = isVisible && !v.isPremium
                            setOnClickListener(CaptureSelectorClickListener(this@CaptureSelectorFragment, 6))
                        }
                        binding.buttonCamera.apply {
                            isVisible = v.isFoodAllowed
                            setOnClickListener(CaptureSelectorClickListener(this@CaptureSelectorFragment, 7))
                        }
                    }
                }
            }
        }

        // Reads the flag set up in the field above, so the listener is attached only before the
        // first pause.
        if (layoutPending.get()) {
            binding.root.viewTreeObserver?.addOnGlobalLayoutListener(GlobalLayoutListener(this))
        }
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    companion object {
        /**
         * A compile-time constant 0 on the companion object.
         */
        const val NO_FLAGS = 0
    }
}
