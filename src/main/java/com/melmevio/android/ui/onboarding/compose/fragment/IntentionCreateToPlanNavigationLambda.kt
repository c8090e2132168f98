/*
 * Next callback for writing an own intention, which moves from that screen to the plan screen.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.melmevio.android.R
import kotlin.jvm.internal.Lambda
import app.reminder.navigateSafely
import navigation.navigateSafely

internal class IntentionCreateToPlanNavigationLambda(private val fragment: IntentionCreateFragment) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // The action-only direction carries no arguments, so the plan screen gets nothing from
        // this screen.
        fragment.findNavController().navigateSafely(ActionOnlyNavDirections(R.id.action_intentionCreateFragment_to_iPlanToreachThisFragment))
    }
}
