/*
 * Builds the view binding for the combine-meals layout. It inflates the layout, attaches it if
 * asked, then looks up each required child in turn and returns a FragmentCombineMealsBinding that
 * holds all of them. The lookups are nested, so the first missing view ends the chain, and id then
 * names that view in the thrown NullPointerException. As a function object, it can be passed
 * directly as the binding factory.
 */
package com.melmevio.android.ui.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.melmevio.android.R
import com.melmevio.android.databinding.FragmentCombineMealsBinding

object CombineMealsBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentCombineMealsBinding {
	override fun invoke(layoutInflater: LayoutInflater, container: ViewGroup?, attach: Boolean): FragmentCombineMealsBinding {
			// Inflates without attaching, so the root is returned as is and added below only when
			// attach is set.
			val view = layoutInflater.inflate(R.layout.fragment_combine_meals, container, false)
			// attach requires a non-null container; a null one makes the !! operator throw here.
			if (attach) container!!.addView(view)
			// Holds the id of the view looked up last, reported when it is missing.
			var id = R.id.button_save
			val button_save = ViewBindings.findChildViewById<MaterialButton>(view, R.id.button_save)
			if (button_save != null) {
				id = R.id.description
				val description = ViewBindings.findChildViewById<TextView>(view, R.id.description)
				if (description != null) {
					id = R.id.hours_label
					val hours_label = ViewBindings.findChildViewById<TextView>(view, R.id.hours_label)
					if (hours_label != null) {
						id = R.id.hours_picker
						val hours_picker = ViewBindings.findChildViewById<NumberPicker>(view, R.id.hours_picker)
						if (hours_picker != null) {
							id = R.id.minutes_label
							val minutes_label = ViewBindings.findChildViewById<TextView>(view, R.id.minutes_label)
							if (minutes_label != null) {
								id = R.id.minutes_picker
								val minutes_picker = ViewBindings.findChildViewById<NumberPicker>(view, R.id.minutes_picker)
								if (minutes_picker != null) {
									id = R.id.toolbar
									val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
									if (toolbar != null) {
										// The root must be a ConstraintLayout, or the cast throws
										// ClassCastException.
										return FragmentCombineMealsBinding(view as ConstraintLayout, button_save, description, hours_label, hours_picker, minutes_label, minutes_picker, toolbar)
									}
								}
							}
						}
					}
				}
			}
		// Reached only when a lookup returned null, and id still holds that view's id; for
		// example, R.id.hours_label when the hours label is absent.
		val name = view.resources.getResourceName(id)
	throw NullPointerException("Missing required view with ID: $name")
	}
}
