/*
 * Aliases only: each name is the same type, so both spellings match in when branches.
 */
package app.ui.listeners2

// The favorites states under the names the favorites screen and its view model use.

typealias InitialState = Initial

typealias EmptyState = Empty

typealias FavoritesLoadedState = FavoritesLoaded
