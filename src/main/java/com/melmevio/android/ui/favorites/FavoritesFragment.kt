/*
 * Shows favorite items in a three-column grid and switches a ViewFlipper between loading, empty
 * and content panes as FavoritesViewModel state arrives. State is collected from viewModel.state
 * only while the view is at least STARTED. Each state drives the loader overlay, the visible pane,
 * the adapter list and the Done button. One-off UiEvents from the view model reach onEvent, which
 * navigates, opens the system content picker or shows snackbars. A picked image goes back to the
 * view model through handleSelectedImage. The view's top margin is set from the system-bar inset.
 */
package com.melmevio.android.ui.favorites

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import base.UiEvent
import com.melmevio.android.R
import com.melmevio.shared.analytics.FoodAddedSource
import app.ui.CloseAction
import app.ui.GridSpacingDecoration
import app.ui.IntEvent
import app.ui.LoaderOverlay
import app.ui.NavigateBackAction
import app.ui.StatelessEvent
import app.ui.StringEvent
import com.melmevio.android.databinding.FragmentFavoritesBinding
import app.ui.listeners2.EmptyState
import app.ui.listeners2.FavoritesAdapter
import app.ui.listeners2.FavoritesFragmentDirections
import app.ui.listeners2.FavoritesClickListener
import app.ui.listeners2.FavoritesLoadedState
import app.ui.listeners2.FavoritesState
import app.ui.listeners2.HiltBaseFragment
import app.ui.listeners2.InitialState
import app.ui.listeners2.handleSelectedImage
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.reminder.navigateSafely
import navigation.navigateSafely
import app.di2.showErrorSnackbar
import app.di2.showErrorSnackbarResource
import app.di2.showSnackbarResource

class FavoritesFragment : HiltBaseFragment<FavoritesState, FavoritesViewModel, FragmentFavoritesBinding>() {

    companion object {
        const val REQUEST_CODE = 0x00
    }

    override fun createBinding() = BindingInflater
    override fun isLightStatusBar(): Boolean = true

    /**
     * Both are lateinit and assigned in onViewCreated before the state collector that reads them
     * is launched, so that order must be kept.
     */
    private lateinit var favoritesAdapter: FavoritesAdapter
    private lateinit var loader: LoaderOverlay

    /**
     * The launcher is created as a property initializer because activity-result launchers must be
     * registered before the fragment reaches STARTED. GetContent gives null when the picker is
     * dismissed without a choice, and then nothing is forwarded.
     */
    private val imagePicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { viewModel.launch { viewModel.handleSelectedImage(it) } }
    }

    override fun createViewModel(): FavoritesViewModel {
        return ViewModelProvider(this).get(FavoritesViewModel::class.java)
    }

    override fun render(viewState: FavoritesState) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The four listeners differ only in the integer, 0 to 3, passed with the fragment.
        binding.toolbar.setNavigationOnClickListener(FavoritesClickListener(this, 0))
        binding.buttonDone.setOnClickListener(FavoritesClickListener(this, 1))

        binding.childContent.buttonAddNew.setOnClickListener(FavoritesClickListener(this, 2))

        binding.childEmpty.buttonAdd.setOnClickListener(FavoritesClickListener(this, 3))

        loader = LoaderOverlay(binding.loaderContainer)

        favoritesAdapter = FavoritesAdapter(
            viewModel = viewModel,
            resources = resources
        )

        // The content pane is shown before any state is collected. The first collected state then
        // picks the pane.
        showContent()
        binding.childContent.recyclerView.apply {
            // The column count of 3 matches the span count passed to GridSpacingDecoration, so the
            // two must change together.
            layoutManager = GridLayoutManager(context, 3)
            adapter = favoritesAdapter
            val spacing = resources.getDimensionPixelOffset(R.dimen.experiment_details_meal_items_padding)
            addItemDecoration(GridSpacingDecoration(3, spacing, false, 0, false))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts
            // it on return. collectLatest cancels an unfinished handler when a newer state
            // arrives.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collectLatest {state ->
                    if (state.isLoading) {
                        loader.show()
                    } else {
                        loader.hide()
                    }

                    when(state) {
                        is EmptyState -> showEmpty()
                        is FavoritesLoadedState -> {
                            showContent()
                            favoritesAdapter.submitList(state.list)
                            // Done is enabled only while the loaded state reports a selected item.
                            // showEmpty turns it off.
                            binding.buttonDone.isEnabled = state.isItemSelected
                        }
                        is InitialState -> {
                            showLoading()
                        }
                    }
                }
            }
        }

    }

    private fun showLoading() {
        // Indexes 0, 1 and 2 in these three methods must match the child order of viewFlipper in
        // the layout.
        binding.viewFlipper.displayedChild = 0
    }

    private fun showEmpty() {
        binding.buttonDone.isEnabled = false
        binding.viewFlipper.displayedChild = 1
    }

    private fun showContent() {
        binding.viewFlipper.displayedChild = 2
    }

    override fun onEvent(event: UiEvent) {
        when (event) {
            NavigateBackAction -> {
                findNavController().navigateUp()
            }
            is FavoritesViewModel.NavigateToNext -> {
                // Both URLs are parsed as given and passed as the image and thumbnail to the
                // capture destination, with FAVORITE as the food source.
                val bigUri = Uri.parse(event.data.urlLarge)
                val smallUri = Uri.parse(event.data.urlSmall)
                findNavController()
                    .navigateSafely(
                        FavoritesFragmentDirections.toCapturePathAndDateAction(
                            imageUri = bigUri,
                            foodAddedSource = FoodAddedSource.FAVORITE,
                            thumbnailUri = smallUri
                        )
                    )
            }
            is FavoritesViewModel.Closed -> {
                // Opens the system content picker for any image MIME type. The chosen Uri comes
                // back through imagePicker.
                imagePicker.launch("image/*")
            }
            CloseAction -> {
                // CloseAction is reported to the user as a network error.
                binding.root.showErrorSnackbarResource(R.string.error_network)
            }
            is StringEvent -> {
                binding.root.showErrorSnackbar(event.text)
            }
            is IntEvent -> {
                binding.root.showErrorSnackbarResource(event.value)
            }
            StatelessEvent -> {
                binding.root.showSnackbarResource(
                    R.string.success
                )
            }
            else -> super.onEvent(event)
        }
    }

    override fun consumeInsets(insets: WindowInsetsCompat): Boolean {
        super.consumeInsets(insets)
        // Example: with a system-bar top inset of 63 px, the root's top margin becomes 63 and its
        // left, right and bottom margins stay unchanged. If the layout params are not
        // MarginLayoutParams, no margin is set.
        val systemBars = insets.getInsets(
            WindowInsetsCompat.Type.systemBars()
        )

        binding.root.layoutParams
            .let {
                if (it is ViewGroup.MarginLayoutParams) {
                    it
                } else {
                    null
                }
            }
            ?.let {
                it.setMargins(
                    it.leftMargin,
                    systemBars.top,
                    it.rightMargin,
                    it.bottomMargin
                )
            }

        // Returns true on every path, whether or not a margin was applied.
        return true
    }
}

/**
 * Takes a nullable thumbnail and forwards all three arguments unchanged to the Companion's
 * toCapturePathAndDateAction.
 */
private fun FavoritesFragmentDirections.Companion.toCapturePathAndDateAction(imageUri: Uri, foodAddedSource: FoodAddedSource, thumbnailUri: Uri?) = toCapturePathAndDateAction(imageUri, foodAddedSource, thumbnailUri)
