package app.source

/** Basic description of a source element understood through its position. */
interface SourceReference {
    /** Returns the path to the file containing the source. */
    val filePath: String

    /** Returns the position of this element inside the file. */
    val position: Position
}
