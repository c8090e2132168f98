// Stand-in for the device's Dynamic Links lookup (Google Play services, which the served Firebase
// Dynamic Links client asks and which is not on this host): it answers from the link the intent
// carries, the link data that Play services puts on an intent it opens, else the intent's own link.
// It takes the Dynamic Links slot in the manifest in place of the served registrar.
package com.melmevio.links

import android.content.Intent
import android.net.Uri
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.internal.DynamicLinkData

class DynamicLinksStandIn : FirebaseDynamicLinks() {

    override fun getDynamicLink(intent: Intent): Task<PendingDynamicLinkData> =
        SafeParcelableSerializer.deserializeFromIntentExtra(intent, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA", DynamicLinkData.CREATOR)
            ?.let { Tasks.forResult(PendingDynamicLinkData(it)) } ?: intent.data?.let(::getDynamicLink) ?: Tasks.forResult(null)

    override fun getDynamicLink(link: Uri): Task<PendingDynamicLinkData> =
        Tasks.forResult(PendingDynamicLinkData(DynamicLinkData(null, link.toString(), 0, System.currentTimeMillis(), null, null)))

    override fun createDynamicLink(): DynamicLink.Builder = throw UnsupportedOperationException("Links are made by the backend")

    class Registrar : ComponentRegistrar {
        override fun getComponents(): List<Component<*>> = listOf(
            Component.builder(FirebaseDynamicLinks::class.java).factory { DynamicLinksStandIn() }.build()
        )
    }
}
