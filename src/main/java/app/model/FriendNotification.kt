/*
 * Holds two notification flags and the id of their document.
 */
package app.model

data class FriendNotification(val meals: Boolean, val messages: Boolean, val documentId: String)
