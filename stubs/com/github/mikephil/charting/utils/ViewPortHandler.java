// Stand-in for MPAndroidChart's ViewPortHandler (not served by the registry): a chart's drawing
// area, handed through to renderers.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {}
