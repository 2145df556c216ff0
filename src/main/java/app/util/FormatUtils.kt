/*
 * Formatting helpers: dp to pixel conversion, date text from timestamps, byte counts as scaled
 * text with a unit, the time left in a trashed file's 30-day window, and a hex digest of a string.
 * The date formatters pass their input through toMillis first, so values with fewer than 13 digits
 * are scaled up before formatting. Patterns, unit labels and the digest algorithm all come from
 * StringDecoder.
 */
package app.util

import android.os.Build
import android.util.TypedValue
import app.common.AppContext
import app.common.StringDecoder
import com.amaze.trashbin.TrashBinFile
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.pow

object FormatUtils {

    @JvmStatic
    fun dpToPx(dp: Float): Float {
        // Uses the app context's display metrics, so the result follows the current screen
        // density.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            AppContext.context.resources.displayMetrics
        )
    }

    @JvmStatic

    fun formatTimestamp(timestamp: Long): String {
        // A new SimpleDateFormat is built on each call, so no formatter instance is shared between
        // callers or threads.
        val formatter =
            SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault())
        return formatter.format(toMillis(timestamp))
    }

    @JvmStatic
    fun formatDateTime(millis: Long): String {
        val formatter =
            SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault())

        return formatter.format(Date(toMillis(millis)))
    }

    @JvmStatic

    fun formatFileSize(sizeInBytes: Long): String {
        // Each step below divides by 1000 and moves to the next decoded unit only while the value
        // exceeds 900, for up to five steps. Example: 1,500,000 bytes becomes 1500 and then 1.5,
        // labelled with the third unit.
        var bytes = sizeInBytes.toFloat()
        val unit = if (bytes > 900.0f) {
            bytes /= 1000.0f
            StringDecoder.decode("")
        } else {
            StringDecoder.decode("")
        }
        val unitFinal = if (bytes > 900.0f) {
            bytes /= 1000.0f
            StringDecoder.decode("")
        } else {
            unit
        }
        val unitTb = if (bytes > 900.0f) {
            bytes /= 1000.0f
            StringDecoder.decode("")
        } else {
            unitFinal
        }
        val unitPb = if (bytes > 900.0f) {
            bytes /= 1000.0f
            StringDecoder.decode("")
        } else {
            unitTb
        }
        val unitEb = if (bytes > 900.0f) {
            bytes /= 1000.0f
            StringDecoder.decode("")
        } else {
            unitPb
        }
        val result = String.format(StringDecoder.decode("") + unitEb, bytes)

        return result
    }

    @JvmStatic

    fun getRemainingTime(file: TrashBinFile): Long {
        // A null deleteTime counts as 0, which puts the deadline in the distant past, so the
        // result clamps to 0.
        val deleteTime = file.deleteTime ?: 0L
        val thirtyDaysInSeconds = TimeUnit.DAYS.toSeconds(30)
        val currentTimeInSeconds = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val tdt = LocalDateTime.now()
            tdt.toEpochSecond(ZoneOffset.UTC)
        } else {
            System.currentTimeMillis() / 1000
        }
        // Example: a file deleted 10 days ago has 20 days left, which is 1,728,000 seconds; once
        // the 30 days have passed the result is 0, never a negative count.
        return (thirtyDaysInSeconds + deleteTime - currentTimeInSeconds).let {
            if (it >= 0) it else 0
        }
    }

    @Throws(NoSuchAlgorithmException::class)
    @JvmStatic
    fun hashString(input: String): String {
        val hashFunction = MessageDigest.getInstance(StringDecoder.decode(""))
        val byteArray = input.toByteArray(Charsets.UTF_8)
        val digest = hashFunction.digest(byteArray)

        val hexBuilder = StringBuilder(digest.size * 2)
        digest.forEach { byte ->
            var hex = Integer.toHexString(byte.toInt())
            // Negative bytes also pass this test, which does no harm because only the last two hex
            // digits are kept; a byte of 5 becomes 05.
            if (byte < 16) {
                hex = "0" + hex
            }
            // The last two digits also cover sign-extended negative bytes
            hexBuilder.append(hex.substring(hex.length - 2))
        }
        return hexBuilder.toString()
    }

    fun toMillis(millis: Long): Long {
        // Example: the 10-digit value 1700000000 lacks 3 digits and becomes 1700000000000; a value
        // with 13 or more digits is returned unchanged.
        val missingDigits = 13 - millis.toString().length
        return if (missingDigits > 0) {
            millis * 10.0.pow(missingDigits).toInt()
        } else {
            millis
        }
    }

    @JvmStatic

    fun formatDate(millis: Long): String {
        val formatter =
            SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault())
        return formatter.format(Date(toMillis(millis)))
    }

}
