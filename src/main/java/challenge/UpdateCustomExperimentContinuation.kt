/*
 * Saves name, description and image through the data source, then refreshes Firestore queries only
 * when an image was given.
 */
package challenge

import android.net.Uri
import app.firestore2.FirestoreQueryHelper

internal suspend fun updateCustomExperiment(interactor: ChallengeInteractor, challengeId: String, name: String?, description: String?, image: Uri?) {
    interactor.challengeDataSource.updateProfile(challengeId, name, description, image)

    if (image != null) FirestoreQueryHelper.refresh(interactor.context)
}
