/*
 * Base of the web-share states, and each subtype must supply an isLoading flag.
 */
package app.webshare

sealed class WebShareState {
    abstract val isLoading: Boolean
}
