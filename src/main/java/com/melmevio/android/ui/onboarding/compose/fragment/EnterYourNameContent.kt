package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composer
import app.commentsheet.rememberCommentSheetState

 class EnterYourNameContent(
     private val fragment: EnterYourNameFragment,
 ) : Function2<Composer?, Int, Unit> {
     /**
      * Builds the name screen. Back pops the stack, skip goes to login, and continue branches on
      * the invite code.
      */
     override fun invoke(
        composer: Composer?,
        changed: Int,
     ) {
         // Skips only when changed masked with 11 equals 2 and the composer may skip.
         if (((changed and 11) xor 2) == 0 && composer!!.skipping) {
             composer.skipToGroupEnd()
         } else {
            val commentSheetState = rememberCommentSheetState(composer)
            app.onboarding2.EnterYourName(
                fragment.viewModel,
                EnterYourNameNavigateUp(fragment = fragment),
                EnterYourNameSkipNavigation(fragment = fragment),
                EnterYourNameContinueNavigation(fragment = fragment),
                commentSheetState,
                composer,
                8,
            )
         }
     }
 }
