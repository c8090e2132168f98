package app.source

import java.io.Serializable

/** Represents a line and column inside a file. */
data class Position(val line: Int, val column: Int) : Serializable {
    override fun toString(): String = "Position(line=$line, column=$column)"

    companion object {
        /**
         * Marks an unknown location; as a data class it equals any other Position(-1, -1).
         */
        val UNKNOWN: Position = Position(-1, -1)
    }
}
