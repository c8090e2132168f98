/*
 * Keeps one customer identifier in a private SharedPreferences file named from the package name
 * and tracker account id. Both are resolved on first access, so EventTracker.instance must exist
 * by then.
 */
package app.valvonor

import android.content.Context
import android.content.SharedPreferences
import app.tracker.EventTracker

internal class SharedPreferencesIdentifierStore(private val context: Context) : IdentifierStore {

    /**
     * Throws if EventTracker.instance is null; a failed lazy build is not cached, so a later
     * access retries.
     */
    private val prefsName by lazy {
        buildString {
            val valvoNor: EventTracker =
                EventTracker.instance
                    ?: throw IllegalStateException("ValvoNor.Builder::build() must be called before obtaining ValvoNor instance")
            append("io.customer.sdk")
            append(".")
            append(context.packageName)
            append(".")
            append(valvoNor.config.accountId)
        }
    }

    private val prefs by lazy {
        context.applicationContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    @SuppressWarnings("TooGenericExceptionCaught", "SwallowedException")
    override fun getIdentifier(): String? {
        // This also catches the IllegalStateException from building prefsName.
        return try {
            prefs.getString(CUSTOMER_ID_KEY, null)
        } catch (e: Exception) {
            // A failed read is treated as no stored identifier.
            null
        }
    }

    /**
     * The argument is ignored; whatever identifier is stored gets removed.
     */
    override fun clearIdentifier(identifier: String) {
        prefs.edit().remove(CUSTOMER_ID_KEY).apply()
    }

    override fun setIdentifier(identifier: String) {
        prefs.edit().putString(CUSTOMER_ID_KEY, identifier).apply()
    }

    companion object {
        private const val CUSTOMER_ID_KEY = "identifier"
    }
}
