/*
 * A single shared instance of NavDirectionsBase that carries no arguments.
 */
package app.ui.tips

object NoArgsDirections: NavDirectionsBase() {
}
