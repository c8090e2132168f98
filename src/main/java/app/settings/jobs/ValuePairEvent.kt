/*
 * Event carrying two Ints; it is not a data class, so two instances with equal values are not
 * equal.
 */
package app.settings.jobs

class ValuePairEvent (val first: Int, val second: Int) : SettingsEvent()
