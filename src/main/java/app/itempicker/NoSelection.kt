/*
 * Stateless singleton event; a single instance serves every no-selection case.
 */
package app.itempicker

object NoSelection : PickerEvent()
