/*
 * Gathers small Android helpers for text spans, keyboard hiding, crash reporting, guarded
 * navigation, video playback, bitmap decoding, custom tabs and EXIF rotation. The navigation
 * helpers catch any failure from NavController, log it with Timber and hand it to logAndReport,
 * whose own failures are only logged. Several extensions have @JvmName twins that take the
 * receiver as a plain argument for Java callers. Bitmap loading runs loadScaledBitmap, which opens
 * the uri, into decodeScaledBitmap, which reads bounds first and then decodes a sampled and
 * possibly rescaled image.
 */
@file:JvmName("ViewHelpersKt")

package app.reminder

import android.content.Context
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.format.DateFormat
import android.text.style.ClickableSpan
import android.view.Surface
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.IdRes
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ActivityOptionsCompat
import androidx.core.app.BundleCompat
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import app.crash.CrashReporter
import coil.decode.DecodeUtils
import coil.size.Scale
import com.google.firebase.storage.StorageMetadata
import com.melmevio.android.R
import com.melmevio.android.ui.main.MainFragment
import okio.BufferedSource
import okio.buffer
import okio.source
import timber.log.Timber
import kotlin.math.max

/**
 * Each call builds a new metadata instance with its content type set to image/jpeg.
 */
fun jpegImageMetadata(): StorageMetadata =
    StorageMetadata.Builder()
        .setContentType("image/jpeg")
        .build()

@JvmOverloads
fun SpannableString.setClickableSpan(
    clickableText: String,
    actionOnClick: (() -> Unit)? = null
): SpannableString {
    val spannableString = this
    // clickableText must occur in the string, and only its first occurrence is spanned, since
    // indexOf returns the first match.
    val startIndex = spannableString.indexOf(clickableText)

    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            // A null actionOnClick leaves the span clickable but doing nothing.
            actionOnClick?.invoke()
        }
    }
    // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span. The same instance is
    // returned, so calls can be chained.
    spannableString.setSpan(
        clickableSpan,
        startIndex,
        startIndex + clickableText.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    return spannableString
}

/**
 * The JvmName is needed because the extension below compiles to a static method with the same
 * parameter list.
 */
@JvmName("setUrlSpanOf")
fun setUrlSpan(spannableString: SpannableString, clickableText: String, actionLink: String) = spannableString.setUrlSpan(clickableText, actionLink)

