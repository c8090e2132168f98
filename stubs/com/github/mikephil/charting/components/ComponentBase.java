// Stand-in for MPAndroidChart's ComponentBase (not served by the registry): a part of a chart that
// can be shown or hidden.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
  private boolean enabled = true;

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public boolean isEnabled() {
    return enabled;
  }
}
