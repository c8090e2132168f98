/*
 * A heading row in the notifications list, drawn as its title text.
 */
package app.notifications

data class SectionTitle(
    val title: String
) : WithItem

typealias SectionTitleItem = SectionTitle
