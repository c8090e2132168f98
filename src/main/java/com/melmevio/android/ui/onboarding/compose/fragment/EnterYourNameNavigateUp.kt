/*
 * Back action for the name screen: pops the top entry off the fragment's navigation back stack.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.navigation.fragment.findNavController

 class EnterYourNameNavigateUp(
     private val fragment: EnterYourNameFragment,
 ) : Function0<Unit> {
     override fun invoke() {
        fragment.findNavController().popBackStack()
         return
     }
 }
