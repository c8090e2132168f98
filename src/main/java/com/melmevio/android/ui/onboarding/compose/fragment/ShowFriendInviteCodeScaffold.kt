/*
 * Wraps the friend-for-code content in ScreenScaffold with both flags false; the content lambda
 * builds a content object around the fragment and invokes it at once.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composable
import app.scaffold.ScreenScaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

/**
 * Scaffold for the friend found by an invite code.
 */
class ShowFriendInviteCodeScaffold(
    private val fragment: ShowFriendForInviteCodeFragment,
) {
    @Composable
    operator fun invoke() {
        ScreenScaffold(
            false,
            false,
        ) {
            ShowFriendInviteCodeContent(fragment = fragment)()
        }
    }
}
