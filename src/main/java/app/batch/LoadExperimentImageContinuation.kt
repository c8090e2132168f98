/*
 * Looks up an experiment image task by the Firestore document's path. When a task exists, it sends
 * the channel a copy of the experiment whose imageURL points at the task's local file.
 */
package app.batch

import com.google.firebase.firestore.DocumentReference
import com.melmevio.android.data.image.ImageType

import app.model.Challenge

import kotlinx.coroutines.channels.SendChannel

suspend fun loadExperimentImage(
    dataSource: ChallengeDataSourceFirebase,
    documentReference: DocumentReference,
    channel: SendChannel<Challenge>,
    experiment: Challenge
){
    dataSource.imageUploader.fetchTask(ImageType.EXPERIMENT, documentReference.path)?.let {
        // trySend does not suspend, so if the channel is full or closed this update is dropped
        // silently.
        channel.trySend(experiment.copy(imageURL = "file://${it.imageLocalPath}"))
    }
}
