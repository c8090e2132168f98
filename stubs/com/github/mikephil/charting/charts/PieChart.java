// Stand-in for MPAndroidChart's PieChart (not served by the registry): see Chart; it also holds
// its pie settings.
package com.github.mikephil.charting.charts;

import android.content.Context;

public class PieChart extends Chart {
  private boolean rotationEnabled = true;
  private boolean usePercentValues;
  private boolean drawEntryLabels = true;
  private float holeRadius = 50f;

  public PieChart(Context context) {
    super(context);
  }

  public void setRotationEnabled(boolean enabled) {
    rotationEnabled = enabled;
  }

  public void setUsePercentValues(boolean enabled) {
    usePercentValues = enabled;
  }

  public void setDrawEntryLabels(boolean enabled) {
    drawEntryLabels = enabled;
  }

  /** The hole's radius, in percent of the pie's. */
  public void setHoleRadius(float percent) {
    holeRadius = percent;
  }
}
