package app.text

/**
 * Checks for whether a string contains only emojis.
 *
 * Characters will pass on the first one of these conditions:
 * - type is in [allowedCharTypes]
 * - character code falls within one of the [emojiRanges]
 */


private val emojiRanges by lazy {
    // union turns all ranges into one Set<Int>, built once on first use.
    IntRange(128512, 128591)
        .union(IntRange(127744, 128511))
        .union(IntRange(128640, 128767))
        .union(IntRange(127462, 127487))
        .union(IntRange(9728, 9983))
        .union(IntRange(9984, 10175))
        .union(IntRange(65024, 65039))
        .union(IntRange(129280, 129535))
        .union(IntRange(8400, 8447))
}
/**
 * A Sequence, so every contains call scans it from the start.
 */
private val allowedCharTypes by lazy {
    arrayOf<Byte>(6, 9, 10, 11, 12, 16, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28)
        .asSequence()
        .map { it.toInt() }
}

/**
 * Checks each UTF-16 char on its own, not whole code points. An empty string returns true because
 * the loop never runs.
 */
val String.isEmojiOnly
    get(): Boolean {
        for (c in toCharArray()) {
            if (
                !allowedCharTypes.contains(Character.getType(c))
                && !emojiRanges.contains(c.code)
            )
                return false
        }
        return true
    }

object EmojiChecker {
    fun isEmojiOnly(text: String): Boolean = text.isEmojiOnly

    fun check(text: String): Boolean = text.isEmojiOnly
}
