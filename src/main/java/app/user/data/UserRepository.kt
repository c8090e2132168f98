package app.user.data

import android.net.Uri
import app.model.Challenge
import app.model.ChallengeUserData
import app.model.Entry
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow

interface UserRepository {
    suspend fun createUser(email: String?, displayName: String, password: String, userData: Challenge): UserNetworkRequestResponse
    /**
     * Both lookups emit nullable values, so collectors must handle null.
     */
    suspend fun getUserById(userId: String): Flow<Challenge?>
    suspend fun getCurrentUser(): Flow<Challenge?>
    /**
     * Every profile field except displayName is nullable.
     */
    suspend fun updateProfile(displayName: String, email: String?, photoUrl: String?, photoUri: Uri?): Unit
    suspend fun getFriends(): List<Challenge>
    suspend fun getPendingFriendRequests(): List<Challenge>
    suspend fun getFriendshipStatuses(userId: String): Flow<List<Entry>>
    /**
     * Unlike most members these are not suspend; they only build the Flow.
     */
    fun observeAllUsers(): Flow<List<ChallengeUserData>>
    suspend fun logOut(): Unit
    /**
     * Emits matches one at a time rather than as a single list.
     */
    suspend fun searchUsers(currentUserId: String, term: String): Flow<ChallengeUserData>
    fun loadUsersByKeys(userKeys: List<Pair<String, String>>): Flow<ChallengeUserData>
    suspend fun getSuggestedFriends(): List<Challenge>
    suspend fun getBlockedUsers(): List<Challenge>
    suspend fun setLastActive(lastActive: LocalDateTime): ChallengeUserData
    fun observeUserProfile(userId: String, includeFriends: Boolean): Flow<ChallengeUserData?>
}
