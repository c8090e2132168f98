/*
 * Back callback for writing an own intention, which pops the fragment's navigation back stack by
 * one entry.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.navigation.fragment.findNavController
import kotlin.jvm.internal.Lambda

internal class IntentionCreatePopBackLambda(private val fragment: IntentionCreateFragment) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        fragment.findNavController().popBackStack()
    }
}
