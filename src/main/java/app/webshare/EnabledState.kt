/*
 * Enabled web-share state holding the shared url, a separate display form and a loading flag.
 */
package app.webshare

data class EnabledState(
    override val isLoading: Boolean = false,
    val url: String,
    val urlToDisplay: String
) : WebShareState() {
    override fun toString(): String =
        "Enabled(isLoading=$isLoading, url=$url, urlToDisplay=$urlToDisplay)"
}
