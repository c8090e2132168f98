package app.mealdetail.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melmevio.android.R
import app.ui.theme.AppColors
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

class MessageInputBar2(
    val inputState: MutableState<String>,
    val onValueChange: Function1<String, Unit>,
    val keyboardController: SoftwareKeyboardController?,
    val scope: CoroutineScope,
    val scrollState: LazyListState
) {
    @Composable
    operator fun invoke() {
        // With text entered the send button is clickable, otherwise it is drawn inert
        if (!MealCommentScaffoldContent.stringValueOf(this.inputState).isBlank()) {
            val companion = Modifier
            val size = 32.0f
            // The click handler is attached only in this branch, so the inert button has none.
            val modifier = companion.size(size.dp).clip(CircleShape).background(AppColors.primary)
                .clickable(
                    onClick = SendMessageAction(onValueChange, keyboardController, scope, inputState, scrollState)
                )
            val alignment = Alignment.Center
            Box(modifier, contentAlignment = alignment) {
                val painter = painterResource(R.drawable.ic_send_new_message)
                val tint = AppColors.onPrimary
                // The 32dp icon with top 2dp and end 3dp padding leaves a 29x30dp area for the
                // painter.
                Icon(
                    painter,
                    null,
                    companion.size(size.dp).padding(top = 2.dp, end = 3.dp),
                    tint,
                )
            }
        } else {
            val companion = Modifier
            val size = 32.0f
            // Same layout as the clickable branch, but with the disabledButton colour and no
            // click handler.
            val modifier = companion.size(size.dp).clip(CircleShape).background(AppColors.disabledButton)
            val alignment = Alignment.Center
            Box(modifier, contentAlignment = alignment) {
                val painter = painterResource(R.drawable.ic_send_new_message)
                val tint = AppColors.onPrimary
                Icon(
                    painter,
                    null,
                    companion.size(size.dp).padding(top = 2.dp, end = 3.dp),
                    tint,
                )
            }
        }
    }

}
