/*
 * Wraps the repository's challenge and experiment calls, running them on the IO dispatcher and
 * turning Challenge models into ChallengeItem values. Switching experiments converts the item,
 * asks the repository to switch and clears the Firestore query cache only on a successful result.
 * Custom-experiment updates, journaling watches and default selection pass this interactor to
 * package-level functions in challenge that use its fields.
 */
package challenge

import android.content.Context
import app.account.UserDataSource
import app.batch.ExperimentMapper
import dispatchers.DispatcherProvider
import app.firestore2.FirestoreQueryHelper
import app.model.Challenge
import app.user.data.UserRepository
import com.melmevio.android.data.challenge.ChallengeItem
import com.melmevio.android.data.user.entities.SwitchExperiment
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import android.net.Uri
import app.model.ChallengeUserData
import app.model.Entry
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class ChallengeInteractor(
  @JvmField
  internal val challengeDataSource: UserRepository,
  internal val userDataSource: UserDataSource,
  internal val context: Context,
  val experimentMapper: ExperimentMapper,
) {
  /**
   * The second argument to the repository is always false here.
   */
  suspend fun loadCurrentExperiment(id: String) = withContext(DispatcherProvider.io) {
    challengeDataSource.loadCurrentActiveExperiment(id, false)
  }

  /**
   * The IO context covers only building the flow; flowOn makes the upstream part run on
   * Dispatchers.Default whenever a caller collects it.
   */
  suspend fun loadExperimentById(id: String): Flow<Challenge> = withContext(DispatcherProvider.io) {
    challengeDataSource.loadExperiment(id).flowOn(Dispatchers.Default)
  }

  suspend fun loadExperimentByIdAsChallengeItem(id: String): Flow<ChallengeItem> =
    withContext(DispatcherProvider.io) {
      // Each Challenge the flow emits is converted lazily by toChallengeItem as the caller
      // collects.
      loadExperimentById(id).map(::toChallengeItem)
    }

  suspend fun switchExperiment(experiment: SwitchExperiment): UserNetworkRequestResponse =
    withContext(DispatcherProvider.io) {
      experiment.run {
        // challengeItem must be non-null; a null throws NullPointerException before
        // switchActiveExperiment is called.
        val challenge = ExperimentMapper.toExperimentItem(challengeItem!!)
        val status =
          challengeDataSource.switchActiveExperiment(currentExperimentId, currentUserDataOfChallengeDocumentId, notes, challenge)
        // A failed result, or any response that is not a Result, leaves the cache in place; the
        // status is returned to the caller either way.
        if (status is UserNetworkRequestResponse.Result && status.success) {
          FirestoreQueryHelper.invalidateCache(context)
        }
        status
      }
    }

  /**
   * Built by LoadChallengeUserDataById from the two ids, without the IO switch the other load
   * methods use.
   */
  suspend fun loadChallengeUserData(challengeId: String, challengeUserDataId: String): Flow<ChallengeUserData> =
    LoadChallengeUserDataById(challengeId, challengeUserDataId)

  suspend fun loadEntriesForExperiment(challengeUserDataId: String): Flow<List<Entry>> =
    challengeDataSource.loadEntriesForExperiment(challengeUserDataId)

  suspend fun updateCustomExperiment(challengeId: String, challengeName: String?, challengeDescription: String?, imageUri: Uri?) =
    challenge.updateCustomExperiment(this, challengeId, challengeName, challengeDescription, imageUri)

  /**
   * coroutineScope passes the helper a scope that this call waits on until every child it starts
   * has finished.
   */
  suspend fun watchJournalingExperiment(): Challenge? = coroutineScope { challenge.watchJournalingExperiment(this, this@ChallengeInteractor) }

  suspend fun selectDefaultChallengeIfNecessary() = challenge.selectDefaultChallengeIfNecessary(this)

  /**
   * Null optional fields become defaults: a challenge with no videoURL, sequence or premium value
   * yields "", 0L and false.
   */
  fun toChallengeItem(challenge: Challenge) = ChallengeItem(
    challenge.title,
    challenge.description,
    challenge.imageURL,
    challenge.videoURL ?: "",
    challenge.sequence ?: 0L,
    challenge.visibilityType,
    challenge.type,
    challenge.premium ?: false,
    challenge.id
  )
}
