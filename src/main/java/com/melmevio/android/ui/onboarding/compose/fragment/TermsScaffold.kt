package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.platform.ComposeView
import app.scaffold.ScreenScaffold

 /**
  * Scaffold for the terms screen. It passes the view on so OpenUrlInBrowser has a context to use.
  */
 class TermsScaffold(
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
            ScreenScaffold(
                false,
                false,
                composableLambda(
                    composer!!,
                    -819895368,
                    true,
                    TermsContent(
                        fragment = fragment,
                        view = view,
                    ),
                ),
                composer,
                384,
                3,
            )
         }
     }
 }
