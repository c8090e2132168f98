/*
 * Shows a paged timeline of entries for one user (the signed-in user, or the user named by the
 * "userId" argument) and turns taps on entries into navigation to the matching detail screen.
 * createViewModel picks the user and starts loading them. onCreateView builds the paging adapter,
 * its load-state footer and a listener that drives the loader. onViewCreated then collects paging
 * data and settings pages while the view is at least STARTED, so it relies on the adapter already
 * existing. Each paging snapshot received is kept in pendingPagingData and submitted again when
 * the view is recreated, and render switches the root between a loading child and an empty
 * message.
 */
package com.melmevio.android.ui.timeline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import base.UiEvent
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.melmevio.android.MainActivity
import com.melmevio.android.R
import com.melmevio.android.databinding.FragmentTimelineBinding
import com.melmevio.android.ui.mealdetail.compose.NavButtonIcon
import com.melmevio.shared.firebase.data.EntryType
import com.melmevio.shared.firebase.data.HealthKitEntryType
import friends.FriendDetailsFragmentDirections
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import logging.AppLogger
import app.main.async.MainFragmentDirections
import app.model.Entry
import navigation.navigateSafely
import app.timeline.Empty
import app.timeline.HiltBaseFragment
import app.timeline.Loading
import app.timeline.ShowMealDetails
import app.timeline.ShowTorleVan
import app.timeline.TimelineAdapter
import app.timeline.TimelineListItem
import app.timeline.TimelineLoaderAdapter
import app.timeline.TimelineState

class TimelineFragment : HiltBaseFragment<TimelineState, TimelineViewModel, FragmentTimelineBinding>() {

    /**
     * True whenever the filter differs from the signed-in uid, including when nobody is signed in
     * or the filter is the "Empty" placeholder.
     */
    fun isViewingOtherUser() =
        viewModel.currentFilter != Firebase.auth.currentUser?.uid

    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pagingAdapter: TimelineAdapter
    lateinit var headerLoadStateAdapter: TimelineLoaderAdapter
    lateinit var concatAdapter: ConcatAdapter

    override fun createBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentTimelineBinding =
        FragmentTimelineBinding::inflate


