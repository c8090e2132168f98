/*
 * Single stateless chat list entry; every use refers to the same instance.
 */
package app.chat

object PlaceholderItem : ChatListItem
