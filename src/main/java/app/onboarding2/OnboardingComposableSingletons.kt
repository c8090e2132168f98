package app.onboarding2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import com.melmevio.android.R

/**
 * Each wrapper is built once at class initialisation from its content object. The fields are var,
 * so readers get whatever was last assigned.
 */
internal object OnboardingComposableSingletons {
    var navIconLambda: @Composable () -> Unit = { NavIconContent() }

    var subscribeButtonLambda: @Composable RowScope.() -> Unit = { SubscribeButtonContent(this) }

    var outlinedSubscribeButtonLambda: @Composable RowScope.() -> Unit = { OutlinedSubscribeButtonContent(this) }

    var closeButtonLambda: @Composable RowScope.() -> Unit = { CloseButtonText(this) }

    var subscriptionDetailsLambda: @Composable () -> Unit = { SubscriptionComposables.subscriptionDetailsContent() }
}

private object NavIconContent {
    @Composable
    operator fun invoke() {
        val painter = painterResource(R.drawable.ic_nav_back)
        Icon(painter, null, tint = Color.White)
    }
}

/**
 * This matches OutlinedSubscribeButtonContent except for the child content of the layout.
 */
private object SubscribeButtonContent {
    @Composable
    operator fun invoke(scope: RowScope) {
        val modifier = Modifier.fillMaxWidth()
        ConstraintLayout(modifier) {
            SignUpWithEmailContent(this)
        }
    }
}

/**
 * This matches SubscribeButtonContent except for GoogleSignUpButton.
 */
private object OutlinedSubscribeButtonContent {
    @Composable
    operator fun invoke(scope: RowScope) {
        val modifier = Modifier.fillMaxWidth()
        ConstraintLayout(modifier) {
            GoogleSignUpButton(this, 6, {})()
        }
    }
}

private object CloseButtonText {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(stringResource(R.string.close))
    }
}
