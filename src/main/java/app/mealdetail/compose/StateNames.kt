package app.mealdetail.compose

import androidx.compose.runtime.Composable
import coil.compose.ImagePainter

// The meal detail states and helpers under the names some of the screen's pieces use.

typealias UserState = NavButtonHolder

typealias UserLoadedState = MealDetailLoadedState

typealias CommentState = NavButtonHolder

typealias LoadedCommentState = MealDetailLoadedState

typealias PhotoDetailLoaded = MealDetailLoadedState

typealias PhotoDetailLoading = LoadingNav

val MealDetailLoadedState.isProcessing: Boolean get() = isLoading

@Composable fun ProcessingIndicator() = LoadingOverlay()

typealias MealItemsLoadedState = MealCommentLoadedState

typealias ImageExecuteCallback = ImagePainter.ExecuteCallback

internal typealias ComposableSingletons = MealDetailComposables2

/** The like heart of the meal's action row. */
typealias ToggleIconContent = FavoriteHeartButton
