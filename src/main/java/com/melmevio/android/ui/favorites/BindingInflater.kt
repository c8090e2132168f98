/*
 * Exposes the favorites screen's binding inflate function as a value, which FavoritesFragment
 * returns from createBinding.
 */
package com.melmevio.android.ui.favorites

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melmevio.android.databinding.FragmentFavoritesBinding

val BindingInflater = { inflater: LayoutInflater, container: ViewGroup?, attach: Boolean ->
    FragmentFavoritesBinding.inflate(inflater, container, attach)
}
