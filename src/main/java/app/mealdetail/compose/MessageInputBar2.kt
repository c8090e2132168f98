/*
 * Draws a 32dp circular send button with a centered send icon, as a composable body that drives
 * the Composer directly instead of calling Box. When the text in inputState is not blank, the
 * circle is filled with the primary color and a click runs SendMessageAction. That action sends
 * the text, clears it, hides the keyboard and launches a scroll job. Otherwise the circle is
 * filled with the disabled color and takes no clicks. Both branches build the same node tree under
 * different group keys, so the composer replaces the subtree whenever the text switches between
 * blank and non-blank.
 */
package app.mealdetail.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melmevio.android.R
import app.ui.theme.AppColors
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the input text, the send callback, an optional keyboard controller, a coroutine scope and
 * the list state, and hands all five on to SendMessageAction.
 */
class MessageInputBar2(
    val inputState: MutableState<String>,
    val onValueChange: Function1<String, Unit>,
    val keyboardController: SoftwareKeyboardController?,
    val scope: CoroutineScope,
    val scrollState: LazyListState
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The body is skipped only when the masked change bits equal 2 and the composer is skipping.
     * Example: changed = 2 gives 2 and 0xb = 2, and 2 xor 2 = 0, so the call goes to
     * skipToGroupEnd. A value of 0 gives 0 xor 2 = 2, which is non-zero, so the body runs.
     */
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb xor 2) != 0 || !composer.skipping) {
            // With text entered the send button is clickable, otherwise it is drawn inert
            if (!MealCommentScaffoldContent.stringValueOf(this.inputState).isBlank()) {
                // Text made only of spaces counts as blank and takes the inert branch. The branch
                // keys differ so the two trees are never mixed in the slot table.
                composer.startReplaceableGroup(1140604445)
                val companion = Modifier
                val size = 32.0f
                // clip comes before background so the fill stays inside the circle, and clickable
                // comes last so the touch target takes the clipped 32dp size.
                val modifier = companion.size(size.dp).clip(CircleShape).background(AppColors.primary)
                    .clickable(
                        onClick = SendMessageAction(onValueChange, keyboardController, scope, inputState, scrollState)
                    )
                val alignment = Alignment.Center
                composer.startReplaceableGroup(733328855)
                // Centers the child and does not pass the Box's minimum constraints on to it.
                val measurePolicy = rememberBoxMeasurePolicy(alignment, false, composer, 6)
                // Each group or node opened from here is closed after the Icon, innermost first.
                // Removing or reordering one start or end would unbalance the composer's groups.
                composer.startReplaceableGroup(-1323940314)
                val density = composer.consume(LocalDensity)
                val layoutDirection = composer.consume(LocalLayoutDirection)
                val viewConfiguration = composer.consume(LocalViewConfiguration)
                val constructor = ComposeUiNode.Constructor
                val materializer = materializerOf(modifier)
                // Box layout node, built by hand
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                // On first insertion a new layout node is created from the constructor; on later
                // passes the existing node is reused.
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                composer.disableReusing()
                // Each Updater.set call pushes one of the values read above onto the node, so its
                // measure policy, density, layout direction and view configuration follow the
                // current composition.
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(density, ComposeUiNode.SetDensity)
                Updater<ComposeUiNode>(composer).set(layoutDirection, ComposeUiNode.SetLayoutDirection)
                Updater<ComposeUiNode>(composer).set(viewConfiguration, ComposeUiNode.SetViewConfiguration)
                composer.enableReusing()
                // Applies the clipped, colored modifier chain to the node before its child content
                // is composed.
                materializer(SkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                composer.startReplaceableGroup(-2137368960)
                val painter = painterResource(R.drawable.ic_send_new_message, composer, 0)
                val tint = AppColors.onPrimary
                Icon(
                    painter,
                    null,
                    companion.size(size.dp).padding(top = 2.dp, end = 3.dp),
                    tint,
                    composer,
                    3512,
                    0
                )
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                // Closes the layout node opened by startReusableNode, after the two inner content
                // groups and before the three outer groups.
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            } else {
                // The same tree as the other branch, except that the background is disabledButton
                // and there is no clickable modifier.
                composer.startReplaceableGroup(1140606093)
                val companion = Modifier
                val size = 32.0f
                val modifier = companion.size(size.dp).clip(CircleShape).background(AppColors.disabledButton)
                val alignment = Alignment.Center
                composer.startReplaceableGroup(733328855)
                val measurePolicy = rememberBoxMeasurePolicy(alignment, false, composer, 6)
                composer.startReplaceableGroup(-1323940314)
                val density = composer.consume(LocalDensity)
                val layoutDirection = composer.consume(LocalLayoutDirection)
                val viewConfiguration = composer.consume(LocalViewConfiguration)
                val constructor = ComposeUiNode.Constructor
                val materializer = materializerOf(modifier)
                // Box layout node, built by hand
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                composer.disableReusing()
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(density, ComposeUiNode.SetDensity)
                Updater<ComposeUiNode>(composer).set(layoutDirection, ComposeUiNode.SetLayoutDirection)
                Updater<ComposeUiNode>(composer).set(viewConfiguration, ComposeUiNode.SetViewConfiguration)
                composer.enableReusing()
                materializer(SkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                composer.startReplaceableGroup(-2137368960)
                val painter = painterResource(R.drawable.ic_send_new_message, composer, 0)
                val tint = AppColors.onPrimary
                Icon(
                    painter,
                    null,
                    companion.size(size.dp).padding(top = 2.dp, end = 3.dp),
                    tint,
                    composer,
                    3512,
                    0
                )
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
        } else {
            // Reuses the output of the previous composition without running the body.
            composer.skipToGroupEnd()
        }
    }

}
