/*
 * Two tier levels, Default and Normal, with integer codes 0 and 1.
 */
package com.melmevio.shared.firebase.data

enum class Tier (val value: Int) {
	Default(0),
	Normal(1)
}
