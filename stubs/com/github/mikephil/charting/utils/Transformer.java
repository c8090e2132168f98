// Stand-in for MPAndroidChart's Transformer (not served by the registry): a chart's value-to-pixel
// mapping, handed through to renderers.
package com.github.mikephil.charting.utils;

public class Transformer {}
