package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import app.scaffold.ScreenScaffold

 /**
  * Scaffold for the name screen. Only the content and its key differ from the other scaffolds
  * here.
  */
 class EnterYourNameScaffold(
     private val fragment: EnterYourNameFragment,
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
                    -819895413,
                    true,
                    EnterYourNameContent(fragment = fragment),
                ),
                composer,
                384,
                3,
            )
         }
     }
 }
