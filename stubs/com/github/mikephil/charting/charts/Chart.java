// Stand-in for MPAndroidChart's Chart (not served by the registry): a plain view that holds what
// it is given (touch switch, legend, description, highlighted values) and draws nothing itself.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.highlight.Highlight;
import java.util.ArrayList;
import java.util.List;

public abstract class Chart extends View {
  private final Legend legend = new Legend();
  private final Description description = new Description();
  private final List<Highlight> highlighted = new ArrayList<>();
  private boolean touchEnabled = true;

  protected Chart(Context context) {
    super(context);
  }

  public Legend getLegend() {
    return legend;
  }

  public Description getDescription() {
    return description;
  }

  public void setTouchEnabled(boolean enabled) {
    touchEnabled = enabled;
  }

  /** Highlights the value at x in one data set, in place of any earlier highlight. */
  public void highlightValue(float x, int dataSetIndex, boolean callListener) {
    // callListener is ignored here; in the library, true makes the chart call its value-selected
    // listener.
    highlighted.clear();
    highlighted.add(new Highlight(x, dataSetIndex));
    invalidate();
  }
}
