/*
 * Stores a favourite food's image path, optional image URLs, description, date and sequence.
 */
package app.model

import java.time.LocalDateTime

data class FavouriteFood(
    val id: String,
    val imagePath: String,
    val urlSmall: String?,
    val urlLarge: String?,
    val description: String?,
    val date: LocalDateTime,
    val sequence: Long
)
