/*
 * Empty abstract base with no members; NoArgsDirections adds none either.
 */
package app.ui.tips

abstract class NavDirectionsBase
