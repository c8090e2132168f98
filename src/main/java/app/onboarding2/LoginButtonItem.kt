/*
 * Renders a padded secondary login button as a lazy list item, and clicking it runs an
 * InvokeWithCurrentValueAction built from the callback and the login state.
 */
package app.onboarding2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melmevio.android.R
import components.SecondaryButton
import androidx.compose.ui.res.stringResource as localizedString

class LoginButtonItem(
    private val onCheckedChange: (Boolean) -> Unit,
    private val loggedInState: MutableState<Boolean>
) {
  @Composable
  operator fun invoke(itemScope: LazyItemScope) {
    val loginTitle: String = localizedString(R.string.freeTrialonboarding_common_btnLoginTitle)
    // The action is keyed on both arguments, so it is rebuilt only when the callback or the state
    // object changes, not on every recomposition.
    val onClick = remember(onCheckedChange, loggedInState) {
      InvokeWithCurrentValueAction(onCheckedChange, loggedInState)
    }
    SecondaryButton(loginTitle, onClick, Modifier.padding(bottom = 16.dp))
  }
}
