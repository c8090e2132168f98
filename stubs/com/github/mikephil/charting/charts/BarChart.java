// Stand-in for MPAndroidChart's BarChart (not served by the registry): see Chart.
package com.github.mikephil.charting.charts;

import android.content.Context;

public class BarChart extends Chart {
  public BarChart(Context context) {
    super(context);
  }
}
