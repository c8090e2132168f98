package connect

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melmevio.android.R
import kotlin.jvm.internal.Lambda
import app.ui.theme.AppColors

/**
 * Each field wraps the object of the same content: no parameters for the plain content objects,
 * a row or item receiver for the button and item objects.
 */
internal object ConnectComposables {
    var `lambda-1`: @Composable () -> Unit = { EmptyContent() }
    var `lambda-2`: @Composable () -> Unit = { AddFriendIcon() }
    var `lambda-3`: @Composable RowScope.() -> Unit = { ResetButton(this) }
    var `lambda-4`: @Composable RowScope.() -> Unit = { CancelButton(this) }
    var `lambda-5`: @Composable () -> Unit = { ResetFriendCodeTitle() }
    var `lambda-6`: @Composable () -> Unit = { ResetFriendCodeMessage() }

    /**
     * The item objects take the item scope as their parameter, so these three fields are typed
     * with it as receiver.
     */
    var `lambda-7`: @Composable LazyItemScope.() -> Unit = { ConnectTitleItem(this) }
    /**
     * ProgressItem reads this field on every call, so reassigning it changes what ProgressItem
     * shows.
     */
    var `lambda-8`: @Composable () -> Unit = { EmptyStateContent() }
    var `lambda-9`: @Composable LazyItemScope.() -> Unit = { ProgressItem(this) }
    var `lambda-10`: @Composable LazyItemScope.() -> Unit = { SpacerItemOne(this) }
    var `lambda-11`: @Composable LazyItemScope.() -> Unit = { SpacerItemTwo(this) }

    var `lambda-12`: @Composable () -> Unit = { CommentsIcon() }

    /** The add-friend action's icon, under the name the connect top bar uses. */
    val addFriendIconLambda: @Composable () -> Unit get() = `lambda-2`

    /**
     * Single list item that shows the Connect title in a full-width column.
     */
    object ConnectTitleItem {
        @Composable
        operator fun invoke(`$this$item`: LazyItemScope) {
            // Full width, with 16f horizontal padding.
            val modifier = Modifier.fillMaxWidth().padding(horizontal = 16f.dp)
            Column(modifier) {
                // The title string comes from resources and is tinted with AppColors.secondary.
                Text(stringResource(R.string.connect_title), color = AppColors.secondary, style = MaterialTheme.typography.headlineLarge)
            }
        }
    }

    /**
     * Placeholder shown when there is nothing to list: image, 24f gap, heading, 8f gap, body text.
     */
    object EmptyStateContent {
        @Composable
        operator fun invoke() {
            val companion = Modifier
            val modifier = companion.fillMaxSize().padding(horizontal = 48f.dp)
            val horizontalAlignment = Alignment.CenterHorizontally
            val verticalArrangement = Arrangement.Center
            // Unlike ConnectTitleItem, this column passes its own arrangement and alignment.
            Column(modifier, verticalArrangement, horizontalAlignment) {
                Image(painterResource(R.drawable.ic_empty_last_meal_placeholder), null)
                Spacer(companion.height(24f.dp))
                // Read once so the heading and body take two styles (headlineMedium and
                // bodyMedium) from the same typography.
                val typographyLocal = MaterialTheme.typography
                // Both texts are centered in AppColors.primaryText; the wording is fixed here
                // rather than taken from resources.
                Text("Still brewing...", color = AppColors.primaryText, textAlign = TextAlign.Center, style = typographyLocal.headlineMedium)
                Spacer(companion.height(8f.dp))
                Text("Once a meal has been shared it will show up here.", color = AppColors.primaryText, textAlign = TextAlign.Center, style = typographyLocal.bodyMedium)
            }
        }
    }

    object ProgressItem {
        @Composable
        operator fun invoke(`$this$item`: LazyItemScope) {
            // Wraps EmptyStateContent (lambda-8) with a 16f corner value and a 3f
            // AppColors.tertiary argument, sitting in the same full-width, 16f-padded area as
            // the title.
            Card(
                Modifier.fillMaxWidth().padding(horizontal = 16f.dp).aspectRatio(1.0f),
                RoundedCornerShape(16f.dp),
                border = BorderStroke(3f.dp, AppColors.tertiary),
                content = ConnectComposables.`lambda-8`,
            )
        }
    }

    /**
     * SpacerItemOne and SpacerItemTwo are identical 96f spacers; changing one leaves the other as
     * it is.
     */
    object SpacerItemOne {
        @Composable
        operator fun invoke(`$this$item`: LazyItemScope) {
            Spacer(Modifier.height(96f.dp))
        }
    }

    object SpacerItemTwo {
        @Composable
        operator fun invoke(`$this$item`: LazyItemScope) {
            Spacer(Modifier.height(96f.dp))
        }
    }

    /**
     * Draws nothing; used where a slot must be filled with empty content.
     */
    object EmptyContent {
        @Composable
        operator fun invoke() {
        }
    }

    object AddFriendIcon {
        @Composable
        operator fun invoke() {
            // Tinted from the R.color.text_dark_2 resource, not from AppColors like the other
            // icons.
            Icon(painterResource(R.drawable.ic_add_friend), null, tint = colorResource(R.color.text_dark_2))
        }
    }

    object ResetButton {
        @Composable
        operator fun invoke(`$this$Button`: RowScope) {
            Text(stringResource(R.string.reset))
        }
    }

    object CancelButton {
        @Composable
        operator fun invoke(`$this$Button`: RowScope) {
            Text(stringResource(R.string.common_cancel))
        }
    }

    object ResetFriendCodeTitle {
        @Composable
        operator fun invoke() {
            Text(stringResource(R.string.reset_friend_code_dialog_title))
        }
    }

    object ResetFriendCodeMessage {
        @Composable
        operator fun invoke() {
            // Uses the material Text where the title and buttons use the material3 one, with the
            // same arguments.
            androidx.compose.material.Text(stringResource(R.string.reset_friend_code_dialog_message))
        }
    }

    object CommentsIcon {
        @Composable
        operator fun invoke() {
            // Fixed at 32f and tinted AppColors.secondary.
            Icon(painterResource(R.drawable.ic_comments), null, Modifier.size(32f.dp), AppColors.secondary)
        }
    }
}
