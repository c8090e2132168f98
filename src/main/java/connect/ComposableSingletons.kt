package connect

import androidx.compose.material.Text
import androidx.compose.material.Icon
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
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
    val navBackIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_nav_back),
            contentDescription = null,
            tint = colorResource(R.color.text_dark_2),
        )
    }

    /** "Reset" button label. */
    val resetButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.reset),
        )
    }

    /** "Cancel" button label. */
    val cancelButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.common_cancel),
        )
    }

    /** Title text of the reset friend code dialog. */
    val resetDialogTitleLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.reset_friend_code_dialog_title),
        )
    }

    /** Message text of the reset friend code dialog. */
    val resetDialogMessageLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.reset_friend_code_dialog_message),
        )
    }

    /** The connect list's items: title, empty meals placeholder, and the footers after meals and friends. */
    val header: @Composable LazyItemScope.() -> Unit = ConnectComposables.`lambda-7`
    val emptyMeals: @Composable LazyItemScope.() -> Unit = ConnectComposables.`lambda-9`
    val mealsFooter: @Composable LazyItemScope.() -> Unit = ConnectComposables.`lambda-10`
    val friendsFooter: @Composable LazyItemScope.() -> Unit = ConnectComposables.`lambda-11`

    /** Full-size view created by [InflateConnectViewLambda]. */
    val resetDialogContentLambda: @Composable () -> Unit = {
        // AndroidView calls the factory only when it creates the view, so the layout is
        // not inflated again on recomposition.
        AndroidView(
            factory = InflateConnectViewLambda,
            modifier = Modifier.fillMaxSize(),
        )
    }
}
