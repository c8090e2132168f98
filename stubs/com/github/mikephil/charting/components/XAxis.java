// Stand-in for MPAndroidChart's XAxis (not served by the registry): a chart's x axis.
package com.github.mikephil.charting.components;

public class XAxis extends ComponentBase {}
