/*
 * Holds the fixed composable lambdas that the notifications column reuses for its header, empty
 * state and bottom padding. Because they are fields of one object, the same lambda instances are
 * handed to the list on every composition instead of being rebuilt. The header draws its top bar
 * with the empty appBarTitle lambda.
 */
package app.notifications

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.melmevio.android.R
import app.ui.theme.AppColors

/**
 * The opt-in is required because TopAppBar is an experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal object NotificationsComposableSingletons {

    /**
     * Draws nothing. This lambda is passed as the title of the top bar in headerItem.
     */
    @JvmField
    var appBarTitle: @Composable () -> Unit = {}

    /**
     * Draws an untitled bar on the background color, then the localized screen title inset 16dp on
     * each side, then a 24dp gap. The positional nulls and Unspecified values leave font size,
     * weight, family, spacing, decoration and alignment to the headline style.
     */
    @JvmField
    var headerItem: @Composable LazyItemScope.() -> Unit = {
        TopAppBar(
            appBarTitle,
            colors = TopAppBarDefaults.topAppBarColors(containerColor = AppColors.background),
        )
        val title = stringResource(R.string.notifications_title)
        val color = AppColors.secondary
        val style = MaterialTheme.typography.headlineLarge
        val modifier = Modifier
        Text(
            title,
            modifier.padding(horizontal = 16.dp),
            color,
            TextUnit.Unspecified,
            null,
            null,
            null,
            TextUnit.Unspecified,
            null,
            null,
            style = style
        )
        Spacer(modifier.height(24.dp))
    }

    /**
     * Shown in place of all rows, and only when the item list is empty.
     */
    @JvmField
    var emptyStateItem: @Composable LazyItemScope.() -> Unit = {
        EmptyState()
    }

    /**
     * Adds 92dp of blank space after the final row, and after the empty state too.
     */
    @JvmField
    var bottomSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(92.dp))
    }
}
