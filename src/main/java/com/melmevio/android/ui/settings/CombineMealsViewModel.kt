/*
 * Holds the combine-meals state, starting as LogoutConfirmedEvent, and defines the event that
 * carries the picked Duration.
 */
package com.melmevio.android.ui.settings

import base.BaseViewModel
import base.UiEvent
import app.settings.jobs.LogoutConfirmedEvent
import app.settings.jobs.SettingsEvent
import java.time.Duration

class CombineMealsViewModel : BaseViewModel<SettingsEvent>(LogoutConfirmedEvent) {
	class SetDurationEvent(val duration: Duration) : UiEvent
}
