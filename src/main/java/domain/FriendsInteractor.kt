package domain

// The friends interactor under the package its first callers import it from.
typealias FriendsInteractor = app.domain.FriendsInteractor
