package com.melmevio.android.ui.profile

import app.profile.ChartsLoadedEditable
import app.profile.ProfileChartsContent
import app.ui.listeners.ClickHandler
import com.google.android.material.button.MaterialButton
import f1.g_2
import f1.h0_2
import f1.w0_2
import kotlin.jvm.internal.Lambda
import y0.t2_2

internal class ChartSelectorContentLambda(
    private val fragment: ChartSelectorFragment,
) : Lambda<Unit>(2), Function2<g_2, Int, Unit> {

    override fun invoke(composer: g_2, changed: Int) {
        // Infix and/xor bind tighter than !=, so this reads ((changed and 0xb) xor 2) != 0. For
        // example, changed 3 gives 1 and always runs the body, while changed 2 gives 0 and leaves
        // the choice to composer.u().
        if ((changed and 0xb) xor 2 != 0 || !composer.u()) {
            val sheetState = x9.d_2.a(composer)
            // The effect block is remembered and rebuilt only when sheetState changes
            composer.e(1157296644)
            val sheetStateChanged = composer.P(sheetState)
            var effect = composer.g()
            if (sheetStateChanged || effect == g_2.a_2.b) {
                val block: suspend vq.g0_2.() -> Unit = {
                    x9.b_2.c(sheetState, w1.s_2.g, true, null, 4, null)
                }
                effect = block
                composer.H(effect)
            }
            composer.L()
            h0_2.c(Unit, effect as suspend vq.g0_2.() -> Unit, composer)
            val value = ChartSelectorFragment.viewModelOf(fragment).uiState.value
            // For any other state nothing is drawn, and the button keeps whatever listener it had
            // before.
            if (value is ChartsLoadedEditable) {
                // The selection state is created once and kept across recompositions
                composer.e(-492369756)
                val obj = composer.g()
                val enabledCharts = if (obj == g_2.a_2.b) {
                    val _value = t2_2.E(value.enabledChartsNames, null, 2, null)
                    composer.H(_value)
                    _value
                } else {
                    obj as w0_2
                }
                composer.L()
                val binding = this.fragment.viewBinding
                (binding.button as MaterialButton).setOnClickListener(ClickHandler(this.fragment, enabledCharts))
                ProfileChartsContent.ChartSelectionList(
                    value,
                    ChartSelectorFragment.viewModelOf(fragment)::formatSelectedDate,
                    ChartSelectorFragment.viewModelOf(fragment)::formatSelectedDateRange,
                    ChartSelectorFragment.viewModelOf(fragment)::formatDuration,
                    ChartSelectorFragment.viewModelOf(fragment)::formatFasting,
                    enabledCharts,
                    composer,
                    196616,
                    0
                )
            }
        } else {
            composer.B()
        }
    }
}
