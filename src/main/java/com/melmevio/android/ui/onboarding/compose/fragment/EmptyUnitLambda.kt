/*
 * A shared no-argument callback whose invocation does nothing at all.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import kotlin.jvm.internal.Lambda

internal object EmptyUnitLambda : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {}
}
