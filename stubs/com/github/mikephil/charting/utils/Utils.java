// Stand-in for MPAndroidChart's Utils (not served by the registry): drawing of x-axis labels.
package com.github.mikephil.charting.utils;

import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class Utils {
  /** Draws text at (x, y), placed by the anchor and turned by angleDegrees around that point. */
  public static void drawXAxisValue(Canvas c, String text, float x, float y, Paint paint, MPPointF anchor,
      float angleDegrees) {
    Paint.FontMetrics metrics = paint.getFontMetrics();
    float width = paint.measureText(text);
    float height = metrics.descent - metrics.ascent;
    c.save();
    if (angleDegrees != 0f) c.rotate(angleDegrees, x, y);
    c.drawText(text, x - width * anchor.x, y - metrics.ascent - height * anchor.y, paint);
    c.restore();
  }
}
