/*
 * One answer option, flagged when its name is emoji only.
 */
package app.model

import app.text.EmojiChecker

data class QAElement(
    val id: String,
    val name: String,
    val sequence: Number,
    val isVisible: Boolean,
    val isOnlyEmoji:  Boolean = EmojiChecker.isEmojiOnly(name)
)
