package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import app.scaffold.ScreenScaffold

 /**
  * Scaffold for the greeting screen. The content lambda is built first, then handed to
  * ScreenScaffold.
  */
 class GreetingScaffold(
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
            // The fixed key identifies this content group, so remembered state inside it is kept
            // across recompositions.
            val content =
                composableLambda(
                    composer!!,
                    -819896151,
                    true,
                    GreetingContent(
                        fragment = fragment,
                    ),
                )
            ScreenScaffold(
                false,
                false,
                content,
                composer,
                384,
                3,
            )
         }
     }
 }
