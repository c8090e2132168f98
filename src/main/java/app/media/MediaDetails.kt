package app.media

/** The media a load was for; carried with its load events. */
class MediaDetails
