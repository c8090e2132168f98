/*
 * Builds the notifications screen body as a lazy column inset by the scaffold padding. It draws a
 * header, then either the empty state or one row per item, then a bottom spacer. Each item is
 * drawn by its kind: notification rows, section titles and the loading marker.
 */
package app.notifications

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class NotificationsScaffoldContentLambda(
    private val items: List<WithItem>,
    private val onComposable: Function1<NotificationListItemWithItem, Unit>,
    private val viewModel: Function1<NotificationListItemWithItem, Unit>
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        LazyColumn(Modifier.padding(paddingValues)) {
            item(content = NotificationsComposableSingletons.headerItem)
            if (items.isEmpty()) {
                item(content = NotificationsComposableSingletons.emptyStateItem)
            } else {
                val list = items
                // Every item reports a null content type, so all kinds count as one type for row
                // reuse.
                val contentType: (WithItem) -> Any? = { null }
                // Keys are null, so rows are identified by their position in the list.
                items(
                    list.size,
                    null,
                    { index: Int -> contentType(list[index]) },
                ) { index: Int ->
                    val item = list[index]
                    // An item that matches none of the three kinds draws nothing.
                    if (item is NotificationListItemWithItem) {
                        // The first click callback goes to onComposable and the second to
                        // viewModel, each with the same item.
                        NotificationRow(
                            item,
                            { onComposable(item) },
                            { viewModel(item) },
                        )
                    } else if (item is SectionTitle) {
                        SectionTitleRow(item.title)
                    } else if (item == LoadingItem) {
                        SpacerItem()
                    }
                }
            }
            item(content = NotificationsComposableSingletons.bottomSpacerItem)
        }
    }
}
