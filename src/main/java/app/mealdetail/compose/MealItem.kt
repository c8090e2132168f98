/*
 * Draws one meal entry as a rounded card, with the entry's image, a dark gradient strip along the
 * bottom and a right-aligned column of buttons on top. The item pair holds an image URL and its
 * FoodEntry: the URL feeds the image and the whole pair feeds the status icon. Delete and favorite
 * appear only when isEditable is true, while the path-change button stays visible but disabled
 * otherwise.
 */
package app.mealdetail.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.model.FoodEntry
import coil.compose.rememberImagePainter
import coil.size.Scale
import com.melmevio.android.R

@Composable
fun MealItem(
    aspectRatio: Float,
    item: Pair<String, FoodEntry>,
    isEditable: Boolean,
    onDeletePressed: () -> Unit,
    onFavoritePressed: () -> Unit,
    onPathChangePressed: () -> Unit
    ) {
    // aspectRatio is used directly as the width in dp, so 160f gives a card 160 dp wide.
    Card(
        modifier = Modifier.width(aspectRatio.dp),
        shape = RoundedCornerShape(12.dp),
        elevation = 4.dp
    ) {
        Box {
            // A blank image URL falls back to the placeholder drawable
            val imageUrl = item.first.ifBlank { null } ?: R.drawable.ic_food_entry_placeholder

            Image(
                painter = rememberImagePainter(
                    data = imageUrl,
                    onExecute = { _, _ -> true },
                    builder = {
                        crossfade(true)
                        scale(Scale.FIT)
                    }
                ),
                contentDescription = null
            )
            // Drawn after the image, so it sits above it. The end point has y 0, so the gradient
            // runs horizontally, darkening toward the right from almost clear black (alpha 0x01)
            // to about 30% black (alpha 0x4D).
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp)
                    .align(Alignment.BottomEnd)
                    .background(
                        Brush.linearGradient(
                            colors = listOf(Color(0x01000000), Color(0x4D000000)),
                            start = Offset(0f, 0f),
                            end = Offset(Float.POSITIVE_INFINITY, 0f)
                        )
                    )
            )
            // Declared last, so the buttons draw above both the image and the gradient, pinned to
            // the bottom end 16 dp from the right edge.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 16.dp)
                    .align(Alignment.BottomEnd),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.End
            ) {
                if (isEditable) {
                    IconButton(onClick = onDeletePressed, modifier = Modifier.size(32.dp)) {
                        Icon(Icons.Filled.Delete, contentDescription = null)
                    }

                    IconButton(onClick = onFavoritePressed, modifier = Modifier.size(32.dp)) {
                        Icon(Icons.Filled.Star, contentDescription = null)
                    }

                    Spacer(modifier = Modifier.width(32.dp))
                } else {
                    // Three 32 dp wide spacers stand in for the editable branch's delete button,
                    // favorite button and spacer.
                    Spacer(modifier = Modifier.width(32.dp))
                    Spacer(modifier = Modifier.width(32.dp))
                    Spacer(modifier = Modifier.width(32.dp))
                }

                // The button is always shown, but when isEditable is false it is disabled and
                // onPathChangePressed is never called.
                IconButton(
                    onClick = onPathChangePressed,
                    modifier = Modifier.size(32.dp),
                    enabled = isEditable
                ) {
                    // StatusIconRow(item) returns a composable lambda, and the trailing () runs it
                    // here to draw the button's content.
                    StatusIconRow(item)()
                }
            }
        }
    }
}
