package app.obriren

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import bl.onDoneClicked
import com.melmevio.android.ui.onboarding.goal.GoalAddFragment

/**
 * The keyboard's done action finishes the goal: in update mode it is saved, otherwise onboarding
 * goes on with it.
 */
class EditorActionListener(
    private val fragment: GoalAddFragment,
    private val editText: EditText
) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        val model = fragment.viewModel
        val goal = editText.text.toString().trim()
        model.launch { model.onDoneClicked(fragment.navArgs.isUpdateMode, goal) }
        return true
    }
}
