/*
 * Checks UserMeasurementSystem in two ways. Auto resolves from the JVM default locale (US gives
 * Imperial, Germany gives Metric), while Metric and Imperial always resolve to themselves.
 * toUsQuantity converts only a Metric amount.
 */
package com.melmevio.shared.firebase.data

import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserMeasurementSystemTest {

    /**
     * Read when the instance is built, before a test changes the default; restoreLocale sets it
     * back so later tests see the original locale.
     */
    private val defaultLocale = Locale.getDefault()

    @After
    fun restoreLocale() {
        Locale.setDefault(defaultLocale)
    }

    @Test
    fun autoFollowsTheLocaleAndAChosenSystemStays() {
        Locale.setDefault(Locale.US)
        assertEquals(UserMeasurementSystem.Imperial, UserMeasurementSystem.Auto.calculateMetricsSystem())
        assertEquals(UserMeasurementSystem.Metric, UserMeasurementSystem.Metric.calculateMetricsSystem())

        Locale.setDefault(Locale.GERMANY)
        assertEquals(UserMeasurementSystem.Metric, UserMeasurementSystem.Auto.calculateMetricsSystem())
        assertEquals(UserMeasurementSystem.Imperial, UserMeasurementSystem.Imperial.calculateMetricsSystem())
    }

    @Test
    fun onlyMetricQuantitiesAreConvertedToOunces() {
        // 500 as Metric is expected to come back as about 16.909, within 0.001; as Imperial it
        // comes back unchanged.
        assertEquals(16.909, UserMeasurementSystem.Metric.toUsQuantity(500.0), 0.001)
        assertEquals(500.0, UserMeasurementSystem.Imperial.toUsQuantity(500.0), 0.0)
    }
}
