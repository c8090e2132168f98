/*
 * A preference that hides its icon: after the standard binding, it sets the child with id
 * R.id.image to GONE. Its constructors forward to Preference, so it works from code or XML.
 */
package com.melmevio.android.ui.settings

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.melmevio.android.R

internal class PreferenceNoArrow : Preference {
	constructor(ctx: Context) : super(ctx)
	constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs)
	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
		context,
		attrs,
		defStyleAttr
	)

	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
		context,
		attrs,
		defStyleAttr,
		defStyleRes
	)

	override fun onBindViewHolder(holder: PreferenceViewHolder) {
		super.onBindViewHolder(holder)
		// GONE, not INVISIBLE, so the icon takes no space.
		holder?.findViewById(R.id.image)?.let { it.visibility = View.GONE }
	}
}
