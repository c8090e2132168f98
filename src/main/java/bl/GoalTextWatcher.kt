/*
 * Watches a goal EditText and, after each edit, sets GoalTextBlank or GoalTextValid on the
 * fragment's view model, which onDoneClicked checks before saving. It reads editText's current
 * text rather than the Editable it is passed.
 */
package bl

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.melmevio.android.ui.onboarding.goal.GoalAddFragment
import com.melmevio.android.ui.onboarding.goal.GoalAddViewModel

class GoalTextWatcher(
  val fragment: GoalAddFragment,
  val editText: EditText
) : TextWatcher {

  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

  override fun afterTextChanged(editable: Editable?) = with(fragment) {

    with(viewModel as GoalAddViewModel) {
      setState(if (editText.text?.trim().isNullOrBlank()) GoalTextBlank else GoalTextValid)
    }
  }
}
