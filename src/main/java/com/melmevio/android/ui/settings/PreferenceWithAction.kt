/*
 * A preference whose layout offers sign-up and sign-in actions, each wired to a callback the owner
 * sets. On each bind it attaches the sign-up click handler and restyles part of the sign-up label.
 * It also turns the link part of the sign-in label into a clickable span that calls onSignInClick.
 * onSignUpClick is read at click time, so it can be assigned at any point.
 */
package com.melmevio.android.ui.settings

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import app.reminder.setClickableSpan
import app.ui.TypefaceSpan
import com.melmevio.android.R
import androidx.core.content.res.ResourcesCompat

internal class PreferenceWithAction : Preference {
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

	@JvmField
	var onSignUpClick: (() -> Unit)? = null
	var onSignInClick: (() -> Unit)? = null

	override fun onBindViewHolder(holder: PreferenceViewHolder) {
		super.onBindViewHolder(holder)
		holder?.findViewById(R.id.button_sign_up)?.setOnClickListener { onSignUpClick?.invoke() }
		(holder?.findViewById(R.id.button_sign_up) as? TextView)?.let { button ->
			val spannable = SpannableString(button.context.getString(R.string.label_settings_login_signup))
			val smallerPart = button.context.getString(R.string.label_settings_login_signup_smaller_part)
			// Draws the smaller part of the label smaller and in the regular font.
			spannable.indexOf(smallerPart).also { i ->
				spannable.setSpan(RelativeSizeSpan(0.8f), i, i + smallerPart.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
				spannable.setSpan(
					TypefaceSpan(
						Typeface.create(
							ResourcesCompat.getFont(button.context, R.font.roboto_regular),
							Typeface.NORMAL
						)
					), i, i + smallerPart.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
				)
			}
			button.text = spannable



		}
		(holder?.findViewById(R.id.button_sign_in) as? TextView)?.let { button ->
			button.setLinksClickable(true)
			// Without LinkMovementMethod, the clickable span would not receive taps.
			button.movementMethod = LinkMovementMethod.getInstance()
			val text = SpannableString(button.context.getString(R.string.label_settings_login))
			val link = button.context.getString(R.string.label_settings_login_link_part)
			// Passes the callback held at bind time, so a later assignment takes effect only after
			// the next bind.
			text.setClickableSpan(link, onSignInClick)
			button.text = text



		}
	}
}
