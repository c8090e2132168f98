/*
 * Supplies the subscribe fragment's host activity on demand. requireActivity throws
 * IllegalStateException if the fragment is not attached when this is invoked.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.fragment.app.FragmentActivity

class SubscribeRequireActivityAction(
    val fragment: SubscribeFragment,
) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
