// Stand-in for the device's push-token service (Google Play services, which gives Firebase Messaging
// its tokens and is not on this host): each install gets a random token that it keeps until the token
// is deleted. It reaches Firebase Messaging through the instance-id slot that the library leaves for it,
// registered under the same name in the manifest.
package com.melmevio.push

import android.content.Context
import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.Dependency
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal
import java.security.SecureRandom

class DeviceTokenStandIn(context: Context) : FirebaseInstanceIdInternal {
    private val store = context.getSharedPreferences("device_token_stand_in", Context.MODE_PRIVATE)
    private val listeners = mutableListOf<FirebaseInstanceIdInternal.NewTokenListener>()

    override fun getId(): String = store.getString("id", null) ?: newValue(16).also { store.edit().putString("id", it).apply() }

    @Synchronized
    override fun getToken(): String = store.getString("token", null) ?: newValue(48).also { token ->
        store.edit().putString("token", token).apply()
        listeners.forEach { it.onNewToken(token) }
    }

    override fun getTokenTask(): Task<String> = Tasks.forResult(token)

    @Synchronized
    override fun deleteToken(senderId: String, scope: String) = store.edit().remove("token").apply()

    @Synchronized
    override fun addNewTokenListener(listener: FirebaseInstanceIdInternal.NewTokenListener) {
        listeners += listener
    }

    private fun newValue(bytes: Int): String =
        Base64.encodeToString(ByteArray(bytes).also { SecureRandom().nextBytes(it) }, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)

    class Registrar : ComponentRegistrar {
        override fun getComponents(): List<Component<*>> = listOf(
            Component.builder(FirebaseInstanceIdInternal::class.java)
                .add(Dependency.required(Context::class.java))
                .factory { DeviceTokenStandIn(it.get(Context::class.java)) }
                .build()
        )
    }
}
