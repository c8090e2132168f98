package app.obriren

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.experiment.ExperimentDetailsAdapter
import app.experiment.onDoneClicked
import app.reminder.hideKeyboard

/**
 * The keyboard's done action of a one-line field, picked by the field's owner: the lifestyle goal
 * of the experiment details is saved.
 */
class EditorActionListener(
    private val owner: Any,
    private val editText: EditText
) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        when (owner) {
            is ExperimentDetailsAdapter -> {
                val text = editText.text.toString()
                owner.viewModel.launch { owner.viewModel.onDoneClicked(text) }
                editText.clearFocus()
                editText.hideKeyboard()
            }
        }
        return true
    }
}
