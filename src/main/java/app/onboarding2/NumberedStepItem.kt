package app.onboarding2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration

internal class NumberedStepItem(
    private val index: Int,
    private val labels: Pair<String, String>,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Recomposes unless the composer is skipping and the changed flags, masked with 0x51 for
        // this three-argument form, report nothing new.
        if (changed and 0x51 xor 0x10 != 0 || !composer.skipping) {
            val e = s0.f_2.i(8)
            val i = index
            // Groups opened from here on close in reverse order further down. Adding or dropping a
            // single start or end call leaves the nesting unbalanced.
            composer.startReplaceableGroup(693286680)
            val a = Modifier
            val rowPolicy = s0.n1_2.a(e, r1.a_2.a_3.i, composer, 6)
            composer.startReplaceableGroup(-1323940314)
            val density = composer.consume(LocalDensity)
            val layoutDirection = composer.consume(LocalLayoutDirection)
            val viewConfiguration = composer.consume(LocalViewConfiguration)
            val factory = m2.a_2.a_3.b_4
            val p = k2.p_2.b(a)
            // The applier check must run before a node is started.
            if (composer.applier !is Applier<*>) {
                vc.a_2.r()
            }
            composer.startReusableNode()
            // On first composition a row node is created with factory. Afterwards the existing
            // node is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            // Node updates are applied in a fixed order: row policy, density, layout direction,
            // then view configuration.
            f1.m2_2.a(composer, rowPolicy, m2.a_2.a_3.e_4)
            f1.m2_2.a(composer, density, m2.a_2.a_3.d_4)
            f1.m2_2.a(composer, layoutDirection, m2.a_2.a_3.f)
            val rowUpdater = y0.r_2.a(composer, viewConfiguration, m2.a_2.a_3.g, composer, "composer", composer)
            p(rowUpdater, composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-678309503)
            // The label is one-based: index 0 shows "1." and index 2 shows "3.".
            val numberText = "${i + 1}."
            d1.q1_2.c(numberText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, composer.consume(d1.w1_2.a_5).g, composer, 0, 0, 32766)
            composer.startReplaceableGroup(-483455358)
            val s = s0.s_2.a(s0.f_2.d, r1.a_2.a_3.k, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val columnDensity = composer.consume(LocalDensity)
            val columnLayoutDirection = composer.consume(LocalLayoutDirection)
            val columnViewConfiguration = composer.consume(LocalViewConfiguration)
            val columnContent = k2.p_2.b(a)
            if (composer.applier !is Applier<*>) {
                vc.a_2.r()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                // The nested column node is built from the same factory as the row.
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val columnUpdater = a1.m0_2.a(composer, composer, "composer", composer, s, m2.a_2.a_3.e_4, composer, columnDensity, m2.a_2.a_3.d_4, composer, columnLayoutDirection, m2.a_2.a_3.f, composer, columnViewConfiguration, m2.a_2.a_3.g, composer, "composer", composer)
            columnContent(columnUpdater, composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-1163856341)
            // The first label shares the style g with the number. The second label uses style k.
            d1.q1_2.c(labels.first, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, composer.consume(d1.w1_2.a_5).g, composer, 0, 0, 32766)
            d1.q1_2.c(labels.second, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, composer.consume(d1.w1_2.a_5).k, composer, 0, 0, 32766)
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // Closes the column node. The endNode below closes the row node.
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
