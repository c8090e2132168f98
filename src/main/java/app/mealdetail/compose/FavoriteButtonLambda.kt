/*
 * Draws one comment row inside a ConstraintLayout with three parts: the comment text, an empty
 * text, and a 32 dp toggleable heart for marking the comment as favourite. Each part's constraint
 * block is built from another part's ref: the text's from the icon's ref, the empty text's from
 * the text's ref, and the icon's from the empty text's ref. A local Boolean state is seeded from
 * whether the item carries a reaction. It drives an updateTransition that animates the icon tint
 * and picks the heart drawable, and a tap hands that state to FavoriteToggleListener along with
 * the toggle callback and the item.
 */
package app.mealdetail.compose

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Applier
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.ui.theme.AppColors
import com.melmevio.shared.firebase.data.Reaction
import kotlin.Function0
import kotlin.Function1
import kotlin.Function2
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda
import androidx.compose.animation.VectorConverter
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector4D

/**
 * The item must be a MealCommentThreadLoadedState, because every read casts it; any other type
 * throws ClassCastException during composition.
 */
internal class FavoriteButtonLambda(
    private val `$constraints`: ConstraintLayoutScope,
    flags: Int,
    private val `$onShowLessonClick`: Function0<Unit>,
    private val `$item`: UiStateBase,
    private val `$onToggleFavorite`: Function2<Boolean, Continuation<Unit>, Any>,
    defaultFlags: Int
) {

    @Composable
    operator fun invoke() {
        // Clears the scope's reference bookkeeping first, so createRefs hands back the same three
        // refs on each recomposition instead of allocating more.
        `$constraints`.reset()

        val constraints: ConstraintLayoutScope.ConstrainedLayoutReferences = `$constraints`.createRefs()
        val component1 = constraints.component1()
        val component2 = constraints.component2()
        val component3 = constraints.component3()

        val content = (`$item` as MealCommentThreadLoadedState).comment.text
        val typography: TextStyle = MaterialTheme.typography.body2
        val textColor: Color = AppColors.textColor

        val labelRef = component2

        // Remembered per ref, so the constraint block stays the same object across recompositions
        // and is rebuilt only if the icon's ref changes.
        val nextRow = remember(labelRef) { CommentTextConstraints(labelRef) }

        with(`$constraints`) {
            // The comment body wraps freely: softWrap is on, with up to Int.MAX_VALUE lines and at
            // least one, in body2 with the theme text colour.
            Text(
                content,
                Modifier.constrainAs(component1, nextRow),
                textColor,
                TextUnit.Unspecified,
                null,
                null,
                null,
                TextUnit.Unspecified,
                null,
                null,
                TextUnit.Unspecified,
                TextOverflow.Clip,
                true,
                Int.MAX_VALUE,
                1,
                null,
                typography,
            )
        }

        val commentReaction: Reaction? = (`$item` as MealCommentThreadLoadedState).commentReaction
        // Keyed on the reaction, so a tap flips this state at once, and a changed reaction from
        // the item resets it: a null reaction seeds false, a non-null one true.
        val isFavorite: MutableState<Boolean> = remember(commentReaction) {
            mutableStateOf((`$item` as MealCommentThreadLoadedState).commentReaction != null)
        }

        // Both animations read this one transition, so flipping isFavorite starts them together
        // toward the new target state.
        val transition: Transition<Boolean> = updateTransition(isFavorite.value, "")

        // Animated icon size
        // Both states use 12, so start and end are equal and the icon stays 12 dp whatever spec
        // SizeTransitionSpec returns.
        val size = 12f
        val sizeState: State<Dp> = transition.animateDp(transitionSpec = { SizeTransitionSpec(this) }, label = "Size") {
            size.dp
        }

        // Animated icon tint
        // The tint animates between highlightColor when favourited and textColor otherwise.
        val tintState: State<Color> = transition.animateColor(transitionSpec = { TintTransitionSpec(this) }, label = "Tint") { favorite ->
            if (favorite) AppColors.highlightColor else textColor
        }

        val emptyTextStyle: TextStyle = MaterialTheme.typography.body2
        val topConstraints = remember(component1) { EmptyTextConstraints(component1) }

        with(`$constraints`) {
            // An empty string in body2; its ref, component3, is what the icon's constraint block
            // is built from.
            Text(
                "",
                Modifier.constrainAs(component3, topConstraints),
                Color.Unspecified,
                TextUnit.Unspecified,
                null,
                null,
                null,
                TextUnit.Unspecified,
                null,
                null,
                TextUnit.Unspecified,
                TextOverflow.Clip,
                true,
                Int.MAX_VALUE,
                1,
                null,
                emptyTextStyle,
            )
        }

        val favoriteConstraints = remember(component3) { FavoriteIconConstraints(component3) }

        val favoriteModifier: Modifier = with(`$constraints`) {
            // requiredSize forces 32 dp whatever the incoming constraints allow, giving a fixed
            // tap area around the 12 dp icon.
            Modifier.constrainAs(component2, favoriteConstraints).requiredSize(32.dp)
        }

        val favoriteValue = isFavorite.value
        val interactionSource = remember { MutableInteractionSource() }

        // A bounded ripple with a 16 dp radius, half of the 32 dp box; Role.Checkbox lets
        // accessibility services announce it as a checked or unchecked toggle.
        val ripple: Indication = ripple(false, 16.dp)
        val role = Role.Checkbox

        // The listener is rebuilt whenever the state, the callback or the item changes, so it
        // never holds a stale one.
        val nextToggle = remember(isFavorite, `$onToggleFavorite`, `$item`) {
            FavoriteToggleListener(isFavorite, `$onToggleFavorite`, `$item`)
        }

        // On each tap, toggleable passes the inverse of favoriteValue to nextToggle and exposes
        // the current checked state in semantics.
        val toggleModifier = favoriteModifier.toggleable(
            value = favoriteValue,
            interactionSource = interactionSource,
            indication = ripple,
            role = role,
            onValueChange = nextToggle
        )

        // Box layout node hosting the heart icon
        Box(toggleModifier, contentAlignment = Alignment.Center) {
            // The drawable swaps as soon as the state flips, while its tint follows the animated
            // transition value.
            val heartRes = if (isFavorite.value) com.melmevio.android.R.drawable.ic_heart_selected else com.melmevio.android.R.drawable.ic_heart_unselected

            val vectorDrawable = painterResource(heartRes)

            val favoriteColor: Color = tintState.value
            Icon(vectorDrawable, null, Modifier.size(sizeState.value), favoriteColor)
        }
    }
}
