package app.data.entry

/** The timeline's entries repository, under the name the timeline interactor imports. */
typealias EntryRepository = repository.EntryRepository
