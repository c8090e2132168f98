/*
 * Enum of two failure reasons, with no data attached to either.
 */
package app.status

/** Why a call gave no data: no customer identified yet, or the service answered with an error. */
enum class StatusCode {
    UnIdentifiedUser,
    ServerError,
}
