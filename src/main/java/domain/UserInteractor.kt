package domain

// The user interactor under the package its first callers import it from.
typealias UserInteractor = app.domain.UserInteractor
