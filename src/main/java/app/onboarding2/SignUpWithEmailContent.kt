/*
 * Places an email icon and an upper-cased sign-up label inside a ConstraintLayoutScope supplied by
 * the caller. The label sits after the icon's end and is centred on it vertically.
 */
package app.onboarding2

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.melmevio.android.R

/**
 * Sign up with email row: an icon and an upper-case label placed in the given constraint layout scope
 */
@Composable
fun SignUpWithEmailContent(scope: ConstraintLayoutScope) {
    with(scope) {
        // reset() rewinds the scope's reference counter, so createRefs() hands out the same ids on
        // every recomposition.
        reset()
        val (icon, text) = createRefs()

        Icon(
            painter = painterResource(R.drawable.ic_login_email),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(icon) {
                    // Linking both the top and bottom to the parent centres the icon vertically in
                    // the row.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                }
        )
        // Kotlin's uppercase() uses the invariant locale, so the label's casing does not depend on
        // the device language.
        val uppercase = stringResource(R.string.sign_up_with_email).uppercase()

        Text(
            uppercase,
            modifier = Modifier
                .constrainAs(text) {
                    // With no margin the label sits flush against the icon's end edge.
                    start.linkTo(icon.end)
                    top.linkTo(icon.top)
                    bottom.linkTo(icon.bottom)
                },
            style = MaterialTheme.typography.bodySmall
        )
    }
}
