/*
 * Sealed base for picker events, so a when over it can cover every subtype.
 */
package app.itempicker

sealed class PickerEvent
