package app.friends.actions

/**
 * Stateless singleton Marker, so every use refers to the same instance.
 */
object EmptyMarker : Marker
