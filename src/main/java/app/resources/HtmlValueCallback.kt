/*
 * Stores a WebView callback value as a String in host.results under key's name.
 */
package app.resources

import android.webkit.ValueCallback

class HtmlValueCallback<T>(
    val host: WebContentHost,
    val key: WebContentHost.HtmlResultMap
) : ValueCallback<T> {
    override fun onReceiveValue(value: T) {
        @Suppress("UNCHECKED_CAST")
        host.results[key.name] = value as String
    }
}
