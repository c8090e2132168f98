// Stand-in for MPAndroidChart's MPPointF (not served by the registry): a point; as a label anchor,
// the fraction of the label's width and height that sits before its position.
package com.github.mikephil.charting.utils;

public class MPPointF {
  public float x;
  public float y;
}
