/*
 * Declares an empty abstract base class with no members.
 */
package app.mealdetail.compose

abstract class AbstractComposeHolder
