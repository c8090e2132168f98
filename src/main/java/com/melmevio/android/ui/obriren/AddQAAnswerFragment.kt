/*
 * Screen for adding or editing a single answer, driven by AddQAAnswerViewModel. render maps each
 * state onto the text field and the done and delete buttons. onViewCreated sets the toolbar title
 * from the navigation argument and wires listeners that call back into this fragment. onEvent
 * either pops back, asks for confirmation before deleting, or passes the finished answer to the
 * previous back-stack entry before popping.
 */
package com.melmevio.android.ui.obriren

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseViewModel
import base.UiEvent
import app.obriren.AddQAAnswerFragmentArgs
import app.obriren.AddQAAnswerEmpty
import app.obriren.AddQAAnswerFragmentBase
import app.obriren.AddQAAnswerState
import app.obriren.AddQAValueLoaded
import app.obriren.AddQAAnswerClickListener
import app.obriren.AddQAAnswerEvent
import app.obriren.AnswerTextWatcher
import app.obriren.EditorActionListener
import app.obriren.FragmentDialogClickListener
import app.ui.NavigateBackAction
import app.ui.listeners.DialogClickListener2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melmevio.android.R
import com.melmevio.android.databinding.FragmentAddQaAnswerBinding

class AddQAAnswerFragment : AddQAAnswerFragmentBase<AddQAAnswerState, AddQAAnswerViewModel, FragmentAddQaAnswerBinding>() {
    val navArgs by navArgs<AddQAAnswerFragmentArgs>()

    override fun render(viewState: AddQAAnswerState) {
        // The empty state disables all three buttons, clears the text and returns early, so button
        // visibility keeps whatever the last loaded state set.
        if (viewState == AddQAAnswerEmpty) {
            viewBinding.buttonDone.isEnabled = false
            viewBinding.buttonDoneBottom.isEnabled = false
            viewBinding.buttonDelete.isEnabled = false
            viewBinding.editDescription.text.clear()
            return
        }

        if (viewState is AddQAValueLoaded) {
            val loadedState: AddQAValueLoaded = viewState
            viewBinding.buttonDone.isEnabled = loadedState.isDoneEnabled
            viewBinding.buttonDoneBottom.isEnabled = loadedState.isDoneEnabled
            viewBinding.buttonDoneBottom.visibility = View.VISIBLE
            // GONE rather than INVISIBLE, so the layout reclaims the space that the delete button
            // would take.
            viewBinding.buttonDelete.visibility = if (loadedState.isDeleteEnabled) View.VISIBLE else View.GONE
            viewBinding.buttonDelete.isEnabled = loadedState.isDeleteEnabled

            viewBinding.editDescription.apply {
                setText(loadedState.answer, TextView.BufferType.EDITABLE)
                // setText leaves the cursor at the start. Moving it to the answer's length (3 for
                // "Yes") lets typing continue after the existing text.
                setSelection(loadedState.answer.length)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val elementValue = navArgs.elementValue

        // A null or empty element value means a new answer, so the toolbar reads "add"; any other
        // value means an edit.
        if (elementValue.isNullOrEmpty()) {
            viewBinding.toolbar.setTitle(R.string.add_answer)
        } else {
            viewBinding.toolbar.setTitle(R.string.edit_answer)
        }

        viewBinding.editDescription.apply {
            // Together with the short-message input type, this gives the keyboard a Done action,
            // which the editor action listener receives.
            imeOptions = EditorInfo.IME_ACTION_DONE
            setRawInputType(InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE)
            setOnEditorActionListener(EditorActionListener(this@AddQAAnswerFragment, this))
            // Attached once per view: render runs for every state, and the text it sets repeats the
            // state's own answer, which the view model's state flow drops as unchanged.
            addTextChangedListener(AnswerTextWatcher(this@AddQAAnswerFragment, this))
        }

        // One listener type serves all four views, and each view gets its own index: 0 for the
        // toolbar's navigation icon, 1 and 2 for the two done buttons, and 3 for delete.
        viewBinding.toolbar.setNavigationOnClickListener(AddQAAnswerClickListener(this@AddQAAnswerFragment, DEFAULT_INDEX))
        viewBinding.buttonDone.setOnClickListener(AddQAAnswerClickListener(this@AddQAAnswerFragment, 1))
        viewBinding.buttonDoneBottom.setOnClickListener(AddQAAnswerClickListener(this@AddQAAnswerFragment, 2))
        viewBinding.buttonDelete.setOnClickListener(AddQAAnswerClickListener(this@AddQAAnswerFragment, 3))
    }

    override fun createBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentAddQaAnswerBinding = FragmentAddQaAnswerBinding::inflate

    override fun consumeInsets(insets: WindowInsetsCompat): Boolean {
        super.consumeInsets(insets)

        // Only the top system-bar inset is applied, as a top margin on the root view. The left,
        // right and bottom margins keep their current values.
        val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        val layoutParams = viewBinding.root.layoutParams as? ViewGroup.MarginLayoutParams
        layoutParams?.setMargins(layoutParams.leftMargin, systemBarsInsets.top, layoutParams.rightMargin, layoutParams.bottomMargin)

        return true
    }

    override fun onEvent(event: UiEvent) {
        when {
            event == NavigateBackAction -> findNavController().popBackStack()
            // The positive button is handled by a listener bound to this fragment, and the
            // negative button by a shared listener.
            event == AddQAAnswerViewModel.EmptyAction -> {
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.delete_answer_dialog_title)
                    .setMessage(R.string.delete_answer_dialog_message)
                    .setPositiveButton(R.string.yes, FragmentDialogClickListener(this))
                    .setNegativeButton(R.string.no, DialogClickListener2.addQaAnswer)
                    .show()
            }
            event is AddQAAnswerViewModel.SendAnswerAction -> {
                // The answer event is stored in the previous entry's savedStateHandle under
                // AddObriRenFragment.AnswerItemEventKey before popping, so that screen can read it
                // from its live data when it returns. With no previous entry, the safe calls skip
                // the write and the screen still pops.
                val prevStack = findNavController().previousBackStackEntry
                prevStack?.savedStateHandle?.getLiveData<AddQAAnswerEvent>(AddObriRenFragment.AnswerItemEventKey)?.value = event.answerItemEvent
                findNavController().popBackStack()
            }
            else -> super.onEvent(event)
        }
    }

    override fun isLightStatusBar(): Boolean = true

    override fun createViewModel(): AddQAAnswerViewModel {
        // ViewModelProvider(this) scopes the view model to this fragment, so it outlives
        // configuration changes but not the fragment's removal.
        return ViewModelProvider(this).get(AddQAAnswerViewModel::class.java)
    }

    companion object {
        /**
         * Index given to the toolbar navigation listener.
         */
        internal const val DEFAULT_INDEX: Int = 0
    }
}
