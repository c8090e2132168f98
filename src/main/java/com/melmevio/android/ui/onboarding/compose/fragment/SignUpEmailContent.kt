package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composer
import app.commentsheet.rememberCommentSheetState
import app.onboarding2.SignUpEmail

 class SignUpEmailContent(
     private val fragment: SignUpEmailFragment,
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
             // Of the three callbacks, the second only records a pending action and the third
             // starts the submit task.
             SignUpEmail(
                 fragment.signUpEmailViewModel,
                 fragment.onboardingViewModel,
                 SignUpEmailNavigateUp(
                     fragment = fragment,
                 ),
                 SignUpEmailSetSubmitAction(
                     fragment = fragment,
                 ),
                 SignUpEmailSubmitAction2(
                     fragment = fragment,
                 ),
                 commentSheetState,
                 composer,
                 72,
             )
         }
     }
 }
