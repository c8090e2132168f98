package app.torlevan

/**
 * View state of the day recap screen.
 */
interface TorleVanState
