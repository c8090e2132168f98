/*
 * Implements the suspend (MutablePreferences) -> Unit shape of a DataStore edit block, writing
 * flashValue under userInteractor's flashModeKey.
 */
package app.domain

import androidx.datastore.preferences.core.MutablePreferences

class SetFlashPreferenceAction(
    private val userInteractor: UserInteractor,
    private val flashValue: Int
) : suspend (MutablePreferences) -> Unit {

    override suspend operator fun invoke(preferenceEditor: MutablePreferences) {
        preferenceEditor[userInteractor.flashModeKey] = flashValue
    }
}
