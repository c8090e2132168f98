package app.ui.listeners

import android.view.View
import app.model.Entry
import app.timeline.MealSeparator

/**
 * Click listener of several lists and screens; the constructor used decides what a click does.
 */
class ClickHandler private constructor(private val action: (View) -> Unit) : View.OnClickListener {

    /** Day recap button of a timeline day separator: opens the recap of the separator's day. */
    constructor(onTorleVanClick: (Entry) -> Unit, separator: MealSeparator) :
        this({ separator.entry?.let(onTorleVanClick) })

    override fun onClick(view: View) = action(view)
}
