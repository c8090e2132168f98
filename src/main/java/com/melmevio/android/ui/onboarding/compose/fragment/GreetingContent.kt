package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composer
import app.commentsheet.rememberCommentSheetState
import app.onboarding2.Greeting

 class GreetingContent(
     private val fragment: GreetingFragment,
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
            Greeting(
                fragment.viewModel.inviteCode.value != null,
                GreetingNavigateToEnterYourName(fragment = fragment),
                GreetingNavigateToIntentions(fragment = fragment),
                fragment.viewModel,
                commentSheetState,
                composer,
                4096,
            )
         }
     }
 }
