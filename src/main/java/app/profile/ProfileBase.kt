/*
 * Empty sealed root type whose subclasses must share its package and module.
 */
package app.profile

sealed class ProfileBase
