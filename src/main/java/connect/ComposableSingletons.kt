package connect

import androidx.compose.material.Text
import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import com.melmevio.android.R

/**
 * Composable lambdas used by the connect screen.
 */
internal object ComposableSingletons {
    /** Back-chevron icon. */
    val navBackIconLambda: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-985538343, false) { composer, _ ->
            Icon(
                painter = painterResource(R.drawable.ic_nav_back, composer, 0),
                contentDescription = null,
                tint = colorResource(R.color.text_dark_2, composer),
            )
        }

    /** "Reset" button label. */
    val resetButtonLambda: Function3<RowScope, Composer, Int, Unit> =
        @Suppress("UNUSED_ANONYMOUS_PARAMETER")
        composableLambdaInstance(-985534538, false) { row, composer, changed ->
            if ((changed and 81) != 16 || !composer.skipping) {
                // The label is drawn unless the change bits (mask 81, result 16) show no input
                // changed and the composer is skipping.
                Text(
                    text = stringResource(R.string.reset, composer),
                )
            } else {
                // Keeps the previously composed label in place of recomposing it.
                composer.skipToGroupEnd()
            }
        }

    /** "Cancel" button label. */
    val cancelButtonLambda: Function3<RowScope, Composer, Int, Unit> =
        @Suppress("UNUSED_ANONYMOUS_PARAMETER")
        composableLambdaInstance(-985534796, false) { row, composer, changed ->
            if ((changed and 81) != 16 || !composer.skipping) {
                // Same skip rule as the reset label: composes only if inputs changed or the
                // composer is not skipping.
                Text(
                    text = stringResource(R.string.common_cancel, composer),
                )
            } else {
                composer.skipToGroupEnd()
            }
        }

    /** Title text of the reset friend code dialog. */
    val resetDialogTitleLambda: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-985535101, false) { composer, changed ->
            if ((changed and 11) != 2 || !composer.skipping) {
                // These lambdas take only the composer, so the mask is 11 and "unchanged" is 2,
                // not 81 and 16.
                Text(
                    text = stringResource(R.string.reset_friend_code_dialog_title, composer),
                )
            } else {
                composer.skipToGroupEnd()
            }
        }

    /** Message text of the reset friend code dialog. */
    val resetDialogMessageLambda: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-985535465, false) { composer, changed ->
            if ((changed and 11) != 2 || !composer.skipping) {
                Text(
                    text = stringResource(R.string.reset_friend_code_dialog_message, composer),
                )
            } else {
                composer.skipToGroupEnd()
            }
        }

    /** Full-size view created by [InflateConnectViewLambda]. */
    val resetDialogContentLambda: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-985541694, false) { composer, changed ->
            if ((changed and 11) != 2 || !composer.skipping) {
                // AndroidView calls the factory only when it creates the view, so the layout is
                // not inflated again on recomposition.
                AndroidView(
                    factory = InflateConnectViewLambda,
                    modifier = Modifier.fillMaxSize(),
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
}
