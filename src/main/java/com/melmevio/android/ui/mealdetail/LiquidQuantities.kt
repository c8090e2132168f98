package com.melmevio.android.ui.mealdetail

import com.melmevio.shared.firebase.data.UserMeasurementSystem

/** The preset liquid quantities of the system, in US fluid ounces. */
internal val UserMeasurementSystem.liquidQuantities: List<Double>
    get() = getLiquidQuantities()
