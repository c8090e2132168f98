/*
 * Edits one question through its view model. Typing, the multiple-selection switch, the done
 * button and the answer rows all report to the view model, and render copies each loaded question
 * back into the views. The question id comes from the navigation arguments and is set on the view
 * model as it is obtained. Answers are edited on another screen, reached through navigation
 * events, and the results come back through this entry's saved state.
 */
package com.melmevio.android.ui.obriren

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.obriren.AddObriRenFragmentArgs
import app.obriren.AddObriRenFragmentDirections
import app.obriren.AddQAAnswerEvent
import app.obriren.AddQaAdapter
import app.obriren.QaLoadedState
import app.obriren.QaState
import app.ui.BindingFragment
import app.ui.NavigateBackAction
import base.UiEvent
import com.melmevio.android.R
import challengedetails.CheckedChangeListener
import co.bridato.rainbowcake.internal.livedata.ObserverHandler
import com.melmevio.android.databinding.FragmentAddObriRenBinding

/**
 * Editor of one custom question: its text, whether several answers may be picked, and its
 * answers, which are added and edited in the answer editor.
 */
class AddObriRenFragment : BindingFragment<QaState, AddObriRenViewModel, FragmentAddObriRenBinding>() {
    private val navArgs by navArgs<AddObriRenFragmentArgs>()
    private lateinit var adapter: AddQaAdapter

    override fun createViewModel(): AddObriRenViewModel =
        ViewModelProvider(this).get(AddObriRenViewModel::class.java).also { model ->
            model.currentQuestion = navArgs.qaId
        }

    override fun createBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentAddObriRenBinding =
        FragmentAddObriRenBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        adapter = AddQaAdapter(viewModel)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.recyclerView.adapter = adapter
        // Each edit sends the whole text, not just the change.
        viewBinding.editQuestion.doAfterTextChanged { viewModel.updateState(it.toString()) }
        viewBinding.switchMultipleSelection.setOnCheckedChangeListener(CheckedChangeListener(this))
        // requireViewById throws if the layout has no button_done, rather than returning null.
        ViewCompat.requireViewById<View>(view, R.id.button_done).setOnClickListener { viewModel.onDoneClicked(navArgs.entryType) }

        // Answers handed back by the answer editor
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<AddQAAnswerEvent>(AnswerItemEventKey)?.let { liveData ->
            liveData.observe(viewLifecycleOwner, ObserverHandler(this, liveData))
        }
    }

    override fun render(viewState: QaState) {
        if (viewState is QaLoadedState) {
            // A loaded state without a question renders nothing.
            val qa = viewState.qa ?: return
            // Writing the same text back would move the cursor and fire the text watcher above,
            // which calls updateState again; comparing first breaks that loop.
            if (viewBinding.editQuestion.text.toString() != qa.title) {
                viewBinding.editQuestion.setText(qa.title)
            }
            viewBinding.switchMultipleSelection.isChecked = qa.multipleSelection
            adapter.qa = qa
            ViewCompat.requireViewById<View>(viewBinding.root, R.id.button_done).isEnabled = viewState.isDoneEnabled
        }
    }

    override fun onEvent(event: UiEvent) {
        // Adding passes null for the answer id; editing passes the answer's id and title.
        when (event) {
            is AddObriRenViewModel.NavigateToAddAnswer ->
                findNavController().navigate(AddObriRenFragmentDirections.actionToAddQAAnswer(event.qaId, null))
            is AddObriRenViewModel.NavigateToEditAnswer ->
                findNavController().navigate(AddObriRenFragmentDirections.actionToAddQAAnswer(event.qaId, event.elementId, event.elementTitle))
            NavigateBackAction -> findNavController().popBackStack()
            else -> super.onEvent(event)
        }
    }

    override fun isLightStatusBar(): Boolean = true

    companion object {
        /**
         * The answer editor must write its result under this same key on this screen's back-stack
         * entry.
         */
        const val AnswerItemEventKey = "answerItemEvent"
    }
}
