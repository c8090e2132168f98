package com.melmevio.android.ui.favorites

/**
 * An enum class meant to reflect the different kinds of changes made to a [FavouriteFood]
 * since the favorites list was last loaded.
 */
enum class FavoriteAction {

    /** The item has been neither added nor deleted */
    NONE,

    /** This item has been recently added */
    ADD,

    /** This item has been recently deleted */
    DELETE
}
