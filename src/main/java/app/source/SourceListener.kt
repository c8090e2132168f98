package app.source

/** Inteface to listen to selected positions. */
interface SourceListener {
    /** Indicates whether this listener is valid or not. */
    val isActive: Boolean

    /** This method is called when a position is selected inside the source code. */
    fun onPositionSelected(filePath: String, position: Position, symbol: String?, kind: SymbolKind?, text: String?)

    /**
     * Reports itself inactive and drops every selection; pass it instead of null when nothing
     * should listen.
     */
    object NoOpSourceListener : SourceListener {
        override val isActive: Boolean = false

        override fun onPositionSelected(filePath: String, position: Position, symbol: String?, kind: SymbolKind?, text: String?) {
            // No action
        }
    }
}
