/*
 * Shows a comment thread's reply count as a heading-styled label, followed by a divider that fills
 * the rest of the row.
 */
package app.mealdetail.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melmevio.android.R
import app.ui.theme.AppColors

@Composable
internal fun ReplyCountItem(state: UiStateBase) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Any state other than a loaded thread throws a ClassCastException here.
        val comment = (state as MealCommentThreadLoadedState).comment
        Text(
            text = if (comment.replyCount == 0) {
                stringResource(R.string.zero_reply)
            } else pluralStringResource(
                R.plurals.reply_plural,
                comment.replyCount,
                comment.replyCount
            ),
            color = AppColors.text,
            style = MaterialTheme.typography.h6
        )
        // Weight 1f gives the divider all the width left after the text and the 12dp gap.
        Divider(
            modifier = Modifier.weight(1f),
            color = AppColors.divider,
            thickness = 1.dp
        )
    }
}
