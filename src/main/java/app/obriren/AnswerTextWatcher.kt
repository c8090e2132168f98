/*
 * Forwards the answer field's full text to AddQAAnswerViewModel after every edit; the other two
 * callbacks do nothing.
 */
package app.obriren

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.melmevio.android.ui.obriren.AddQAAnswerFragment
import com.melmevio.android.ui.obriren.AddQAAnswerViewModel

/**
 * Hands each edit of the answer field to the editor's view model.
 */
class AnswerTextWatcher(
    private val fragment: AddQAAnswerFragment,
    private val editText: EditText,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * The field's current text is read rather than s. The cast requires the fragment's view model
     * to be an AddQAAnswerViewModel.
     */
    override fun afterTextChanged(s: Editable?) {
        (fragment.viewModel as AddQAAnswerViewModel).onAnswerChanged(editText.text.toString())
    }
}
