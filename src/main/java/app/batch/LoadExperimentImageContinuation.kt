package app.batch

import com.google.firebase.firestore.DocumentReference
import com.melmevio.android.data.image.ImageType

import app.model.Challenge

import xq.h_2
import xq.n_2

suspend fun loadExperimentImage(
    dataSource: ChallengeDataSourceFirebase,
    documentReference: DocumentReference,
    channel: n_2<Challenge>,
    experiment: Challenge
){
    // Sends a copy pointing at the local upload file only when a task exists for this path;
    // otherwise nothing is sent.
    dataSource.imageUploader.fetchTask(ImageType.EXPERIMENT, documentReference.path)?.let {
        h_2.c(channel.o(experiment.copy(imageURL = "file://${it.imageLocalPath}")))
    }
}
