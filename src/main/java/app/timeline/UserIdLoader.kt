/*
 * Follows the user's latest entry and sets Loading when one exists, or Empty with the user's name
 * otherwise. It makes no update while the name is null.
 */
package app.timeline

import com.melmevio.android.ui.timeline.TimelineViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first

class UserIdLoader(
    private val viewModel: TimelineViewModel,
    private val userId: String,
) {
    suspend fun load() {
        // collectLatest cancels a pending name lookup when a newer entry arrives.
        viewModel.configProvider.latestEntryOrNull(userId).collectLatest { entry ->
            val userName = viewModel.userRepository.userDataSource.loadUserMeta(userId).first().name
            userName?.let {
                viewModel.updateState(if (entry != null) Loading else Empty(it))
            }
        }
    }
}
