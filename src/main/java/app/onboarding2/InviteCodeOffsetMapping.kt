package app.onboarding2

import androidx.compose.ui.text.input.OffsetMapping

// Accounts for the dash shown after the fourth character of the invite code.
object InviteCodeOffsetMapping : OffsetMapping {

    /**
     * Original 4 maps to 5, after the dash. Anything past 8 is clamped to 9.
     */
    override fun originalToTransformed(offset: Int): Int {
        if (offset <= 3) return offset
        if (offset <= 7) return offset + 1
        return 9
    }

    override fun transformedToOriginal(offset: Int): Int {
        if (offset <= 4) return offset
        if (offset <= 9) return offset - 1
        return 8
    }
}
