package app.obriren

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.experiment.ExperimentDetailsAdapter
import app.experiment.onDoneClicked
import app.reminder.hideKeyboard

/**
 * The lifestyle goal field of the experiment details: Done saves the goal and hides the keyboard.
 */
class EditorActionListener(
    private val adapter: ExperimentDetailsAdapter,
    private val textView: TextView
) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        val text = textView.text.toString()
        adapter.viewModel.launch { adapter.viewModel.onDoneClicked(text) }
        textView.clearFocus()
        textView.hideKeyboard()
        return true
    }
}
