/*
 * Turns a picked image into a centered square JPEG, rotated by its EXIF orientation and saved
 * under the cache's meals folder, and pairs its file Uri with a capture time. The time comes from
 * the EXIF date tags, then the GPS stamp, then the clock. The image stream is read once into a
 * buffer that is peeked twice, once for EXIF and once for decoding, before it is closed. The class
 * also builds and checks the runtime permission list and forwards option lookup to
 * AvailableOptionsContinuation.
 */
package app.domain

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import androidx.exifinterface.media.ExifInterface.TAG_DATETIME
import androidx.exifinterface.media.ExifInterface.TAG_DATETIME_DIGITIZED
import androidx.exifinterface.media.ExifInterface.TAG_DATETIME_ORIGINAL
import androidx.exifinterface.media.ExifInterface.TAG_IMAGE_LENGTH
import androidx.exifinterface.media.ExifInterface.TAG_IMAGE_WIDTH
import app.entrytype.EntryTypeSource
import app.data.user.UserRepository
import app.reminder.createRotationMatrix
import app.reminder.loadScaledBitmap
import app.util.CloseableUtil
import okio.buffer
import okio.sink
import okio.source
import java.io.File
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class MealPhotoCapture(
    internal val captureDataSource: EntryTypeSource,
    private val userDataSource: UserRepository,
    private val context: Context,
) {
    /**
     * Built lazily, so neither is created unless an EXIF date string exists; the first matches the
     * colon-separated EXIF form, the second a dash-separated form.
     */
    private val primaryDateTimeFormatter =
        lazy { DateTimeFormatter.ofPattern("yyyy:MM:dd HH:mm:ss") }
    private val secondaryDateTimeFormatter =
        lazy { DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss") }

    fun processSelectedImage(selectedUri: Uri): Pair<Uri, LocalDateTime> {
        // Returned when the Uri cannot be opened or the image cannot be decoded or cropped, so
        // callers can test for Uri.EMPTY.
        val fallbackResult = Uri.EMPTY to LocalDateTime.MIN
        val inputStream =
            context.contentResolver.openInputStream(selectedUri) ?: return fallbackResult
        // A buffered okio source lets peek() replay the same bytes for EXIF and for decoding
        // without reopening the Uri.
        val sourceStream = inputStream.source().buffer()
        val exifReader = ExifInterface(sourceStream.peek().inputStream())
        // Missing size tags read as 0, which the crop-side choice below treats as unknown.
        val imageWidth = exifReader.getAttributeInt(TAG_IMAGE_WIDTH, 0)
        val imageHeight = exifReader.getAttributeInt(TAG_IMAGE_LENGTH, 0)
        // Bitmap creation.
        val originalBitmap = BitmapFactory.decodeStream(sourceStream.peek().inputStream(), null, null)
        CloseableUtil.closeQuietly(sourceStream)
        CloseableUtil.closeQuietly(inputStream)
        if (originalBitmap == null) {
            return fallbackResult
        }
        // Side of the square: the smaller EXIF dimension, or the smaller decoded dimension if
        // either tag is 0; a 4000x3000 image gives 3000.
        val inputImageSide = minOf(imageWidth, imageHeight).let {
            if (it == 0) {
                minOf(originalBitmap.height, originalBitmap.width)
            } else {
                it
            }
        }
        // Centered square crop, rotated according to the EXIF orientation.
        val squareBitmap =
            if (originalBitmap.width >= originalBitmap.height) {
                // Landscape case: the x offset centers the crop, so for 4000x3000 it is 2000 -
                // 1500 = 500, keeping columns 500 to 3499.
                Bitmap.createBitmap(
                    originalBitmap,
                    originalBitmap.width / 2 - originalBitmap.height / 2,
                    0,
                    inputImageSide,
                    inputImageSide,
                    createRotationMatrix(exifReader),
                    true,
                )
            } else {
                // Portrait case: the y offset centers the crop vertically, so for 3000x4000 it is
                // 2000 - 1500 = 500.
                Bitmap.createBitmap(
                    originalBitmap,
                    0,
                    originalBitmap.height / 2 - originalBitmap.width / 2,
                    inputImageSide,
                    inputImageSide,
                    createRotationMatrix(exifReader),
                    true,
                )
            }
                ?: return fallbackResult
        // A whole, unturned square comes back as the same bitmap, which must stay usable.
        if (squareBitmap !== originalBitmap)
            originalBitmap.recycle()
        val directory = File(context.cacheDir, "meals")
        // Its result is ignored, so an existing folder is simply reused.
        directory.mkdir()
        // A unique temp name means each pick gets its own file rather than overwriting the last.
        val outputFile = File.createTempFile("meal_", ".jpg", directory)
        val outSink = outputFile.sink().buffer()
        squareBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outSink.outputStream())
        CloseableUtil.closeQuietly(outSink)
        squareBitmap.recycle()
        // Reads the saved square back at 1080 and overwrites the same file; if no bitmap comes
        // back, the unscaled square stays.
        loadScaledBitmap(context, Uri.fromFile(outputFile), 1080)?.let {
            val scaledOutSink = outputFile.sink().buffer()
            it.compress(Bitmap.CompressFormat.JPEG, 100, scaledOutSink.outputStream())
            CloseableUtil.closeQuietly(scaledOutSink)
            it.recycle()
        }
        // Takes the first non-empty value in the order DATETIME, ORIGINAL, DIGITIZED.
        val exifTimeString =
            sequenceOf(
                exifReader.getAttribute(TAG_DATETIME),
                exifReader.getAttribute(TAG_DATETIME_ORIGINAL),
                exifReader.getAttribute(TAG_DATETIME_DIGITIZED),
            ).firstOrNull { !it.isNullOrEmpty() }
        // Tries the colon form, then the dash form; if both throw, the outer runCatching yields
        // null and the GPS fallback runs.
        val exifTimeDate =
            exifTimeString?.let { dateTimeString ->
                runCatching {
                    runCatching {
                        LocalDateTime.from(primaryDateTimeFormatter.value.parse(dateTimeString))
                    }.getOrElse {
                        LocalDateTime.from(secondaryDateTimeFormatter.value.parse(dateTimeString))
                    }
                }.getOrNull()
            }
        // Falls back to the GPS timestamp, then to the current time.
        val gpsTimeDate =
            exifTimeDate
                ?: run {
                    val gpsDateTime = exifReader.gpsDateTime
                    gpsDateTime?.takeIf { it != 0L }?.let {
                        // The GPS value is in milliseconds, so it is divided by 1000, and the
                        // seconds are read with the device's current zone offset.
                        LocalDateTime.ofEpochSecond(it / 1000, 0, ZonedDateTime.now().offset)
                    }
                        ?: run {
                            LocalDateTime.now()
                        }
                }

        return Uri.fromFile(outputFile) to gpsTimeDate
    }

    /**
     * Suspends while the continuation built around this instance runs, and returns whatever it
     * yields.
     */
    suspend fun getAvailableOptions() = AvailableOptionsContinuation(this)()

    /**
     * Gets the permissions required to capture and use images.
     */
    fun getRequiredPermissions(isNewImage: Boolean): List<String> {
        // CAMERA is always required; new images also need storage read, plus storage write below
        // Android Q.
        val requiredPermissions = mutableListOf(Manifest.permission.CAMERA)
        if (isNewImage) {
            requiredPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            if (SDK_INT < Build.VERSION_CODES.Q) {
                requiredPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
        return requiredPermissions
    }

    /**
     * Checks if the device contains the permissions necessary to capture and process images.
     */
    fun hasRequiredPermissions(isNewImage: Boolean): Boolean {
        // True only when every listed permission is granted; the list is never empty because
        // CAMERA is always present.
        return getRequiredPermissions(isNewImage).all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }
}
