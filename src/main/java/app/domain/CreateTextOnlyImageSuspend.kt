/*
 * Renders an entry's description as a square 1080-pixel JPEG with centered dark text on white,
 * then writes a thumbnail scaled to 240 beside it. Text made only of emoji is drawn much larger
 * and never truncated. Ordinary text wraps to at most three lines and ends with an ellipsis. Both
 * files come from the interactor's temp-file factory, and the method returns their paths as image
 * to thumbnail.
 */
package app.domain

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.createBitmap
import app.mealdetail.CreateMealDetail
import app.reminder.loadScaledBitmap
import app.text.EmojiChecker
import com.melmevio.android.R
import okio.buffer
import okio.sink

class CreateTextOnlyImageSuspend(private val interactor: MealDetailInteractor,
                                 private val entry: CreateMealDetail) {

    suspend operator fun invoke(): Pair<String, String> {
        val text = entry.description
        val context = interactor.context

        val emojiCheck: Boolean = EmojiChecker.isEmojiOnly(text)

        // Create bitmap
        val widthPx = 1080
        val heightPx = 1080
        val bitmap = createBitmap(widthPx, heightPx)
        val canvas = Canvas(bitmap)
        canvas.drawColor(ContextCompat.getColor(context, R.color.white))

        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, R.color.text_dark_2)
            // Emoji-only text is drawn larger, sized by its length
            textSize = when {
                !emojiCheck -> 98f
                text.length == 1 -> 450f
                text.length == 2 -> 300f
                text.length == 3 -> 250f
                else -> 200f
            }
            typeface = Typeface.create(ResourcesCompat.getFont(context, R.font.roboto_medium),
                Typeface.NORMAL)
        }

        // Padding is subtracted from the 1080 width, so plain text wraps at 720 px and emoji at
        // 900 px.
        val padding = if(!emojiCheck) 360 else 180

        var layout = StaticLayout.Builder.obtain(text, 0, text.length, textPaint, widthPx - padding)
            .setAlignment(Layout.Alignment.ALIGN_CENTER)
            .apply {
                if(!emojiCheck) {
                    setMaxLines(3)
                    setEllipsize(TextUtils.TruncateAt.END)
                }
            }
            .setIncludePad(true)
            .build()

        // 3. Center X/Y
        val x = (canvas.width / 2f) - (layout.width / 2)
        // The offsets put the layout's box at the canvas center; for a 720-wide layout, x is 540 -
        // 360 = 180.
        val y = (canvas.height / 2f) - (layout.height / 2)

        // 4. Draw
        val save = canvas.save()
        canvas.translate(x, y)
        try {
            layout.draw(canvas)
        } finally {
            // Restoring to the saved count undoes the translate even if drawing throws.
            canvas.restoreToCount(save)
        }

        val imageFile = interactor.createTempImageFile()

        imageFile.sink().buffer().use { sink ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, sink.outputStream())
        }

        // The full bitmap is recycled only after its JPEG is written, because compress reads its
        // pixels.
        bitmap.recycle()

        val uri = Uri.fromFile(imageFile)

        val thumbnailImage = loadScaledBitmap(context, uri, 240)

        val thumbnailPath = thumbnailImage?.let {
            val tpath = interactor.createTempImageFile()
            val tsink = tpath.sink().buffer()
            thumbnailImage.compress(Bitmap.CompressFormat.JPEG, 100, tsink.outputStream())
            tsink.close()
            thumbnailImage.recycle()
            tpath.path
        }

        val imagePath = imageFile.path

        // If loadScaledBitmap returns null, the !! makes this call throw instead of returning.
        return imagePath to thumbnailPath!!

    }
}
