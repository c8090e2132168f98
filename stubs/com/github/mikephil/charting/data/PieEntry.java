// Stand-in for MPAndroidChart's PieEntry (not served by the registry): one slice of a pie chart.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
  public PieEntry(float value, Object data) {
    super(0f, value, data);
  }
}
