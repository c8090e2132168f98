package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composer
import app.commentsheet.rememberCommentSheetState

/**
 * Content of the invite-code friend screen, built inside ShowFriendInviteCodeScaffold.
 */
class ShowFriendInviteCodeContent(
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
            val commentSheetState = rememberCommentSheetState(composer)
            // displayName is read each time this content composes, so the screen gets the value
            // current at that moment.
            app.onboarding2.ShowFriendForInviteCode(
                fragment.viewModel.displayName.value,
                fragment.viewModel.friend,
                ShowFriendBackAction(fragment),
                ShowFriendNavigateToIntentionSelector(fragment),
                commentSheetState,
                false,
                fragment.viewModel,
                composer,
                2097152,
                32,
            )
        }
    }
}
