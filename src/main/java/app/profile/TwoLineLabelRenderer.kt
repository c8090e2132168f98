package app.profile

import android.graphics.Canvas

class TwoLineLabelRenderer(viewPortHandler: q9.h_2, xAxis: h9.h_2, trans: q9.f_2) :
    p9.j_2(viewPortHandler, xAxis, trans) {

    // A label holding exactly one line break is drawn as two lines, one below the other.
    override fun z(
        c: Canvas,
        formattedLabel: String,
        x: Float,
        y: Float,
        anchor: q9.d_2,
        angleDegrees: Float,
    ) {
        val lines = formattedLabel.split("\n")
        if (lines.size == 2) {
            q9.g_2.e(c, lines[0], x, y, e, anchor, angleDegrees)
            // The second line sits one textSize lower. With y at 100 and textSize 12, it is drawn
            // at 112.
            q9.g_2.e(c, lines[1], x, y + e.textSize, e, anchor, angleDegrees)
        } else {
            // A label with no break, or with more than one, gets the default single draw.
            super.z(c, formattedLabel, x, y, anchor, angleDegrees)
        }
    }
}
