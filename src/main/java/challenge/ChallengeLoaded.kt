/*
 * Event carrying a loaded challenge's title, description and optional image URL.
 */
package challenge

data class ChallengeLoaded(
        val title: String,
        val description: String,
        val imageUrl: String?
): ChallengeUiEventBase()
