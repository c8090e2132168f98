/*
 * Wraps a flow of message pages so that each emitted PagingData gets separator items inserted
 * between messages before it reaches the list. Collection is lazy: each collect call subscribes to
 * the upstream anew through a ChatPagerCollector.
 */
package app.chat

import androidx.paging.PagingData
import androidx.paging.insertSeparators
import app.model.ChatItem
import com.melmevio.shared.firebase.data.ChatMessage
import com.melmevio.android.ui.friends.chat.ChatFragmentViewModel
import com.melmevio.android.ui.friends.chat.DateSeparatorMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Paging3 flow output.
 */
internal class ChatPagerFlow(
    private val upstream: Flow<PagingData<ChatMessage>>,
    private val viewModel: ChatFragmentViewModel
) : Flow<PagingData<ChatItem>> {

    override suspend fun collect(collector: FlowCollector<PagingData<ChatItem>>) {
        upstream.collect(ChatPagerCollector(collector, viewModel))
    }

    internal class ChatPagerCollector(
        private val collector: FlowCollector<PagingData<ChatItem>>,
        private val viewModel: ChatFragmentViewModel
    ) : FlowCollector<PagingData<ChatMessage>> {
        override suspend fun emit(value: PagingData<ChatMessage>) {
            // A new DateSeparatorMapper, built from the view model, is used as the separator
            // generator for each emitted PagingData.
            collector.emit(
                value = value.insertSeparators<ChatMessage, ChatItem>(generator = DateSeparatorMapper(viewModel))
            )
        }
    }

}
