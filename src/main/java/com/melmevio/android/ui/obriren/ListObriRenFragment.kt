/*
 * Lists the custom questions for the entry type given in the navigation arguments and routes taps
 * to the question editor. As the view model is obtained, the entry type is stored on it both as a
 * field and as the value of entryTypeState. Tapping a question opens the editor with that
 * question's id; tapping the add row opens it with only the entry type.
 */
package com.melmevio.android.ui.obriren

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.obriren.AddItem
import app.obriren.ListLoaded
import app.obriren.ListObriRenAdapter
import app.obriren.ListObriRenClickListener
import app.obriren.ListObriRenFragmentArgs
import app.obriren.ListObriRenFragmentBase
import app.obriren.ListObriRenFragmentDirections
import app.obriren.ListState
import app.ui.NavigateBackAction
import base.UiEvent
import com.melmevio.android.R
import com.melmevio.android.databinding.FragmentListObriRenBinding

/**
 * The user's custom questions of one entry type, with a row to add a new one.
 */
class ListObriRenFragment : ListObriRenFragmentBase<ListState, ListObriRenViewModel, FragmentListObriRenBinding>() {
    private val navArgs by navArgs<ListObriRenFragmentArgs>()
    private lateinit var adapter: ListObriRenAdapter

    override fun createViewModel(): ListObriRenViewModel =
        ViewModelProvider(this).get(ListObriRenViewModel::class.java).also { model ->
            model.entryType = navArgs.entryType
            model.entryTypeState.value = navArgs.entryType
        }

    override fun createBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentListObriRenBinding =
        FragmentListObriRenBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navigation argument picks a close icon or a back arrow; the click listener is the
        // same either way.
        viewBinding.toolbar.setNavigationIcon(if (navArgs.isNavIconClose) R.drawable.ic_close_x else R.drawable.ic_nav_back)
        viewBinding.toolbar.setNavigationOnClickListener(ListObriRenClickListener(this, FLAGS_NONE))
        adapter = ListObriRenAdapter(viewModel)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.recyclerView.adapter = adapter
    }

    override fun render(viewState: ListState) {
        // Only a loaded state replaces the rows; any other state leaves the adapter's items as
        // they are.
        if (viewState is ListLoaded) {
            adapter.items = viewState.items
        }
    }

    override fun onEvent(event: UiEvent) {
        when (event) {
            NavigateBackAction, ListObriRenViewModel.NavigateBack -> findNavController().popBackStack()
            is ListObriRenViewModel.QaItemAction ->
                findNavController().navigate(ListObriRenFragmentDirections.actionToAddObriRen(event.qaItemId))
            is ListObriRenViewModel.EntryAction -> if (event.entry == AddItem) {
                // The named argument sets only entryType; an EntryAction for any entry other than
                // the add row is ignored.
                findNavController().navigate(ListObriRenFragmentDirections.actionToAddObriRen(entryType = navArgs.entryType))
            }
            else -> super.onEvent(event)
        }
    }

    override fun isLightStatusBar(): Boolean = true

    override fun consumeInsets(insets: WindowInsetsCompat): Boolean {
        super.consumeInsets(insets)
        val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // If the root has no margin layout params, the safe cast yields null and no margin
        // changes, but true is still returned.
        val layoutParams = viewBinding.root.layoutParams as? ViewGroup.MarginLayoutParams
        // Only the top margin follows the system bars: with a 24 px status bar it becomes 24,
        // while left, right and bottom keep their values.
        layoutParams?.setMargins(layoutParams.leftMargin, systemBarsInsets.top, layoutParams.rightMargin, layoutParams.bottomMargin)
        return true
    }

    companion object {
        const val FLAGS_NONE: Int = 0
    }
}
