/*
 * Lays out the connect step as a full-width, top-aligned, centred column: a title, a primary
 * button that calls onNext, and a secondary login button that calls onLogin only when showLogin is
 * true. The constructor only captures the callbacks and the flag, and invoke must run inside a
 * composition.
 */
package app.onboarding2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import com.melmevio.android.R
import app.ui.components.AppButtonDefaults
import components.SecondaryButton
import androidx.compose.ui.res.stringResource as localizedString
import app.ui.theme.AppColors

class ConnectScreenContent(
    private val onNext: () -> Unit,
    private val showLogin: Boolean,
    private val onLogin: () -> Unit
) {
  @Composable
  operator fun invoke() {
    // ComposedContentModifier comes before the padding in the chain, so the 32dp top, 16dp bottom
    // and 16dp side padding applies inside whatever that modifier does.
    Column(
        modifier = Modifier.fillMaxWidth()
            .composed { ComposedContentModifier(true, true, true)(this) }
            .then(Modifier.padding(top = 32.dp, bottom = 16.dp).padding(horizontal = 16.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
      Text(
          localizedString(R.string.freeTrialonboarding_distribution_lblConnectTitle),
          color = MaterialTheme.colorScheme.onSurfaceVariant,
          style = MaterialTheme.typography.headlineSmall)
      Spacer(Modifier.height(16.dp))
      // heightIn lets the button grow with its content but never shrink below 44dp, and both the
      // 2dp border and the content colour use the accent.
      Button(
          onClick = onNext,
          modifier = Modifier.fillMaxWidth().heightIn(min = 44.dp),
          elevation = AppButtonDefaults.elevation(),
          shape = AppButtonDefaults.shape(),
          border = BorderStroke(2.dp, AppColors.accent),
          colors = ButtonDefaults.buttonColors(contentColor = AppColors.accent),
          contentPadding = AppButtonDefaults.ContentPadding,
          content = FreeTrialButtons.ConnectButton)
      // The spacer is inside the check, so no 16dp gap is left at the bottom when the login button
      // is hidden.
      if (showLogin) {
        Spacer(Modifier.height(16.dp))
        SecondaryButton(localizedString(R.string.freeTrialonboarding_common_btnLoginTitle), onLogin)
      }
    }
  }
}
