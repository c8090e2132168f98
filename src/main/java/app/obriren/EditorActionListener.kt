package app.obriren

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.melmevio.android.ui.obriren.AddQAAnswerFragment
import com.melmevio.android.ui.obriren.AddQAAnswerViewModel

/**
 * The keyboard's Done action on the answer field presses Done.
 */
class EditorActionListener(
    private val fragment: AddQAAnswerFragment,
    private val editText: EditText,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        (fragment.viewModel as AddQAAnswerViewModel).onDoneClicked()
        return true
    }
}
