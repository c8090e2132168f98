package app.mealdetail.compose

import androidx.compose.animation.VectorConverter
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.createTransitionAnimation
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Icon
import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.ui.theme.AppColors
import com.melmevio.shared.firebase.data.Reaction
import kotlin.Function0
import kotlin.Function1
import kotlin.Function2
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda
import s0.t1_2

/**
 * Composable body for one comment row: the comment text, an empty anchor text and a heart toggle,
 * all placed in the given ConstraintLayoutScope.
 */
internal class FavoriteButtonLambda(
    private val `$constraints`: ConstraintLayoutScope,
    flags: Int,
    private val `$onShowLessonClick`: Function0<Unit>,
    private val `$item`: UiStateBase,
    private val `$onToggleFavorite`: Function2<Boolean, Continuation<Unit>, Any>,
    defaultFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        if (((i and 11) xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Must run before createRefs so references are handed out from a fresh state on every
        // recomposition.
        `$constraints`.reset()

        val constraints: ConstraintLayoutScope.ConstrainedLayoutReferences = `$constraints`.createRefs()
        val component1 = constraints.component1()
        val component2 = constraints.component2()
        val component3 = constraints.component3()

        // Throws ClassCastException unless the item is a MealCommentThreadLoadedState. The same
        // cast is repeated below.
        val content = (`$item` as MealCommentThreadLoadedState).comment.text
        val typography: TextStyle = composer.consume(LocalTypography).body2
        val textColor: Color = AppColors.textColor

        val labelRef = component2

        // Remembered per labelRef, so constrainAs gets the same lambda instance until the
        // reference changes.
        composer.startReplaceableGroup(1157296644)
        val sizeChanged = composer.changed(labelRef)
        var nextRow = composer.rememberedValue()
        if (sizeChanged || nextRow == Composer.Empty) {
            nextRow = CommentTextConstraints(labelRef)
            composer.updateRememberedValue(nextRow)
        }
        composer.endReplaceableGroup()

        Text(
            content,
            `$constraints`.constrainAs(Modifier, component1, nextRow as Function1<ConstrainScope, Unit>),
            textColor,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            null,
            typography,
            composer,
            384,
            0,
            32760
        )

        // Keyed on commentReaction. A local toggle lasts until the item brings a different
        // reaction, then resets to reaction != null.
        val commentReaction: Reaction? = (`$item` as MealCommentThreadLoadedState).commentReaction
        composer.startReplaceableGroup(1157296644)
        val keyChanged = composer.changed(commentReaction)
        var nextIsFavorite = composer.rememberedValue()
        if (keyChanged || nextIsFavorite == Composer.Empty) {
            nextIsFavorite = mutableStateOf((`$item` as MealCommentThreadLoadedState).commentReaction != null)
            composer.updateRememberedValue(nextIsFavorite)
        }
        composer.endReplaceableGroup()

        val isFavorite = nextIsFavorite as MutableState<Boolean>

        // Both animations below follow this transition's current and target state, driven by
        // isFavorite.
        val transition: Transition<Boolean> = updateTransition(isFavorite.value, "", composer, 48, 0)

        // Animated icon size
        composer.startReplaceableGroup(-307431328)
        val dpConverter: TwoWayConverter<Dp, AnimationVector1D> = Dp.VectorConverter
        composer.startReplaceableGroup(1847725064)
        transition.currentState
        composer.startReplaceableGroup(1817774847)
        // Both states use 12, so start and end are equal and the icon stays 12 dp whatever spec
        // SizeTransitionSpec returns.
        val size = 12f
        composer.endReplaceableGroup()
        val initialSize = Dp(size)
        transition.targetState
        composer.startReplaceableGroup(1817774847)
        composer.endReplaceableGroup()
        val sizeState: State<Dp> = createTransitionAnimation(
            transition,
            initialSize,
            Dp(size),
            SizeTransitionSpec.invoke(transition.segment, composer, 0),
            dpConverter,
            "Size",
            composer,
            196608
        )
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()

        // Animated icon tint
        composer.startReplaceableGroup(-1462136984)
        val widthSpec2 = transition.targetState
        composer.startReplaceableGroup(1817775012)
        val tone = if (widthSpec2) AppColors.highlightColor else textColor
        composer.endReplaceableGroup()
        val colorSpace: ColorSpace = tone.colorSpace
        composer.startReplaceableGroup(-3686930)
        // The converter depends on the colour space, so it is rebuilt only when the target tint's
        // space differs.
        val keyChanged2 = composer.changed(colorSpace)
        var nextConverter = composer.rememberedValue()
        if (keyChanged2 || nextConverter == Composer.Empty) {
            nextConverter = Color.VectorConverter(colorSpace)
            composer.updateRememberedValue(nextConverter)
        }
        composer.endReplaceableGroup()
        val colorConverter = nextConverter as TwoWayConverter<Color, AnimationVector4D>

        composer.startReplaceableGroup(1847725064)
        val isSizing = transition.currentState
        composer.startReplaceableGroup(1817775012)
        val initialTint = if (isSizing) AppColors.highlightColor else textColor
        composer.endReplaceableGroup()
        val color = Color(initialTint.value)
        val isSizing2 = transition.targetState
        composer.startReplaceableGroup(1817775012)
        val targetTint = if (isSizing2) AppColors.highlightColor else textColor
        composer.endReplaceableGroup()
        // The tint animates between highlightColor when favourited and textColor otherwise.
        val tintState: State<Color> = createTransitionAnimation(
            transition,
            color,
            Color(targetTint.value),
            TintTransitionSpec.invoke(transition.segment, composer, 0),
            colorConverter,
            "Tint",
            composer,
            229376
        )
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()

        // The empty text gives component3 a body2 line box next to the comment text. The icon is
        // then constrained against component3.
        val emptyTextStyle: TextStyle = composer.consume(LocalTypography).body2
        composer.startReplaceableGroup(1157296644)
        val topChanged = composer.changed(component1)
        var topConstraints = composer.rememberedValue()
        if (topChanged || topConstraints == Composer.Empty) {
            topConstraints = EmptyTextConstraints(component1)
            composer.updateRememberedValue(topConstraints)
        }
        composer.endReplaceableGroup()

        Text(
            "",
            `$constraints`.constrainAs(Modifier, component3, topConstraints as Function1<ConstrainScope, Unit>),
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            null,
            emptyTextStyle,
            composer,
            6,
            0,
            32764
        )

        composer.startReplaceableGroup(1157296644)
        val bottomChanged = composer.changed(component3)
        var favoriteConstraints = composer.rememberedValue()
        if (bottomChanged || favoriteConstraints == Composer.Empty) {
            favoriteConstraints = FavoriteIconConstraints(component3)
            composer.updateRememberedValue(favoriteConstraints)
        }
        composer.endReplaceableGroup()

        val favoriteModifier: Modifier = t1_2.m(
            `$constraints`.constrainAs(Modifier, component2, favoriteConstraints as Function1<ConstrainScope, Unit>),
            32f
        )

        val favoriteValue = isFavorite.value
        composer.startReplaceableGroup(-492369756)
        var nextInteraction = composer.rememberedValue()
        // No key, so one interaction source lives as long as this group and the ripple keeps its
        // state.
        if (nextInteraction == Composer.Empty) {
            nextInteraction = MutableInteractionSource()
            composer.updateRememberedValue(nextInteraction)
        }
        composer.endReplaceableGroup()
        val interactionSource = nextInteraction as MutableInteractionSource

        // An unbounded ripple of 16 dp radius. The colour is left unspecified.
        val ripple: Indication = rememberRipple(false, 16f, 0L, composer, 48, 5)
        val role = Role.Checkbox

        composer.startReplaceableGroup(1618982084)
        // Uses `or`, not `||`, so every changed() call runs and records its key. The listener is
        // rebuilt whenever the state, the callback or the item changes, so it never holds a stale
        // one.
        val toggleChanged = composer.changed(isFavorite) or composer.changed(`$onToggleFavorite`) or composer.changed(`$item`)
        var nextToggle = composer.rememberedValue()
        if (toggleChanged || nextToggle == Composer.Empty) {
            nextToggle = FavoriteToggleListener(isFavorite, `$onToggleFavorite`, `$item`)
            composer.updateRememberedValue(nextToggle)
        }
        composer.endReplaceableGroup()

        // Role.Checkbox lets accessibility services announce favoriteValue as checked or
        // unchecked.
        val toggleModifier = favoriteModifier.toggleable(
            value = favoriteValue,
            interactionSource = interactionSource,
            indication = ripple,
            role = role,
            onValueChange = nextToggle as Function1<Boolean, Unit>
        )

        // Box layout node hosting the heart icon
        composer.startReplaceableGroup(733328855)
        val boxScope: MeasurePolicy = rememberBoxMeasurePolicy(Alignment.Center, false, composer, 6)
        composer.startReplaceableGroup(-1323940314)
        val localDensity: Density = composer.consume(LocalDensity)
        val localLayoutDirection: LayoutDirection = composer.consume(LocalLayoutDirection)
        val localViewConfiguration: ViewConfiguration = composer.consume(LocalViewConfiguration)
        val factory: Function0<ComposeUiNode> = ComposeUiNode.Constructor
        val materializer = materializerOf(toggleModifier)
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        // The node is created on first composition and reused afterwards. The setters below apply
        // a value only when it differs from the last one.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        composer.disableReusing()
        Updater<ComposeUiNode>(composer).set(boxScope, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localDensity, ComposeUiNode.SetDensity)
        Updater<ComposeUiNode>(composer).set(localLayoutDirection, ComposeUiNode.SetLayoutDirection)
        Updater<ComposeUiNode>(composer).set(localViewConfiguration, ComposeUiNode.SetViewConfiguration)
        composer.enableReusing()
        materializer.invoke(SkippableUpdater<ComposeUiNode>(composer), composer, 0)

        composer.startReplaceableGroup(2058660585)
        composer.startReplaceableGroup(-2137368960)

        // The drawable switches at once on isFavorite. Only size and tint go through the
        // transition.
        val heartRes = if (isFavorite.value) com.melmevio.android.R.drawable.ic_heart_selected else com.melmevio.android.R.drawable.ic_heart_unselected

        val vectorDrawable: Painter = painterResource(heartRes, composer, 0)

        val favoriteColor: Color = tintState.value
        // The Icon has no description of its own; the toggleable box around it carries the
        // semantics.
        Icon(vectorDrawable, null, t1_2.o(Modifier, sizeState.value.value), favoriteColor, composer, 56, 0)

        // Groups close in reverse order of opening; a mismatch breaks later recomposition.
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }
}
