package app.source

/** Represents the kind of a symbol. */
enum class SymbolKind {
    /**
     * Only two kinds; adding one breaks exhaustive when expressions over SymbolKind.
     */
    PACKAGE, CLASSIFIER
}
