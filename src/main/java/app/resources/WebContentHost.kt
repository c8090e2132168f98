/*
 * Public mutable string map plus a nested single-name type.
 */
package app.resources

/** Keeps the values a web page hands back, by the name of what was asked for. */
class WebContentHost {
    val results = mutableMapOf<String, String>()

    class HtmlResultMap(val name: String)
}
