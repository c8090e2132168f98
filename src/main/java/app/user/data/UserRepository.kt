package app.user.data

import android.net.Uri
import app.model.Challenge
import app.model.ChallengeUserData
import app.model.Entry
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow

/**
 * Challenges (experiments) and the user's data of them, as ChallengeDataSourceFirebase implements
 * them.
 */
interface UserRepository {
    /** The signed-in user's own challenges, newest first. */
    suspend fun listAllCustomChallenges(): List<Challenge>
    suspend fun listOnboardingFirstChallenges(): List<Challenge>
    suspend fun listOnboardingMoreChallenges(): List<Challenge>
    suspend fun listAllAteChallenges(): List<Challenge>
    /** The experiment that ran at the time, else the user's first. */
    suspend fun loadActiveExperimentAtDate(timestamp: LocalDateTime): ChallengeUserData
    /** Starts the default challenge for a signed-in user who runs none. */
    suspend fun selectDefaultChallengeIfNecessary()
    /**
     * The running experiment; with reset, an empty ChallengeUserData is emitted while there is
     * none.
     */
    fun loadCurrentActiveExperiment(userId: String, reset: Boolean): Flow<ChallengeUserData>
    /** Updates a custom challenge; a given image is uploaded in the background. */
    suspend fun updateProfile(challengeId: String, challengeName: String?, challengeDescription: String?, imageUri: Uri?)
    suspend fun loadExperiment(uid: String): Flow<Challenge>
    /** Ends the running experiment with the notes and starts the challenge. */
    suspend fun switchActiveExperiment(oldChallengeId: String, oldChallengeDataId: String, uid: String?, challenge: Challenge): UserNetworkRequestResponse
    suspend fun loadChallengeUserDataByDocumentId(lastActiveChallenge: String, challengeId: String): Flow<ChallengeUserData>
    fun loadExperimentsByIdsAndUserDataIds(keys: List<Pair<String, String>>): Flow<ChallengeUserData>
    suspend fun loadEntriesForExperiment(uid: String): Flow<List<Entry>>
    suspend fun getJournalingExperiment(): Flow<Challenge>
    fun loadAllPreviousExperiments(): Flow<List<ChallengeUserData>>
}
