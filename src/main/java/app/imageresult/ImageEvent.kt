package app.imageresult

/** A step of an image load, as reported to its listeners. */
internal interface ImageEvent
