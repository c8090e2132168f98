/*
 * Tier levels with fixed integer codes; User sits below Default at -1.
 */
package com.melmevio.shared.firebase.data

enum class ExtendedTier(val value: Int) {
	User(-1),
	Default(0),
	Normal(1),
	Extended(2)
}