    override fun handleEvent(event: UiEvent) {
        if (event is ShowMealDetails) {
            // True unless the HealthKit type is DIFFERENT. Only the MainFragmentDirections actions
            // receive it; the friend-details actions pass a fixed true instead.
            val entryType = if (event.hkEntryType == HealthKitEntryType.DIFFERENT) {
                false
            } else {
                true
            }
            // A host other than MainActivity drops the event without passing it to super.
            val activity = activity as? MainActivity? ?: return
            val currentDestination =
                activity.navController.currentDestination
            // With no current destination nothing navigates, but the event is still consumed by
            // the return below.
            if (currentDestination != null) {
                val ownerId =
                    event.ownerId
                val documentId =
                    event.documentPath
                // The action set must match the screen currently shown, because navigation actions
                // are only valid from their own source destination.
                when (currentDestination.id) {
                    R.id.friendDetailsFragment -> {
                        when (event.type) {
                            EntryType.Note -> {
                                navigateSafely(
                                    activity.navController, FriendDetailsFragmentDirections.actionFriendDetailsFragmentToNoteDetailFragment(
                                        true, false, false, documentId, R.string.create_note
                                    )
                                )
                            }
                            EntryType.Liquid -> {
                                navigateSafely(
                                    activity.navController, FriendDetailsFragmentDirections.actionFriendDetailsFragmentToLiquidDetailFragment(
                                        true, false, false, documentId, R.string.create_liquid
                                    )
                                )
                            }
                            EntryType.Activity -> {
                                navigateSafely(
                                    activity.navController, FriendDetailsFragmentDirections.actionFriendDetailsFragmentToActivityDetailFragment(
                                        true, false, false, documentId, R.string.create_activity
                                    )
                                )
                            }
                            EntryType.Feeling -> {
                                navigateSafely(
                                    activity.navController, FriendDetailsFragmentDirections.actionFriendDetailsFragmentToFeelingDetailFragment(
                                        true, false, false, documentId, R.string.create_feeling
                                    )
                                )
                            }
                            else -> {
                                navigateSafely(
                                    activity.navController, FriendDetailsFragmentDirections.actionGlobalMealDetailFragmentComposeBack(
                                        ownerId,
                                        documentId,
                                        NavButtonIcon.BACK
                                    )
                                )
                            }
                        }
                    }
                    else -> {
                        when (event.type) {
                            EntryType.Note -> {
                                navigateSafely(
                                    activity.navController, MainFragmentDirections.actionMainFragmentToNoteDetailFragment(
                                        entryType, false, documentId, R.string.create_note, false
                                    )
                                )
                            }
                            EntryType.Liquid -> {
                                navigateSafely(
                                    activity.navController, MainFragmentDirections.actionMainFragmentToLiquidDetailFragment(
                                        entryType, false, documentId, R.string.create_liquid, false
                                    )
                                )
                            }
                            EntryType.Activity -> {
                                navigateSafely(
                                    activity.navController, MainFragmentDirections.actionMainFragmentToActivityDetailFragment(
                                        entryType, false, documentId, R.string.create_activity, false
                                    )
                                )
                            }
                            EntryType.Feeling -> {
                                navigateSafely(
                                    activity.navController, MainFragmentDirections.actionMainFragmentToFeelingDetailFragment(
                                        entryType, false, documentId, R.string.create_feeling, false
                                    )
                                )
                            }

                            else -> {
                                navigateSafely(
                                    activity.navController, MainFragmentDirections.actionGlobalMealDetailFragmentComposeClose(
                                        ownerId,
                                        documentId,
                                        NavButtonIcon.CLOSE
                                    )
                                )
                            }
                        }

                    }
                }

            }
            // Stops a handled ShowMealDetails from reaching the ShowTorleVan check or the base
            // class.
            return
        }
        // Always uses the main-fragment action, whatever the current destination is.
        if (event is ShowTorleVan) {
            val activity = activity as? MainActivity? ?: return
            navigateSafely(
                activity.navController, MainFragmentDirections.actionMainFragmentToTorleVanFragment(
                    event.torleVanNavArgs
                )
            )
        } else {
            // Events this fragment does not route go to the base fragment.
            super.handleEvent(event)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Submits the last snapshot from an earlier view to the new adapter, so the list is not
        // blank until the flow emits again. Note that it uses the fragment lifecycle, not the view
        // lifecycle.
        pendingPagingData?.let { pagingData ->
            pagingAdapter.submitData(lifecycle, pagingData)
        }
        // Cleared at once. The collector below sets it again on the next emission.
        pendingPagingData = null
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // debounce(150) keeps only a value that stays unchanged for 150 ms.
                    // collectLatest cancels a still-suspended submitData when a newer snapshot
                    // arrives.
                    viewModel.pagingData
                        .debounce(150).collectLatest { pagingData ->
                            pendingPagingData = pagingData
                            AppLogger.logger.d("submitData")
                            pagingAdapter.submitData(lifecycle, pagingData)
                        }
                }

                launch {
                    // Declared inside the repeat block, so it is true only for the first page
                    // emitted after each return to STARTED.
                    var returning = true
                    viewModel.pages.collect {
                        // Any page other than index 0 retries failed loads.
                        if (it.index != 0) {
                            pagingAdapter.retry()
                        }
                        // Units or week start changed on another screen: the list shown is rebuilt.
                        if (returning && rebuiltPage != 0 && it.index != rebuiltPage) pagingAdapter.refresh()
                        returning = false
                        // Remembers the index for the next time the view returns to STARTED.
                        rebuiltPage = it.index
                    }
                }
            }
        }

    }

    /**
     * The status bar is adjusted only on the user's own timeline.
     */
    override fun shouldAdjustStatusBar() = !isViewingOtherUser()

    fun shouldAdjustNavigationBar() = false

    /**
     * If arguments exist but lack "userId", this throws IllegalArgumentException. A value that is
     * null or not a String throws IllegalStateException. With no arguments and no signed-in user,
     * the view model is returned with no filter set and no user loading started.
     */
    override fun createViewModel(): TimelineViewModel {
        val arguments = arguments
        val userId = if (arguments != null) {
            if (!arguments.containsKey("userId")) {
                throw IllegalArgumentException("Bundle has no key userId")
            }
            arguments.get("userId") as? String
                ?: throw IllegalStateException("Wrong type found in Bundle for key userId")
        } else {
            Firebase.auth.currentUser?.uid
        } ?: return ViewModelProvider(this).get(TimelineViewModel::class.java)
        val viewModel = ViewModelProvider(this).get(TimelineViewModel::class.java)
        // Set before loading, because isViewingOtherUser and the adapter setup read it.
        viewModel.currentFilter = userId
        // The "Empty" placeholder skips the user lookup.
        if ("Empty" == userId) return viewModel
        // Launched on the view model's scope, so the load is not tied to this view. It is not
        // awaited before returning.
        viewModel.viewModelScope.launch {
            viewModel.loadUser(userId)
        }

        return viewModel
    }

    /**
     * Holds the latest snapshot so it can be resubmitted after the view is recreated.
     */
    var pendingPagingData: PagingData<TimelineListItem>? = null

    /** The settings index the list shown was last built for. */
    private var rebuiltPage = 0

    /**
     * Loading shows child 0, and Empty shows child 1 with the user's name in the message. Any
     * other state leaves the displayed child unchanged.
     */
    override fun render(viewState: TimelineState) {
        if (viewState == Loading) {
            binding.root.displayedChild = 0
        } else if (viewState is Empty) {
            binding.root.displayedChild = 1
            binding.empty.text = getString(R.string.no_meals_description, viewState.name)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before the adapters are wired to it below.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val context = requireContext()
        val src: LiveData<Entry?> = viewModel.latestMappedEntry
        pagingAdapter =
            TimelineAdapter(context, viewLifecycleOwner, viewModel::onMealItemSelected, isViewingOtherUser() ,{
                viewModel.onTorleVanClicked(it)
            })
        headerLoadStateAdapter = TimelineLoaderAdapter(src)
        // Example: refresh is Loading, prepend has not reached its end, and there are 0 items, so
        // the loader shows. With 20 items the loader keeps whatever state it already had. A
        // refresh error shows the loader regardless of item count, and every other combination
        // hides it.
        pagingAdapter.addLoadStateListener { loadStates ->
            AppLogger.logger.i(loadStates.toString())
            val refreshLoadState = loadStates.refresh
            val endReached = loadStates.prepend.endOfPaginationReached
            when {
                refreshLoadState is LoadState.Loading && !endReached -> {
                    if (pagingAdapter.itemCount == 0) {
                        binding.loader.show()
                    }
                }

                refreshLoadState is LoadState.Error && !endReached -> {
                    binding.loader.show()
                }

                else -> {
                    binding.loader.hide()
                }
            }
        }
        // The loader adapter becomes the footer. With the Paging library it follows the append
        // load state.
        concatAdapter = pagingAdapter.withLoadStateFooter(headerLoadStateAdapter)
        binding.recyclerview.apply {
            // Reverse layout places the first item at the bottom, so the list fills upward.
            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, true)
            adapter = concatAdapter
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                // collect() with no action only keeps the flow active. An exception is logged
                // rather than cancelling the scope, and collection stays stopped until the
                // lifecycle next reaches STARTED.
                try {
                    viewModel.userQAs.collect()
                } catch (e: Exception) {
                    AppLogger.logger.error(e, "viewModel.userQAs.collect()")
                }
            }
        }

        return view

    }


    companion object
}
