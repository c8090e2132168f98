package app.source

/** Represents an object that can provide a source. */
interface SourceProvider {
    /** Returns the source associated with this object. */
    val source: SourceReference
}
