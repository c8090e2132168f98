package app.onboarding2

import androidx.compose.runtime.Composer
import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel
import kotlinx.coroutines.CoroutineScope

internal class OnboardingTopAppBarContent(
    private val scope: CoroutineScope,
    private val model: OnboardingViewModel,
    private val navigation: a1.g3_2,
) : Function3<s0.o1_2, Composer, Int, Unit> {
    override fun invoke(topAppBar: s0.o1_2, composer: Composer, changed: Int) {
        if (changed and 0x51 xor 0x10 != 0 || !composer.skipping) {
            // The action is built anew on every recomposition rather than remembered, so its
            // instance changes each time.
            val action = LaunchMoreAction(scope, model, navigation)
            a1.w1_2.a(action, null, false, null, SubscriptionComposables.moreIconContent, composer, 24576, 14)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
