/*
 * Kinds of entry, plus appBundleIds, a reusable sequence of five package ids.
 */
package com.melmevio.shared.firebase.data

import androidx.annotation.Keep

@Keep
enum class HealthKitEntryType {
	UNDEFINED,
	APP,
	DIFFERENT;
	
	companion object{
		val appBundleIds = sequenceOf(
			"com.melmevio.ate",
			"com.melmevio.atedev",
			"com.melmevio.android",
			"com.melmevio.android.debug",
			"com.melmevio.android.sandbox"
		)
	}
}
