/*
 * Builds a padded, rounded card from plain values and callbacks, with no state of its own. It
 * holds a clickable header row, a square photo, an optional description and a row of three icon
 * buttons. Each tappable part calls only its own callback, so the caller decides what every tap
 * does. The like toggle's look comes from time alone, so after a tap it changes only when the
 * caller passes a new time.
 */
package connect

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import coil.compose.rememberImagePainter
import coil.transform.CircleCropTransformation
import com.melmevio.android.R
import com.melmevio.shared.firebase.data.Reaction

/**
 * A friend's latest meal: the friend's avatar and name, when the meal was, the photo and its
 * description, a like toggle, a comments button and a button to the friend's path. Tapping the
 * header opens the friend, tapping the photo opens the meal.
 */
@Composable
internal fun MealCard(
    title: String,
    tag: String,
    content: String?,
    imgUrl: String,
    userName: String?,
    time: Reaction?,
    onClick: () -> Unit,
    onCommentClick: () -> Unit,
    onAcceptClick: (Boolean) -> Unit,
    onDeleteClick: () -> Unit,
    clickAction: () -> Unit,
) {
    Card(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        shape = RoundedCornerShape(16.dp),
    ) {
        Column(Modifier.padding(12.dp)) {
            // Only the header row carries onClick, so the avatar and both texts share one tap
            // target, while the photo and buttons below keep their own.
            Row(Modifier.fillMaxWidth().clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
                Image(
                    rememberImagePainter(userName ?: R.drawable.ic_profile_avatar_placeholder) {
                        placeholder(R.drawable.ic_profile_avatar_placeholder)
                        error(R.drawable.ic_profile_avatar_placeholder)
                        transformations(CircleCropTransformation())
                    },
                    contentDescription = null,
                    modifier = Modifier.size(40.dp).clip(CircleShape),
                )
                Spacer(Modifier.size(8.dp))
                // Weight 1 gives the text column all the width left after the 40 dp avatar and the
                // 8 dp gap, so a long title stays inside the column instead of pushing the row
                // wider.
                Column(Modifier.weight(1f)) {
                    Text(title, color = AppColors.secondary, style = MaterialTheme.typography.titleMedium)
                    Text(tag, color = AppColors.primary, style = MaterialTheme.typography.bodySmall)
                }
            }
            Spacer(Modifier.size(8.dp))
            // The photo's placeholder and error drawables are the same, so an empty or failing
            // imgUrl still fills the slot.
            Image(
                rememberImagePainter(imgUrl) {
                    placeholder(R.drawable.ic_empty_last_meal_placeholder)
                    error(R.drawable.ic_empty_last_meal_placeholder)
                },
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxWidth().aspectRatio(1f).clip(RoundedCornerShape(12.dp)).clickable(onClick = onCommentClick),
            )
            // A null description drops both the text and its spacer, so no extra gap is left above
            // the buttons.
            content?.let {
                Spacer(Modifier.size(8.dp))
                Text(it, color = AppColors.secondary, style = MaterialTheme.typography.bodyMedium)
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // checked is derived from time being non-null, and onAcceptClick gets the new
                // value: tapping while time is set passes false. The toggle only redraws after the
                // caller updates time.
                IconToggleButton(checked = time != null, onCheckedChange = onAcceptClick) {
                    Icon(
                        painterResource(R.drawable.ic_star),
                        contentDescription = null,
                        tint = if (time != null) AppColors.error else AppColors.primary,
                    )
                }
                IconButton(onClick = onDeleteClick) {
                    Icon(painterResource(R.drawable.ic_comments), contentDescription = null, tint = AppColors.primary)
                }
                IconButton(onClick = clickAction) {
                    Icon(painterResource(R.drawable.ic_tab_timeline), contentDescription = null, tint = AppColors.primary)
                }
            }
        }
    }
}