fun SpannableString.setUrlSpan(
    clickableText: String,
    actionLink: String
): SpannableString {
    val spannableString = this
    // As with the clickable span, clickableText must be present; a tap opens actionLink through
    // URLSpan.
    val startIndex = spannableString.indexOf(clickableText)

    val urlSpan = android.text.style.URLSpan(actionLink)
    spannableString.setSpan(
        urlSpan,
        startIndex,
        startIndex + clickableText.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spannableString
}

fun View.hideKeyboard() {
    // The safe cast turns a missing or unexpected service into null, so nothing is hidden then;
    // flags 0 hides the keyboard however it was shown.
    val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

@JvmName("hideKeyboardOf") fun hideKeyboard(view: View) = view.hideKeyboard()

fun CrashReporter.logAndReport(e: Throwable) {
    // Logs locally first, then records the error and asks for pending reports to be sent; any
    // throwable from these steps is caught and logged instead of propagating.
    try {
        Timber.e(e)
        recordException(e)
        sendUnsentReports()
    } catch (e: Throwable) {
        Timber.e(e)
    }
}


/**
 * Navigates safely by logging and then reporting caught exceptions.
 */
inline fun NavController.navigateSafely(directions: NavDirections) {
    // Any exception from navigate, such as an action not reachable from the current destination,
    // is logged and reported; the inner runCatching keeps a failure of CrashReporter.getInstance
    // from escaping.
    runCatching {
        navigate(directions)
    }.onFailure {
        Timber.e(it)

        runCatching {
            CrashReporter.getInstance().logAndReport(it)
        }
    }
}

/**
 * Navigates safely by logging and then reporting caught exceptions.
 */
inline fun NavController.navigateWithOptions(
    directions: NavDirections,
    options: NavOptions,
) {
    runCatching {
        // The directions are split into action id and arguments so that the options apply to this
        // navigation.
        navigate(directions.actionId, directions.arguments, options)
    }.onFailure {
        Timber.e(it)

        runCatching {
            CrashReporter.getInstance().logAndReport(it)
        }
    }
}

/**
 * Navigates safely by logging and then reporting caught exceptions.
 */
@JvmOverloads
inline fun NavController.navigateSafelyById(@IdRes resId: Int, args: Bundle? = null) {
    runCatching {
        navigate(resId, null, null)
    }.onFailure {
        Timber.e(it)

        runCatching {
            CrashReporter.getInstance().logAndReport(it)
        }
    }
}

fun NavController.popMainFragment() {
    runCatching {
        // getBackStackEntry throws when mainFragment is not on the back stack; runCatching turns
        // that into null, so only the flag write is skipped and the pop still runs.
        getBackStackEntry(R.id.mainFragment)
    }.getOrNull()?.let { mainFragmentBackStackEntry ->
        val savedStateHandle = mainFragmentBackStackEntry.savedStateHandle ?: return@let

        // The flag is written before the pop, while the entry can still be looked up through
        // getBackStackEntry.
        savedStateHandle[MainFragment.newItemAddedKeyDelegate.value] = true
    }

    // With inclusive false, every entry above mainFragment is popped and mainFragment stays on
    // top.
    popBackStack(R.id.mainFragment, false)
}

inline fun createVideoPlayer(
    context: Context,
    onboardingMedia: String,
    surfaceTexture: SurfaceTexture
): MediaPlayer {
    return MediaPlayer().apply {
        // The listener receives this player, since prepareAsync below reports readiness only
        // through the prepared callback.
        setOnPreparedListener(VideoPreparedListener(this))
        // A non-blank value without the local:: prefix is treated as a uri; blank or local::
        // values select a bundled raw resource, and an unknown local:: name falls back to
        // onboarding_tips.
        if (!onboardingMedia.isBlank() && !onboardingMedia.startsWith("local::")) {
            setDataSource(
                /* context = */ context,
                /* uri = */ Uri.parse(onboardingMedia)
            )
        } else {
            val resourceFile = when (onboardingMedia) {
                "local::exp_smallplates" -> R.raw.exp_smallplates
                "local::exp_simplejournaling" -> R.raw.exp_simplejournaling
                "local::exp_nondominant" -> R.raw.exp_nondominant
                else -> R.raw.onboarding_tips // default
            }

            // A raw resource sits inside the package file, so the descriptor's start offset and
            // length bound the media data.
            val afd: AssetFileDescriptor = context.resources.openRawResourceFd(resourceFile)

            setDataSource(
                /* fd = */ afd.fileDescriptor,
                afd.startOffset,
                afd.length
            )
        }
        // Output goes to a new Surface over the given texture; prepareAsync returns at once and
        // playback setup finishes later.
        setSurface(Surface(surfaceTexture))
        isLooping = true
        prepareAsync()
    }
}

fun Context.isUsing24HourClock(): Boolean {
    // Reads the device's 12/24-hour setting, falling back to the locale's default when none is
    // set.
    return DateFormat.is24HourFormat(this)
}

/**
 * The JvmName avoids a clash with the extension above, which compiles to the same static
 * signature.
 */
@JvmName("isUsing24HourClockOf") fun isUsing24HourClock(context: Context): Boolean = context.isUsing24HourClock()

fun loadScaledBitmap(
    context: Context,
    uri: Uri,
    maxSize: Int
): Bitmap? {
    // A null stream from the content resolver yields null instead of a bitmap.
    val imageSource =
        context.contentResolver
            .openInputStream(uri)
            ?.source()
            ?.buffer()
            ?: return null
    return imageSource.decodeScaledBitmap(maxSize)
}

fun BufferedSource.decodeScaledBitmap(maxSize: Int): Bitmap? {
    val options = BitmapFactory.Options().apply {
        inJustDecodeBounds = true
    }
    // peek reads without consuming, so the same buffered bytes can be decoded twice: once for
    // bounds only, then for pixels.
    BitmapFactory.decodeStream(peek().inputStream(), null, options)

    // With Scale.FIT the larger of the per-side power-of-two ratios wins; for example, 4000x3000
    // with maxSize 1000 gives ratios 4 and 2, so the sample size is 4 and the decode is 1000x750.
    options.inSampleSize = DecodeUtils.calculateInSampleSize(
        options.outWidth,
        options.outHeight,
        maxSize,
        maxSize,
        Scale.FIT
    )
    val sampleSize = options.inSampleSize
    // For an image smaller than maxSize on both sides, the sample size from above is already 1,
    // and max keeps it at no less than 1, so the image decodes at full size.
    if (options.outWidth < maxSize && options.outHeight < maxSize) {
        options.inSampleSize = max(1, (sampleSize / 2))
    }

    options.inJustDecodeBounds = false
    // After this real decode, outWidth and outHeight hold the sampled size, which the check below
    // compares against maxSize.
    var final = BitmapFactory.decodeStream(peek().inputStream(), null, options)

    // Downscale when the decoded bitmap is still larger than maxSize on either side.
    if (options.outHeight > maxSize || options.outWidth > maxSize) {
        final?.apply {
            // Scales the longer side to maxSize and keeps the aspect ratio; for example, a
            // 1500x1000 decode with maxSize 1000 becomes 1000x666. The sampled bitmap is recycled
            // once the copy exists.
            final = Bitmap.createScaledBitmap(
                this,
                (if (options.outWidth > options.outHeight) maxSize
                else options.outWidth * maxSize / options.outHeight),
                (if (options.outWidth > options.outHeight) options.outHeight * maxSize / options.outWidth
                else maxSize),
                true
            ).also { recycle() }
        }
    }
    return final
}

fun openCustomTab(context: Context, url: String) {
    // A plain ACTION_VIEW intent is filled with the extras a custom tabs browser reads, instead of
    // being built through CustomTabsIntent.Builder.
    val customTabsIntent = Intent(Intent.ACTION_VIEW)
    val startAnimationBundle = ActivityOptionsCompat.makeCustomAnimation(
        context,
        R.anim.slide_up, R.anim.default_transition_out
    ).toBundle()
    customTabsIntent
        .putExtra(
            CustomTabsIntent.EXTRA_EXIT_ANIMATION_BUNDLE,
            ActivityOptionsCompat.makeCustomAnimation(
                context,
                R.anim.default_transition_in, R.anim.slide_down
            ).toBundle()
        )
    // A null binder under EXTRA_SESSION marks the intent as a custom tab even without a session,
    // because browsers check only for the key.
    if (!customTabsIntent.hasExtra(CustomTabsIntent.EXTRA_SESSION)) {
        val sessionBundle = Bundle()
        BundleCompat.putBinder(sessionBundle, CustomTabsIntent.EXTRA_SESSION, null)
        customTabsIntent.putExtras(sessionBundle)
    }
    customTabsIntent.putExtra(CustomTabsIntent.EXTRA_ENABLE_INSTANT_APPS, true)
    customTabsIntent.putExtras(Bundle())
    customTabsIntent.putExtra(CustomTabsIntent.EXTRA_SHARE_STATE, CustomTabsIntent.SHARE_STATE_DEFAULT)
    customTabsIntent.data = Uri.parse(url)

    // The start animation goes in as activity options, while the exit animation travels in the
    // extra set above.
    ContextCompat.startActivity(
        context,
        customTabsIntent,
        startAnimationBundle
    )
}

/**
 * Rotates about the origin by the EXIF orientation's degrees; for example, ROTATE_90 gives a
 * 90-degree rotation.
 */
fun createRotationMatrix(exifInfo: ExifInterface) = Matrix().apply {
    // When rotationDegrees is 0 the matrix stays identity.
    exifInfo.rotationDegrees.takeIf {
        exifInfo.rotationDegrees != 0
    }?.also {
        postRotate(it.toFloat())
    }
}
