package channels

import com.melmevio.android.R

/**
 * The reminders notification channel: id, name and description resources.
 */
val remindersChannel: Triple<String, Int, Int> =
    Triple("CHANNEL_ID_REMINDERS", R.string.channel_name_reminders, R.string.channel_description_reminders)
