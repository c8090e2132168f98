package app.profile

import a1.k6_2

import android.content.Context
import android.content.res.Configuration

import androidx.compose.ui.platform.f1_2
import androidx.compose.ui.platform.q0_2
import androidx.compose.ui.platform.z_2

import com.melmevio.android.R
import com.melmevio.android.ui.profile.ProfileFragment
import com.melmevio.shared.firebase.data.FriendListItem
import com.melmevio.shared.firebase.data.FriendsListMember

import d1.w1_2

import f1.g_2

import app.formatting.DateTimePatterns

import java.time.format.DateTimeFormatter

import java.util.Locale

import p0.b2_2
import p0.c1_2

import s0.n1_2
import s0.t1_2

import app.ui.theme.AppColors

import un.o0

import y0.t2_2

class ProfileContent(
    val fragment: ProfileFragment
) : Function2<g_2, Int, Unit> {
    override fun invoke(composer: g_2, i: Int) {
        // The body is skipped only when the bits of i masked by 11 equal 2 and composer.u() is
        // true; composer.B() then runs instead of the content. For example, i = 2 gives 2 and 11 =
        // 2, so it can skip, while i = 3 gives 3 and always renders.
        if ((i and 11) == 2 && composer.u()) {
            composer.B()
            return
        }
        // The formatter is built only while g() still returns the g_2.a_2.b marker. After H stores
        // it, later calls reuse the same instance instead of rebuilding it.
        composer.e(-492369756)
        val inspector = f1.q_2.a_5
        var rememberedValue = composer.g()
        if (rememberedValue == g_2.a_2.b) {
            // Locale.US keeps the "MMM" month abbreviation in English whatever the device locale
            // is.
            rememberedValue = DateTimePatterns.newPatternBuilder("MMM d, yyyy").toFormatter(Locale.US)
            composer.H(rememberedValue)
        }
        composer.L()
        val dateFormatter = rememberedValue as DateTimeFormatter
        // profileState and macroPercents are observed holders, and their .value may be null. The
        // goal rows below fall back to "" and 0 when it is.
        val profileState = n1.c_2.a(ProfileFragment.viewModelOf(fragment).goalProgress(), composer)
        val macroPercents = n1.c_2.a(ProfileFragment.viewModelOf(fragment).pathProgress(), composer)
        val element: FriendListItem? = ProfileFragment.viewModelOf(fragment).friendListItem()
        // This is null when there is no friend list item or no member list. The avatar then falls
        // back to resId and the name to "".
        val friendListMember: FriendsListMember? = element?.friendListMembers?.o0()
        // The configuration is read through the composer, so screenWidthDp below follows rotation
        // and resizing on each call.
        val configurationToObserve: Configuration = composer.m(z_2.c())
        val baseModifier = r1.j_2.a_2
        val scrollable = b2_2.c(baseModifier, b2_2.b(0, composer, 1), false, null, false, 14)
        val topStart = r1.a_2.a_3.b

        // Outer scrolling box
        composer.e(733328855)
        val outerBoxPolicy = s0.k_2.d(topStart, false, composer, 0)
        val outerBoxDensity = uk.x0_2.a(composer, -1323940314) as g3.b_2
        val outerBoxDirection = composer.m(q0_2.d())
        val outerBoxViewConfig = composer.m(q0_2.e())
        val nodeFactory = m2.a_2.o
        val outerBoxConstructor = nodeFactory.a()
        val outerBoxContent = k2.p_2.b(scrollable)
        // This check runs before every node below. When composer.x() is not an f1.d_2, vc.a_2.r()
        // is called before anything is emitted.
        if (composer.x() !is f1.d_2) {
            vc.a_2.r()
        }
        composer.t()
        // When n() is true, G receives a fresh node constructor; otherwise F is called. Each box
        // below repeats this pair, and both branches are needed.
        if (composer.n()) {
            composer.G(outerBoxConstructor)
        } else {
            composer.F()
        }
        val outerBoxUpdater = uk.w0_2.a(composer, nodeFactory, composer, outerBoxPolicy, composer, outerBoxDensity,
            composer, outerBoxDirection, composer, outerBoxViewConfig, composer)
        // The closing calls for this box run at the very end of invoke, after the main column has
        // closed. The header box therefore stays nested inside the scrolling box.
        outerBoxContent.invoke(outerBoxUpdater, composer, 0)
        composer.e(2058660585)
        composer.e(-2137368960)

        // Header box, shifted up by the screen width
        val slideInHorizontallyFromEnd = df.o0_2.b(t1_2.i(baseModifier, 0.0f, 1), 0.0f,
            -configurationToObserve.screenWidthDp.toFloat(), 1)
        composer.e(733328855)
        val headerBoxPolicy = s0.k_2.d(topStart, false, composer, 0)
        val headerBoxDensity = uk.x0_2.a(composer, -1323940314) as g3.b_2
        val headerBoxDirection = composer.m(q0_2.d())
        val headerBoxViewConfig = composer.m(q0_2.e())
        val headerBoxConstructor = nodeFactory.a()
        val headerBoxContent = k2.p_2.b(slideInHorizontallyFromEnd)
        if (composer.x() !is f1.d_2) {
            vc.a_2.r()
        }
        composer.t()
        if (composer.n()) {
            composer.G(headerBoxConstructor)
        } else {
            composer.F()
        }
        val headerBoxUpdater = uk.w0_2.a(composer, nodeFactory, composer, headerBoxPolicy, composer, headerBoxDensity,
            composer, headerBoxDirection, composer, headerBoxViewConfig, composer)
        headerBoxContent.invoke(headerBoxUpdater, composer, 0)
        composer.e(2058660585)
        composer.e(-2137368960)
        val defaultHeaderColor = AppColors.outline
        // The header uses AppColors.surface when usesAlternateColor() is true and
        // AppColors.outline otherwise.
        val headerColor = if (ProfileFragment.viewModelOf(fragment).usesAlternateColor()) AppColors.surface else defaultHeaderColor
        // The header is sized from screenWidthDp, so it scales with the same width used for its
        // offset.
        val modifier = df.o0_2.g(t2_2.o(vc.a_2.y(t1_2.o(baseModifier, configurationToObserve.screenWidthDp.toFloat()), 1.57f),
            x0.i_2.d()), headerColor, null, 2)
        val alignment = r1.a_2.a_3.e
        s0.k_2.a(t1_2.u(modifier, alignment, true), composer, 0)
        // These close the header box. Their count and order match the opening calls above, so
        // changing one side without the other breaks the nesting.
        composer.L()
        composer.L()
        composer.M()
        composer.L()
        composer.L()

        // Main column
        val fillModifier = t1_2.g(baseModifier, 0.0f, 1)
        // 24f is used both as the button's side padding and as the spacer height after the button.
        // Changing it moves both.
        val horizontalPadding = 24f
        val modifier3 = vc.a_2.w(fillModifier, horizontalPadding, 0.0f, 2)
        val centerHorizontally = r1.a_2.a_3.l
        composer.e(-483455358)
        val columnArrangement = s0.f_2.a
        val topArrangement = s0.f_2.d
        val mainColumnPolicy = s0.s_2.a(topArrangement, centerHorizontally, composer, 48)
        val mainColumnDensity = uk.x0_2.a(composer, -1323940314) as g3.b_2
        val mainColumnDirection = composer.m(q0_2.d())
        val mainColumnViewConfig = composer.m(q0_2.e())
        val mainColumnConstructor = nodeFactory.a()
        val mainColumnContent = k2.p_2.b(modifier3)
        if (composer.x() !is f1.d_2) {
            vc.a_2.r()
        }
        composer.t()
        if (composer.n()) {
            composer.G(mainColumnConstructor)
        } else {
            composer.F()
        }
        val mainColumnUpdater = uk.w0_2.a(composer, nodeFactory, composer, mainColumnPolicy, composer, mainColumnDensity,
            composer, mainColumnDirection, composer, mainColumnViewConfig, composer)
        mainColumnContent.invoke(mainColumnUpdater, composer, 0)
        composer.e(2058660585)
        composer.e(-1163856341)
        val largeSpacing = 40f
        cf.d_2.f(t1_2.j(baseModifier, largeSpacing), composer, 6)
        val resId = R.drawable.ic_profile_avatar_placeholder
        // The model is typed Any because it holds either a URL string or the drawable id resId.
        val str: Any = friendListMember?.avatarUrl ?: resId
        val executeCallback = AlwaysTruePredicate
        composer.e(604400049)
        val imageLoader = c7.c_2.a(c7.i_2.a(), composer)
        composer.e(604401818)
        val resources: Context = composer.m(z_2.d())
        val imageRequestBuilder = k7.i_2.a_2(resources)
        imageRequestBuilder.c(str)
        imageRequestBuilder.b(true)
        // The same resId also goes to f and d, so every fallback path shows the placeholder
        // avatar.
        imageRequestBuilder.f(resId)
        imageRequestBuilder.d(resId)
        imageRequestBuilder.k(n7.b_2())
        val imageRequest = c7.h_2.a(imageRequestBuilder.a(), imageLoader, executeCallback, composer, 0)
        composer.L()
        composer.L()
        // The avatar is 136 in size with a 3f AppColors.error border. A second 2f border is added
        // on the next call.
        val avatarModifier = p0.d_2.b(t1_2.o(baseModifier, 136f), 3f, AppColors.error, x0.i_2.d())
        val borderWidth = 2f
        c1_2.a(imageRequest, null, t1.m_2.a(avatarModifier, borderWidth, x0.i_2.d(), false, 0L, 0L, 28), null, null,
            0.0f, null, composer, 48, 120)
        val mediumSpacing = 16f
        cf.d_2.f(t1_2.j(baseModifier, mediumSpacing), composer, 6)
        // experimentName stays "" unless profileState has a non-null tier. The assignment happens
        // inside the experiment row, before the text is drawn.
        var experimentName = ""
        val name = friendListMember?.name ?: ""
        val nameColor = AppColors.secondary
        val typography = w1_2.a_5
        k6_2.c(name, null, nameColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, null,
            composer.m(typography).d(), composer, 384, 3120, 22522)
        // The creation date uses the "MMM d, yyyy" US formatter built once above. The result fills
        // the single argument of connected_since.
        val creationDateText = dateFormatter.format(ProfileFragment.viewModelOf(fragment).friendListItem()?.creationDate)
        k6_2.c(w1.i_2.d0(R.string.connected_since, arrayOf<Any>(creationDateText), composer), null, AppColors.secondary,
            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, composer.m(typography).a(), composer, 384, 0,
            32762)
        cf.d_2.f(t1_2.j(baseModifier, mediumSpacing), composer, 6)

        // Connection settings button
        val pillButtonColors = p0.d_2.b(t1_2.j(baseModifier, 30f), borderWidth, AppColors.onPrimary, x0.i_2.d())
        composer.e(1157296644)
        // The click action is rebuilt when P(fragment) returns true or when nothing is stored yet.
        // Otherwise the stored OpenFriendProfileAction is reused across calls.
        val sensitive = composer.P(fragment)
        var rememberedValue2 = composer.g()
        if (sensitive || rememberedValue2 == g_2.a_2.b) {
            rememberedValue2 = OpenFriendProfileAction(fragment)
            composer.H(rememberedValue2)
        }
        composer.L()
        val settingsModifier = vc.a_2.w(t2_2.o(p0.n_2.d(pillButtonColors, false, null, null,
            rememberedValue2 as () -> Unit, 7), x0.i_2.d()), horizontalPadding, 0.0f, 2)
        composer.e(733328855)
        val settingsBoxPolicy = s0.k_2.d(topStart, false, composer, 0)
        val settingsBoxDensity = uk.x0_2.a(composer, -1323940314) as g3.b_2
        val settingsBoxDirection = composer.m(q0_2.d())
        val settingsBoxViewConfig = composer.m(q0_2.e())
        val settingsBoxConstructor = nodeFactory.a()
        val settingsBoxContent = k2.p_2.b(settingsModifier)
        if (composer.x() !is f1.d_2) {
            vc.a_2.r()
        }
        composer.t()
        if (composer.n()) {
            composer.G(settingsBoxConstructor)
        } else {
            composer.F()
        }
        val settingsBoxUpdater = uk.w0_2.a(composer, nodeFactory, composer, settingsBoxPolicy, composer, settingsBoxDensity,
            composer, settingsBoxDirection, composer, settingsBoxViewConfig, composer)
        settingsBoxContent.invoke(settingsBoxUpdater, composer, 0)
        composer.e(2058660585)
        composer.e(-2137368960)
        val connectionSettings = fragment.getString(R.string.connection_settings)
        val locale = Locale.ROOT
        // Locale.ROOT makes the upper-casing independent of the device locale. Rules such as
        // Turkish dotted and dotless i therefore never change the label.
        val connectionSettingsText = connectionSettings.uppercase(locale)
        val settingsStyle = composer.m(typography).c()
        val settingsColor = AppColors.onPrimary
        // Centers the label inside the button box
        val boxChildData = s0.j_2(alignment, false, f1_2.a_5)
        baseModifier.r(boxChildData)
        k6_2.c(connectionSettingsText, boxChildData, settingsColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
            null, settingsStyle, composer, 384, 0, 32760)
        // These close the settings box and must match its opening calls in number and order.
        composer.L()
        composer.L()
        composer.M()
        composer.L()
        composer.L()

        // This spacer uses horizontalPadding (24f) as its height. It is the last item in the
        // column when goals are hidden.
        cf.d_2.f(t1_2.j(baseModifier, horizontalPadding), composer, 6)

        // Everything down to the 48f spacer is emitted only while isGoalsHidden() is false. Each
        // row inside opens and closes its own nodes completely within this branch.
        if (!ProfileFragment.viewModelOf(fragment).isGoalsHidden()) {
            // This draws a full-width bar of height 1 in AppColors.background, separating the
            // button from the goal rows.
            s0.k_2.a(df.o0_2.g(t1_2.j(t1_2.i(baseModifier, 0.0f, 1), 1f), AppColors.background, null, 2), composer, 0)
            cf.d_2.f(t1_2.j(baseModifier, largeSpacing), composer, 6)
            val itemSpacing = 12f
            // Each row gets its own 12f arrangement. The same itemSpacing value is also used as
            // the path icon's inner value.
            val goalRowArrangement = s0.f_2.i(itemSpacing)
            val centerVertically = r1.a_2.a_3.j

            // Lifestyle goal row
            composer.e(693286680)
            val goalRowPolicy = n1_2.a(goalRowArrangement, centerVertically, composer, 54)
            val goalRowDensity = uk.x0_2.a(composer, -1323940314) as g3.b_2
            val goalRowDirection = composer.m(q0_2.d())
            val goalRowViewConfig = composer.m(q0_2.e())
            val goalRowConstructor = nodeFactory.a()
            val goalRowContent = k2.p_2.b(baseModifier)
            if (composer.x() !is f1.d_2) {
                vc.a_2.r()
            }
            composer.t()
            if (composer.n()) {
                composer.G(goalRowConstructor)
            } else {
                composer.F()
            }
            val goalRowUpdater = uk.w0_2.a(composer, nodeFactory, composer, goalRowPolicy, composer, goalRowDensity,
                composer, goalRowDirection, composer, goalRowViewConfig, composer)
            goalRowContent.invoke(goalRowUpdater, composer, 0)
            composer.e(2058660585)
            composer.e(-678309503)
            val starPainter = p2.c_2.b(R.drawable.ic_star, composer, 0)
            val iconSize = 56f
            // All three icons are 56 in size. The inner values differ: 13f for the star, 15f for
            // the experiment icon and 12f for the path icon.
            d1.n0_2.b(starPainter, null, vc.a_2.u(df.o0_2.f(t1_2.o(baseModifier, iconSize), AppColors.primary,
                x0.i_2.d()), 13f), AppColors.secondary, composer, 3128, 0)
            val goalColumnModifier = t1_2.i(baseModifier, 0.0f, 1)
            composer.e(-483455358)
            val start = r1.a_2.a_3.k
            val goalColumnPolicy = s0.s_2.a(topArrangement, start, composer, 0)
            val goalColumnDensity = uk.x0_2.a(composer, -1323940314) as g3.b_2
            val goalColumnDirection = composer.m(q0_2.d())
            val goalColumnViewConfig = composer.m(q0_2.e())
            val goalColumnConstructor = nodeFactory.a()
            val goalColumnContent = k2.p_2.b(goalColumnModifier)
            if (composer.x() !is f1.d_2) {
                vc.a_2.r()
            }
            composer.t()
            if (composer.n()) {
                composer.G(goalColumnConstructor)
            } else {
                composer.F()
            }
            val goalColumnUpdater = uk.w0_2.a(composer, nodeFactory, composer, goalColumnPolicy, composer,
                goalColumnDensity, composer, goalColumnDirection, composer, goalColumnViewConfig, composer)
            goalColumnContent.invoke(goalColumnUpdater, composer, 0)
            composer.e(2058660585)
            composer.e(-1163856341)
            val lifestyleGoalLabel = w1.i_2.c0(R.string.lifestyle_goal, composer).uppercase(locale)
            val labelStyle = composer.m(typography).h()
            k6_2.c(lifestyleGoalLabel, null, AppColors.onSurface, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                null, labelStyle, composer, 384, 0, 32762)
            // When there is no state yet, the goal line shows "".
            val lifestyleGoal = profileState.value?.lifestyleGoal ?: ""
            k6_2.c(lifestyleGoal, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                composer.m(typography).e(), composer, 0, 0, 32766)
            // Ten closing calls, in two groups of five: the first closes the goal column, the
            // second the goal row.
            composer.L()
            composer.L()
            composer.M()
            composer.L()
            composer.L()
            composer.L()
            composer.L()
            composer.M()
            composer.L()
            composer.L()

            cf.d_2.f(t1_2.j(baseModifier, mediumSpacing), composer, 6)

            // Current experiment row
            val experimentRowArrangement = s0.f_2.i(itemSpacing)
            composer.e(693286680)
            val experimentRowPolicy = n1_2.a(experimentRowArrangement, centerVertically, composer, 54)
            // Here the density is read inline with the same -1323940314 key that is passed to
            // uk.x0_2.a elsewhere. Keep the key identical to the other boxes.
            composer.e(-1323940314)
            val experimentRowDensity: g3.b_2 = composer.m(q0_2.c())
            val experimentRowDirection = composer.m(q0_2.d())
            val experimentRowViewConfig = composer.m(q0_2.e())
            val experimentRowConstructor = nodeFactory.a()
            val experimentRowContent = k2.p_2.b(baseModifier)
            if (composer.x() !is f1.d_2) {
                vc.a_2.r()
            }
            composer.t()
            if (composer.n()) {
                composer.G(experimentRowConstructor)
            } else {
                composer.F()
            }
            val experimentRowUpdater = uk.w0_2.a(composer, nodeFactory, composer, experimentRowPolicy, composer,
                experimentRowDensity, composer, experimentRowDirection, composer, experimentRowViewConfig, composer)
            experimentRowContent.invoke(experimentRowUpdater, composer, 0)
            composer.e(2058660585)
            composer.e(-678309503)
            // A null tier leaves experimentName as "". Any other tier copies experimentName from
            // the current state.
            when (profileState.value?.tier) {
                null -> {}
                else -> experimentName = profileState.value!!.experimentName
            }
            d1.n0_2.b(p2.c_2.b(R.drawable.ic_experiment, composer, 0), null,
                vc.a_2.u(df.o0_2.f(t1_2.o(baseModifier, iconSize), AppColors.primary, x0.i_2.d()), 15f),
                AppColors.secondary, composer, 3128, 0)
            val experimentColumnModifier = t1_2.i(baseModifier, 0.0f, 1)
            composer.e(-483455358)
            val experimentColumnPolicy = s0.s_2.a(topArrangement, start, composer, 0)
            val experimentColumnDensity = uk.x0_2.a(composer, -1323940314) as g3.b_2
            val experimentColumnDirection = composer.m(q0_2.d())
            val experimentColumnViewConfig = composer.m(q0_2.e())
            val experimentColumnConstructor = nodeFactory.a()
            val experimentColumnContent = k2.p_2.b(experimentColumnModifier)
            if (composer.x() !is f1.d_2) {
                vc.a_2.r()
            }
            composer.t()
            if (composer.n()) {
                composer.G(experimentColumnConstructor)
            } else {
                composer.F()
            }
            val experimentColumnUpdater = uk.w0_2.a(composer, nodeFactory, composer, experimentColumnPolicy, composer,
                experimentColumnDensity, composer, experimentColumnDirection, composer, experimentColumnViewConfig,
                composer)
            experimentColumnContent.invoke(experimentColumnUpdater, composer, 0)
            composer.e(2058660585)
            composer.e(-1163856341)
            val currentExperimentLabel = w1.i_2.c0(R.string.current_experiment, composer).uppercase(locale)
            val experimentLabelStyle = composer.m(typography).h()
            k6_2.c(currentExperimentLabel, null, AppColors.onSurface, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                0, null, experimentLabelStyle, composer, 384, 0, 32762)
            val experimentStyle = composer.m(typography).e()
            // Like the settings action, ExperimentClickAction is recreated only when P(fragment)
            // is true or nothing is stored. It makes the experiment name clickable.
            composer.e(1157296644)
            val experimentChanged = composer.P(fragment)
            var rememberedValue3 = composer.g()
            if (experimentChanged || rememberedValue3 == g_2.a_2.b) {
                rememberedValue3 = ExperimentClickAction(fragment)
                composer.H(rememberedValue3)
            }
            composer.L()
            k6_2.c(experimentName, p0.n_2.d(baseModifier, false, null, null, rememberedValue3 as () -> Unit, 7), 0L, 0L,
                null, null, null, 0L, null, null, 0L, 0, false, 0, null, experimentStyle, composer, 0, 0, 32764)
            // Ten closing calls: the experiment column first, then the experiment row.
            composer.L()
            composer.L()
            composer.M()
            composer.L()
            composer.L()
            composer.L()
            composer.L()
            composer.M()
            composer.L()
            composer.L()

            cf.d_2.f(t1_2.j(baseModifier, mediumSpacing), composer, 6)

            // Weekly path row
            val pathRowArrangement = s0.f_2.i(itemSpacing)
            composer.e(693286680)
            val pathRowPolicy = n1_2.a(pathRowArrangement, centerVertically, composer, 54)
            composer.e(-1323940314)
            val pathRowDensity: g3.b_2 = composer.m(q0_2.c())
            val pathRowDirection = composer.m(q0_2.d())
            val pathRowViewConfig = composer.m(q0_2.e())
            val pathRowConstructor = nodeFactory.a()
            val pathRowContent = k2.p_2.b(baseModifier)
            if (composer.x() !is f1.d_2) {
                vc.a_2.r()
            }
            composer.t()
            if (composer.n()) {
                composer.G(pathRowConstructor)
            } else {
                composer.F()
            }
            val pathRowUpdater = uk.w0_2.a(composer, nodeFactory, composer, pathRowPolicy, composer, pathRowDensity,
                composer, pathRowDirection, composer, pathRowViewConfig, composer)
            pathRowContent.invoke(pathRowUpdater, composer, 0)
            composer.e(2058660585)
            composer.e(-678309503)
            d1.n0_2.b(p2.c_2.b(R.drawable.ic_path_bottom_normal, composer, 0), null,
                vc.a_2.u(df.o0_2.f(t1_2.o(baseModifier, iconSize), AppColors.primary, x0.i_2.d()), itemSpacing),
                AppColors.secondary, composer, 3128, 0)
            val pathColumnModifier = t1_2.i(baseModifier, 0.0f, 1)
            composer.e(-483455358)
            val pathColumnPolicy = s0.s_2.a(topArrangement, start, composer, 0)
            val pathColumnDensity = uk.x0_2.a(composer, -1323940314) as g3.b_2
            val pathColumnDirection = composer.m(q0_2.d())
            val pathColumnViewConfig = composer.m(q0_2.e())
            val pathColumnConstructor = nodeFactory.a()
            val pathColumnContent = k2.p_2.b(pathColumnModifier)
            if (composer.x() !is f1.d_2) {
                vc.a_2.r()
            }
            composer.t()
            if (composer.n()) {
                composer.G(pathColumnConstructor)
            } else {
                composer.F()
            }
            val pathColumnUpdater = uk.w0_2.a(composer, nodeFactory, composer, pathColumnPolicy, composer,
                pathColumnDensity, composer, pathColumnDirection, composer, pathColumnViewConfig, composer)
            pathColumnContent.invoke(pathColumnUpdater, composer, 0)
            composer.e(2058660585)
            composer.e(-1163856341)
            val pathLabel = w1.i_2.c0(R.string.on_path_towards_this_week, composer).uppercase(locale)
            val pathLabelStyle = composer.m(typography).h()
            val pathLabelColor = AppColors.onSurface
            k6_2.c(pathLabel, null, pathLabelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                pathLabelStyle, composer, 384, 0, 32762)
            val builder = StringBuilder()
            val percent = macroPercents.value
            // A null percentage is shown as 0 followed by '%'.
            k6_2.c(s0.d_2.a(builder, percent ?: 0, '%'), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                0, null, composer.m(typography).e(), composer, 0, 0, 32766)
            // Ten closing calls: the path column first, then the path row.
            composer.L()
            composer.L()
            composer.M()
            composer.L()
            composer.L()
            composer.L()
            composer.L()
            composer.M()
            composer.L()
            composer.L()

            // The 48f bottom spacer exists only when goals are shown.
            cf.d_2.f(t1_2.j(baseModifier, 48f), composer, 6)
        }

        // These close the main column opened before the avatar. They run whether or not the goal
        // branch ran.
        composer.L()
        composer.L()
        composer.M()
        composer.L()
        composer.L()

        // These close the outer scrolling box, which was the first node opened. They must stay
        // last.
        composer.L()
        composer.L()
        composer.M()
        composer.L()
        composer.L()
    }
}
