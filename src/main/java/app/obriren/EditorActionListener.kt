/*
 * Handles the Done key of a field by the owner's type, passing the field's text to the matching
 * view model.
 */
package app.obriren

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.experiment.ExperimentDetailsAdapter
import app.experiment.onDoneClicked
import app.reminder.hideKeyboard
import bl.onDoneClicked
import com.melmevio.android.ui.obriren.AddQAAnswerFragment
import com.melmevio.android.ui.obriren.AddQAAnswerViewModel
import com.melmevio.android.ui.onboarding.goal.GoalAddFragment

/**
 * The keyboard's done action of a one-line field, picked by the field's owner: the goal is saved
 * (in update mode) or onboarding goes on with it, the answer editor presses Done, and the lifestyle
 * goal of the experiment details is saved.
 */
class EditorActionListener(
    private val owner: Any,
    private val editText: EditText
) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Other actions return false, so the field handles them itself. Done is always reported as
        // consumed, even when the owner matches no branch.
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        when (owner) {
            is GoalAddFragment -> {
                val model = owner.viewModel
                // The goal text is trimmed; the experiment text below is sent exactly as typed.
                val goal = editText.text.toString().trim()
                model.launch { model.onDoneClicked(owner.navArgs.isUpdateMode, goal) }
            }
            is AddQAAnswerFragment -> (owner.viewModel as AddQAAnswerViewModel).onDoneClicked()
            is ExperimentDetailsAdapter -> {
                val text = editText.text.toString()
                owner.viewModel.launch { owner.viewModel.onDoneClicked(text) }
                // Only the experiment details field clears its focus and hides the keyboard after
                // Done.
                editText.clearFocus()
                editText.hideKeyboard()
            }
        }
        return true
    }
}
