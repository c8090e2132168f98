package app.domain

import android.content.Context
import android.net.Uri
import app.firestore2.FirestoreQueryHelper
import app.imageloader.ImageLoader
import app.imageloader.ImageLoaderProvider
import app.model.FavouriteFood
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import logging.AppLogger

class FavoritesInteractor(
    val favoritesDataSource: FavoritesDataSource,
    val userInteractor: MealPhotoCapture,
    val context: Context
) {

    /**
     * SupervisorJob keeps one failing preload from cancelling the scope or its other jobs.
     */
    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * The image loader is built on first use, not when the interactor is created.
     */
    val imageLoader: Lazy<ImageLoader> = lazy {
        ImageLoaderProvider.create(
            context
        )
    }

    suspend fun createNewFavorite(imageUri: Uri): UserNetworkRequestResponse {
        return withContext(DispatcherProvider.io) {
            // Any failure, including one from getOrThrow, is logged and returned as an
            // unsuccessful Result carrying the exception message.
            try {
                // Remote images are used as they are, local ones are processed first
                val imageUrl = if (imageUri.toString().startsWith("http")) {
                    imageUri
                } else {
                    userInteractor.processSelectedImage(imageUri).getOrThrow()
                }
                val response = favoritesDataSource.createFavorite(imageUrl)
                // Responses that are not a Result give null here, so favourites are not refreshed.
                val result = (response as? UserNetworkRequestResponse.Result)
                if (result?.success == true) {
                    FirestoreQueryHelper.refreshFavorites(context)
                }
                response
            } catch (e: Throwable) {
                AppLogger.logError(e)
                UserNetworkRequestResponse.Result(success = false, errorCode = e.message)
            }
        }
    }

    /**
     * A failed delete comes back as a failed Result instead of being thrown.
     */
    suspend fun deleteItem(item: FavouriteFood): Result<Unit> = withContext(DispatcherProvider.io) {
        runCatching {
            favoritesDataSource.deleteFavorite(item)
        }
    }
}
