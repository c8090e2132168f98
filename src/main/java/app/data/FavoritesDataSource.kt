/*
 * Declares the favourites store. listFavorites suspends once to hand back a flow, which the caller
 * then collects.
 */
package app.data

import android.net.Uri
import app.model.FavouriteFood
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user's favourite meal photos.
 */
interface FavoritesDataSource {
    suspend fun createNewItem(uri: Uri): UserNetworkRequestResponse

    suspend fun deleteItem(item: FavouriteFood)

    suspend fun listFavorites(): Flow<List<FavouriteFood>>
}
