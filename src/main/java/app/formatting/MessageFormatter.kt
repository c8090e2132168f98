package app.formatting

import android.content.Context
import com.melmevio.android.R
import java.text.NumberFormat
import java.util.Currency

class MessageFormatter(
    val context: Context,
) {
    fun unexpectedErrorMessage(): String {
        return context.getString(R.string.error_unexpected)
    }

    fun errorWithCode(code: String?): String {
        return context.getString(R.string.error_happened_code, code)
    }

    /**
     * currency must be a valid ISO 4217 code, or Currency.getInstance throws. The default
     * locale decides symbol placement. 5.0 prints without decimals.
     */
    fun formatPrice(price: Double, currency: String): String {
        val format = NumberFormat.getCurrencyInstance()
        format.currency = Currency.getInstance(currency)
        format.minimumFractionDigits = 0
        format.maximumFractionDigits = 2
        return format.format(price)
    }
}
