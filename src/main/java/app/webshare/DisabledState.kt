/*
 * Disabled web-share state whose toString shows only the loading flag.
 */
package app.webshare

data class DisabledState(override val isLoading: Boolean = false) : WebShareState() {
    override fun toString(): String = "Disabled(isLoading=$isLoading)"
}
