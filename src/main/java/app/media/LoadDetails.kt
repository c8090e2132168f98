package app.media

/** What a media load was; carried with its load events. */
class LoadDetails
