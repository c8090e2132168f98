package app.domain

class SetFlashPreferenceAction(
    private val userInteractor: UserInteractor,
    private val flashValue: Int
) {

    suspend operator fun invoke(preferenceEditor: PreferenceEditor) {
        // The stored value is the one fixed when this action was built.
        preferenceEditor.put(userInteractor.flashModeKey, flashValue)
    }
}
