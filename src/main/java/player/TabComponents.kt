/*
 * Renders two kinds of tab strip from a list of labels: a pill-shaped row whose items share its
 * width evenly, and a row of spaced labels with an underline marker. Both rows mark the label
 * whose index equals selectedIndex and send each click to onTabSelected with that index. No
 * selection state is kept here, so the highlight moves only when the caller passes the new index
 * back in.
 */
package player

import app.ui.theme.AppColors
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Background and border come before padding in the modifier chain, so the pill covers the padded
 * area; clickable comes after padding, so taps register inside the 16.dp inset.
 */
@Composable
fun TabItem(
    text: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = NoOpAction
) {
    // The selected item gets a filled, outlined pill behind it
    val itemModifier = if (selected) {
        modifier
            .background(AppColors.tabSelected, CircleShape)
            .border(1.dp, AppColors.tabBorder, CircleShape)
            .padding(horizontal = 16.dp)
    } else {
        modifier.padding(horizontal = 16.dp)
    }
    val color = if (selected) AppColors.primary else AppColors.secondary
    Column(
        modifier = itemModifier
            .fillMaxHeight()
            .clickable { onClick() },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = text,
            color = color,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.subtitle2
        )
    }
}

/**
 * Intrinsic min width and height, with weight(1f) on each item, give every item the width of the
 * widest one and let fillMaxHeight match the tallest.
 */
@Composable
fun TabRow(
    modifier: Modifier = Modifier,
    items: List<String>,
    selectedIndex: Int = 0,
    onTabSelected: (Int) -> Unit
) {
    // A fresh Modifier here keeps the caller's modifier on the inner Row, so that Row's padding
    // sits inside the circular background.
    Box(Modifier.background(AppColors.tabBackground, CircleShape)) {
        Row(
            modifier = modifier
                .padding(horizontal = 8.dp, vertical = 4.dp)
                .height(IntrinsicSize.Min)
                .width(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(1.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each click lambda captures its own i, so onTabSelected receives the item's position
            // in items.
            items.forEachIndexed { i, label ->
                TabItem(
                    text = label,
                    selected = selectedIndex == i,
                    modifier = Modifier.weight(1f),
                    onClick = { onTabSelected(i) }
                )
            }
        }
    }
}

/**
 * A 4.dp bar under the selected label and a 4.dp spacer under the others keep every label the same
 * height, so nothing shifts when selection changes.
 */
@Composable
fun TabLabel(
    text: String,
    selected: Boolean,
    onClick: () -> Unit = NoOpCallback
) {
    // Intrinsic max width sizes the column to its text, so the fillMaxWidth underline spans the
    // label rather than the whole row.
    Column(
        modifier = Modifier
            .height(IntrinsicSize.Max)
            .width(IntrinsicSize.Max)
            .clickable { onClick() },
        verticalArrangement = Arrangement.Center
    ) {
        val color = if (selected) AppColors.secondary else AppColors.primary
        Text(
            text = text,
            color = color,
            style = MaterialTheme.typography.subtitle2
        )
        // Underline indicator for the selected label, empty space otherwise
        if (selected) {
            Box(
                Modifier
                    .height(4.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(AppColors.primary)
            )
        } else {
            Spacer(Modifier.height(4.dp))
        }
    }
}

@Composable
fun ScrollableTabRow(
    modifier: Modifier = Modifier,
    items: List<String>,
    selectedIndex: Int = 0,
    onTabSelected: (Int) -> Unit
) {
    // The caller's modifier goes straight onto the Row, and labels keep their own widths, 24.dp
    // apart.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        // A selectedIndex outside 0 until items.size leaves every label unselected.
        items.forEachIndexed { i, label ->
            TabLabel(
                text = label,
                selected = selectedIndex == i,
                onClick = { onTabSelected(i) }
            )
        }
    }
}
