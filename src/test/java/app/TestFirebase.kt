package app

import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import app.data.AppApi
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.melmevio.backend.BackendStandIn
import java.lang.reflect.Proxy
import org.robolectric.Shadows.shadowOf

/**
 * The Firebase app the data sources run on: the served components (Crashlytics, Dynamic Links,
 * Messaging) are declared as the merged manifest of a Gradle build declares them.
 */
object TestFirebase {
    private val registrars = listOf(
        "com.google.firebase.FirebaseCommonKtxRegistrar",
        "com.google.firebase.crashlytics.CrashlyticsRegistrar",
        "com.google.firebase.installations.FirebaseInstallationsRegistrar",
        "com.google.firebase.sessions.FirebaseSessionsRegistrar",
        "com.google.firebase.datatransport.TransportRegistrar",
        "com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinkRegistrar",
        "com.google.firebase.messaging.FirebaseMessagingRegistrar",
        "com.melmevio.push.DeviceTokenStandIn\$Registrar",
    )

    fun start(context: Context) {
        val meta = Bundle()
        registrars.forEach { meta.putString("com.google.firebase.components:$it", "com.google.firebase.components.ComponentRegistrar") }
        shadowOf(context.packageManager).addOrUpdateService(ServiceInfo().apply {
            name = "com.google.firebase.components.ComponentDiscoveryService"
            packageName = context.packageName
            metaData = meta
        })
        // An app another test started without these components is started again with them.
        if (FirebaseApp.getApps(context).isNotEmpty() && runCatching { FirebaseCrashlytics.getInstance() }.isFailure) {
            FirebaseApp.clearInstancesForTest()
        }
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(
                context,
                FirebaseOptions.Builder()
                    .setApplicationId("1:1000000000:android:0000000000000000")
                    .setProjectId("melmevio-test")
                    .setApiKey("AIzaSyA-0000000000000000000000000000000")
                    .setGcmSenderId("1000000000")
                    .build()
            )
        }
        FirebaseAuth.getInstance().signOut()
    }

    /** The backend's stand-in on a free port of this machine, for the whole run. */
    val backend: BackendStandIn by lazy { BackendStandIn.start("http://127.0.0.1:0/") }

    fun appApi(): AppApi = AppApi.create(backend.baseUrl)

    /** A collaborator the test does not reach: any call fails, and a Unit call does nothing. */
    inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        if (method.returnType == Void.TYPE || method.returnType == Any::class.java) Unit
        else throw UnsupportedOperationException(method.name)
    } as T
}
