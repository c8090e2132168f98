/*
 * Adds, lists and deletes favourite foods through favoritesDataSource, switching to the IO
 * dispatcher for adding and deleting. Adding uses remote image URIs as they are, processes local
 * ones first, and refreshes favourites through FirestoreQueryHelper only after a successful
 * Result. Listing is handed to ListFavoritesAction, which uses this class's context,
 * coroutineScope and imageLoader to preload images.
 */
package app.domain

import android.content.Context
import android.net.Uri
import app.data.FavoritesDataSource
import app.firestore2.FirestoreQueryHelper
import coil.ImageLoader
import dispatchers.DispatcherProvider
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
     * With a SupervisorJob, a failing child such as one image preload doesn't cancel the other
     * coroutines in this scope.
     */
    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * The ImageLoader is only built when a favourites list first needs its images preloaded, then
     * reused.
     */
    val imageLoader: Lazy<ImageLoader> = lazy {
        ImageLoader(context)
    }

    suspend fun createNewFavorite(imageUri: Uri): UserNetworkRequestResponse {
        return withContext(DispatcherProvider.io) {
            // Any failure, including one from processing the image, is logged and returned as an
            // unsuccessful Result carrying the exception message.
            try {
                // Remote images are used as they are, local ones are processed first
                val imageUrl = if (imageUri.toString().startsWith("http")) {
                    imageUri
                } else {
                    // Only the first element of the processing result is kept and passed on as the
                    // image location.
                    userInteractor.processSelectedImage(imageUri).first
                }
                val response = favoritesDataSource.createNewItem(imageUrl)
                // A response that is not a Result is returned as it is, without a refresh.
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

    suspend fun getFavorites() = ListFavoritesAction(this)()

    /**
     * Failures come back as a failed Result instead of being thrown to the caller.
     */
    suspend fun deleteItem(item: FavouriteFood): Result<Unit> = withContext(DispatcherProvider.io) {
        runCatching {
            favoritesDataSource.deleteItem(item)
        }
    }
}
