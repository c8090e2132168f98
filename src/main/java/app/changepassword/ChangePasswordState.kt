/*
 * Sealed base for the change-password screen states, such as Idle and Saving.
 */
package app.changepassword

sealed class ChangePasswordState
