package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import app.scaffold.ScreenScaffold

/**
 * Scaffold for the invite-code friend screen. Only the content and its key differ from the other
 * scaffolds here.
 */
class ShowFriendInviteCodeScaffold(
    private val fragment: ShowFriendForInviteCodeFragment,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        // Skips only when changed masked with 11 equals 2 and the composer may skip.
        if (((changed and 11) xor 2) == 0 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            ScreenScaffold(
                false,
                false,
                composableLambda(
                    composer!!,
                    -819895401,
                    true,
                    ShowFriendInviteCodeContent(fragment = fragment),
                ),
                composer,
                384,
                3,
            )
        }
    }
}
