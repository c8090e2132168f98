package app.timeline

/**
 * Represents a daily summary for an entry.
 *
 * @property line1 The first line of data for the daily summary, representing date.
 * @property line2 The second line of data for the daily summary, representing the number of meals, what percent of them are marked ON, and how often the meals were eaten.
 * @property line3 The third line of data for the daily summary, representing the total amount of liquid consumed in the user's preferred measurement system.
 */
data class DailySummary(
    val line1: String,
    val line2: String,
    val line3: String?
)
