package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView
import app.commentsheet.rememberCommentSheetState
import app.onboarding2.TermsAndConditions

 /**
  * Content of the terms screen. It needs the view so links can open from the view's context.
  */
 class TermsContent(
     private val fragment: TermsAndConditionsFragment,
     private val view: ComposeView,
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
            // There are two accept callbacks. The first leads to sign-up and the second to login;
            // both log the accepted flag.
            TermsAndConditions(
                TermsNavigateUp(fragment = fragment),
                TermsAcceptedNavigateToSignUp(fragment = fragment),
                TermsAcceptedNavigateToIntentions(fragment = fragment),
                OpenUrlInBrowser(view = view),
                commentSheetState,
                composer,
                0,
            )
         }
     }
 }
