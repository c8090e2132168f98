/*
 * Holds a unit preference. Auto resolves from the device locale, and the chosen system selects a
 * list of liquid amounts or a metric-to-US division.
 */
package com.melmevio.shared.firebase.data

import android.icu.util.LocaleData
import android.icu.util.ULocale
import android.os.Build
import androidx.annotation.Keep
import java.util.Locale

@Keep
enum class UserMeasurementSystem(val value: Int) {
	Auto(0),
	Metric(1),
	Imperial(2);


	fun calculateMetricsSystem() : UserMeasurementSystem {
		return if(this == Metric || this == Imperial){
			this
		}else{
			// From API 28, ICU decides by whether the locale uses SI; earlier versions use a fixed
			// country list.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
				if(LocaleData.getMeasurementSystem(ULocale.getDefault()) == LocaleData.MeasurementSystem.SI){
					Metric
				}else{
					Imperial
				}
			}else{
				val country = Locale.getDefault().country
				when(country.uppercase()){
					"US","GB","MM","LR" -> Imperial
					else -> Metric
				}
			}
		}
	}

	fun getLiquidQuantities() : List<Double> {
		return when(this){
			Metric -> listOf<Double>(5.0,8.0,12.0,16.907,24.0,33.814,50.72103)
			else ->listOf<Double>(5.0,8.0,12.0,16.0,20.0,24.0,34.0,51.0)
		}
	}

	/**
	 * Example: Metric with 591.4 gives 20.0; Auto and Imperial return the input unchanged.
	 */
	fun toUsQuantity(quantity: Double) : Double = if(this == Metric){
		quantity / 29.57
	}else{
		quantity
	}
}
