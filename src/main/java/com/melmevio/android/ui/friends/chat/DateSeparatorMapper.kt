/*
 * Day separator generator for insertSeparators, which passes the messages before and after each
 * gap, with null at the list edges.
 */
package com.melmevio.android.ui.friends.chat

import app.model.ChatDaySeparator
import com.melmevio.shared.firebase.data.ChatMessage

class DateSeparatorMapper(private val model: ChatFragmentViewModel) :
    suspend (ChatMessage?, ChatMessage?) -> ChatDaySeparator? {

    override suspend fun invoke(
        chatMessage: ChatMessage?,
        after: ChatMessage?
    ): ChatDaySeparator? {
        // Two adjacent messages get a separator, dated by the message before the gap, only when
        // their local dates differ; after the last message one is always added for that message's
        // day.
        if (after != null || chatMessage == null) {
            val date1 = after?.date?.toLocalDate()
            val date3 = chatMessage?.date?.toLocalDate()

            if (date1 == date3) {
                return null
            }
        }

        return ChatDaySeparator(model.repository.formatters.formatIsoDateToSeparatorDate(chatMessage?.date))
    }
}
