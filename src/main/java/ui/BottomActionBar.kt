package ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ListItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.mealdetail.compose.MealDetailComposables2

/**
 * The meal detail's options sheet: its close icon, then "Delete entire meal" and "Change date and
 * time", drawn with the labels and icons MealDetailComposables2 holds for it.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
@Composable
fun BottomActionBar(onTopPlusClicked: () -> Unit, onBottomPlusClicked: () -> Unit, onEditDateClick: () -> Unit) {
    Column {
        TopAppBar(
            title = MealDetailComposables2.moreTextLambda,
            navigationIcon = { IconButton(onClick = onTopPlusClicked, content = MealDetailComposables2.closeIconLambda) },
        )
        ListItem(modifier = Modifier.clickable { onBottomPlusClicked() }, text = MealDetailComposables2.deleteEntireMealLambda)
        ListItem(modifier = Modifier.clickable { onEditDateClick() }, text = MealDetailComposables2.changeDateTimeLambda)
    }
}
