package challenge

import android.content.Context
import app.account.UserDataSource
import app.batch.ExperimentMapper
import dispatchers.DispatcherProvider
import app.firestore2.FirestoreQueryHelper
import app.mapping.toExperiment
import app.model.Experiment
import app.user.data.UserRepository
import com.melmevio.android.data.challenge.ChallengeItem
import com.melmevio.android.data.user.entities.SwitchExperiment
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class ChallengeInteractor(
  private val challengeDataSource: UserRepository,
  private val userDataSource: UserDataSource,
  private val context: Context,
  val experimentMapper: ExperimentMapper,
) {
  suspend fun loadCurrentExperiment(id: String) = withContext(DispatcherProvider.io) {
    challengeDataSource.observeUserProfile(id, false)
  }

  suspend fun loadExperimentById(id: String): Flow<Experiment> = withContext(DispatcherProvider.io) {
    // flowOn moves only the upstream to Dispatchers.Default; withContext covers building the flow,
    // not collecting it.
    challengeDataSource.getUserById(id).flowOn(Dispatchers.Default)
  }

  suspend fun loadExperimentByIdAsChallengeItem(id: String): Flow<ChallengeItem> =
    withContext(DispatcherProvider.io) {
      loadExperimentById(id).map(::toChallengeItem)
    }

  suspend fun switchExperiment(experiment: SwitchExperiment): UserNetworkRequestResponse =
    withContext(DispatcherProvider.io) {
      experiment.run {
        // challengeItem must be non-null; a null throws NullPointerException before createUser is
        // called.
        val challenge = challengeItem!!.toExperiment()
        val status =
          challengeDataSource.createUser(currentExperimentId, currentUserDataOfChallengeDocumentId, notes, challenge)
        // The cache is cleared only on a successful Result; failures and other response types
        // leave it as is.
        if (status is UserNetworkRequestResponse.Result && status.success) {
          FirestoreQueryHelper.invalidateCache(context)
        }
        status
      }
    }

  companion object {
    /**
     * Missing videourl, sequence and premium default to "", 0 and false.
     */
    fun toChallengeItem(challenge: Experiment) = ChallengeItem(
      challenge.changetitle,
      challenge.description,
      challenge.imageurl,
      challenge.videourl ?: "",
      challenge.sequence ?: 0L,
      challenge.visibilitytype,
      challenge.type,
      challenge.premium ?: false,
      challenge.documentId
    )
  }
}
