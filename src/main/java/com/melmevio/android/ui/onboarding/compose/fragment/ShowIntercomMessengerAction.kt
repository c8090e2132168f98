/*
 * A singleton action that opens the Intercom messenger through the SDK client each time it is
 * invoked.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import io.intercom.android.sdk.Intercom

object ShowIntercomMessengerAction : () -> Unit {
    override fun invoke() {
        Intercom.client().displayMessenger()
    }
}
