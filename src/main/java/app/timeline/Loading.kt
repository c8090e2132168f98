/*
 * One shared TimelineState with no data, unlike Empty, which carries a name.
 */
package app.timeline

internal object Loading : TimelineState
