package app.settings.resetpath

/**
 * Sealed, so a when over these states is exhaustive without else.
 */
sealed class ResetPathState
