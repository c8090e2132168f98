package challenge

import android.net.Uri
import app.firestore2.FirestoreQueryHelper

internal suspend fun updateCustomExperiment(interactor: ChallengeInteractor, name: String, description: String, category: String, image: Uri?) {
    interactor.challengeDataSource.updateProfile(name, description, category, image)

    // The refresh runs only when an image was supplied, and only after the profile update has
    // returned.
    if (image != null) FirestoreQueryHelper.refresh(interactor.context)
}
