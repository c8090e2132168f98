/*
 * Binds a ChatMessage into a chat row: a header of sender name plus local send time, the message
 * text, and a circle-cropped avatar loaded by Coil. The header is built from styled spans. Fonts
 * and colors are resolved lazily from the view's context on first use and reused for later binds
 * of the same holder. Taps on the name or avatar call onItemAction only when the sender is a
 * friend.
 */
package app.chat

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import app.binding.ContentBinding
import app.formatting.DateTimeFormatters
import app.model.ChatItem
import app.reminder.isUsing24HourClock
import app.ui.TypefaceSpan
import androidx.core.content.res.ResourcesCompat
import com.melmevio.android.R
import com.melmevio.shared.firebase.data.ChatMessage
import java.time.ZoneOffset
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

class FriendMessageViewHolder(
    private val binding: ContentBinding,
    private val formatter: DateTimeFormatters,
    val onItemAction: () -> Unit
) : BaseMessageViewHolder(binding.root) {

    val context: Context = binding.root.context

    private val mediumTypeface by lazy {
        Typeface.create(
            ResourcesCompat.getFont(
                context,
                R.font.roboto_medium
            ),
            Typeface.NORMAL
        )
    }

    private val regularTypeface by lazy {
        Typeface.create(
            ResourcesCompat.getFont(
                context,
                R.font.roboto_regular
            ),
            Typeface.NORMAL
        )
    }

    private val headerTextColor by lazy {
        ResourcesCompat.getColor(
            context.resources,
            R.color.deep_2,
            null
        )
    }

    private val timeTextColor by lazy {
        ResourcesCompat.getColor(
            context.resources,
            R.color.deep_1,
            null
        )
    }

    override fun bind(item: ChatItem) {
        // An item that is not a ChatMessage returns early and leaves the row unchanged.
        val message = item as? ChatMessage ?: return

        binding.name.text = createAnnotatedText(message)
        binding.message.text = message.message
        val imageContext = binding.image.context
        // The same placeholder drawable is shown while loading, on error and when avatar is null.
        // The request is built with binding.image's context but draws into binding.avatar.
        if (imageContext != null) {
            val request = ImageRequest.Builder(imageContext).apply {
                data(message.avatar)
                placeholder(R.drawable.ic_profile_avatar_placeholder)
                error(R.drawable.ic_profile_avatar_placeholder)
                fallback(R.drawable.ic_profile_avatar_placeholder)
                transformations(CircleCropTransformation())
                target(binding.avatar)
                crossfade(true)
            }.build()
            Coil.imageLoader(imageContext).enqueue(request)
        }

        // Holders are recycled, so the else branch clears the listeners; without it, a non-friend
        // row could keep a listener from an earlier friend row.
        if (message.senderUserIdIsFriend) {
            binding.name.setOnClickListener {
                onItemAction.invoke()
            }
            binding.avatar.setOnClickListener {
                onItemAction.invoke()
            }
        } else {
            binding.name.setOnClickListener(null)
            binding.avatar.setOnClickListener(null)
        }
    }

    private fun createAnnotatedText(message: ChatMessage): SpannableStringBuilder {
        val timeStyle = SpannableStringBuilder().apply {
            val start = length
            append(
                with(formatter) {
                    // date is read as a UTC local date-time and shifted to formatter's zone. For
                    // example, 12:00 with a zone of +02:00 becomes 14:00. It is then printed with
                    // formatter24Hour or formatter12Hour, chosen by context.isUsing24HourClock().
                    message
                        .date
                        .atOffset(ZoneOffset.UTC)
                        .withOffsetSameInstant(zone)
                        .run {
                            val format = if (context.isUsing24HourClock()) {
                                formatter24Hour
                            } else {
                                formatter12Hour
                            }

                            format(format)
                        }
                }
            )
            setSpan(
                RelativeSizeSpan(0.75f),
                start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(timeTextColor),
                start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // start is 0 here because the builder was empty, so the size, color and regular font
            // spans all cover exactly the time text.
            setSpan(
                TypefaceSpan(typeface = regularTypeface),
                0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        return SpannableStringBuilder().apply {
            val start = length
            append(message.name)
            setSpan(
                ForegroundColorSpan(headerTextColor),
                start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            setSpan(
                TypefaceSpan(typeface = mediumTypeface),
                0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // The name spans end exclusively, so the appended space and time do not take the
            // name's color or medium font. Appending the spanned time keeps its own spans.
            append(" ")
            append(timeStyle)
        }
    }
}
