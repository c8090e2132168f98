package app.domain

import coil.request.ImageRequest
import dispatchers.DispatcherProvider
import app.model.FavouriteFood
import coil.request.CachePolicy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ListFavoritesAction(private val favoritesInteractor: FavoritesInteractor) {

    suspend operator fun invoke(): Flow<List<FavouriteFood>>  {
        return withContext(DispatcherProvider.io) {
            // Only the listFavorites call runs on the IO dispatcher; onEach runs wherever the flow
            // is collected.
            favoritesInteractor.favoritesDataSource.listFavorites().onEach { favorites ->
                // Preload the favourites' images without writing them to the disk cache
                favoritesInteractor.coroutineScope.launch(Dispatchers.Default) {
                    favorites.forEach { item ->
                        val urlLarge = item.urlLarge ?: return@forEach

                        ImageRequest.Builder(favoritesInteractor.context).apply {
                            data(urlLarge)
                            diskCachePolicy(CachePolicy.DISABLED)
                        }.build().also {
                            favoritesInteractor.imageLoader.value.enqueue(it)
                        }
                    }
                }
            }
        }
    }

}
