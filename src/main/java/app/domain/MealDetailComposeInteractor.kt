/*
 * Gathers what a meal detail screen shows and forwards that screen's comment and reaction actions.
 * loadMealEntryFlow combines five sources into one flow: the question list, the entry, whether the
 * viewer owns it, the viewer's reaction and the conversation with the owner. Each combination
 * becomes a MealDetailData with sorted foods, filtered questions and a relative-time title.
 * getUserNameAndAvatarFlow pairs a live name with a one-time avatar lookup. The comment methods
 * pass their identifiers to the comment data source, and the suspend methods report to analytics
 * only after the data call returns without throwing.
 */
package app.domain

import app.analytics.AnalyticsTracker
import app.comment.data.CommentDataSource
import app.comment.data.CommentPagingSource
import app.data.user.UserRepository
import app.firestore2.resolveImageUrl
import app.formatting.MealTimeFormatter
import app.image.ImageTaskRepository
import app.meal.model.MealDetailData
import app.meal.model.MealDetailDataSource
import app.meal.model.UserData
import app.model.Comment
import app.model.Entry
import app.reminder.isUsing24HourClock
import app.text.EntryRepository
import com.melmevio.android.R
import com.melmevio.shared.analytics.ShareScreen
import com.melmevio.shared.firebase.data.FriendListItem
import com.melmevio.shared.firebase.data.HealthKitEntryType
import com.melmevio.shared.firebase.data.Reaction
import com.melmevio.shared.firebase.data.UserType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import logging.AppLogger
import java.time.Duration
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import javax.inject.Inject

/**
 * mealDetailDataSource and commentDataSource are internal, so other code in the module can reach
 * them directly; the remaining dependencies are private.
 */
class MealDetailComposeInteractor @Inject constructor(
    private val userDataSource: UserRepository,
    private val friendsDataSource: FriendsDataSource<com.google.firebase.firestore.DocumentSnapshot>,
    internal val mealDetailDataSource: MealDetailDataSource,
    internal val commentDataSource: CommentDataSource<com.google.firebase.firestore.Query>,
    private val mealTimeFormatter: MealTimeFormatter,
    private val qaDataSource: EntryRepository,
    private val imageTaskDao: ImageTaskRepository,
    private val analyticsManager: AnalyticsTracker
) {

    /**
     * combine emits only once both flows have a value. The avatar flow emits null first, so the
     * first UserData appears as soon as a name arrives, and another follows when the avatar lookup
     * returns.
     */
    fun getUserNameAndAvatarFlow(userId: String): Flow<UserData> = flow {
        val nameFlow = userDataSource.loadUserMeta(userId).map { it.name }
        val avatarUrlFlow = flow<String?> {
            emit(null)
            emit(friendsDataSource.getAvatarUrl(userId))
        }.catch { } // a user without an avatar keeps the null
        emitAll(
            combine(nameFlow, avatarUrlFlow) { name, avatarUrl ->
                UserData(name, avatarUrl)
            }
        )
    }

    fun loadMealEntryFlow(
        ownerId: String,
        entryDocumentPath: String,
        qaAccess: Boolean
    ): Flow<Pair<MealDetailData, Entry>> = flow {
        val shareFlows = userDataSource.currentUserId()
        // Recomputed whenever the current user id changes, which in turn re-selects the reaction
        // and friend flows below.
        val isCurrentUserFlow = shareFlows.map { it == ownerId }
        val qaDataFlow = if (qaAccess) {
            // When the favorite flag flips, flatMapLatest cancels the running question load and
            // switches between the owner's questions and the default ones.
            userDataSource.observeFavorite(ownerId).flatMapLatest { isFav ->
                if (isFav) {
                    qaDataSource.loadUserQAs(ownerId)
                } else {
                    qaDataSource.loadDefaultQAs()
                }

            }
        } else {
            // A single empty list keeps combine from waiting on this source, so filteredQas is
            // empty without access.
            flowOf(emptyList())
        }
        val entryDataFlow = mealDetailDataSource.getMealDetailFlow(entryDocumentPath)
        // For the viewer's own entry this is a single null; for anyone else it is their reaction
        // at this path, with each value logged.
        val reactionData: Flow<Reaction?> = isCurrentUserFlow.flatMapLatest { isOwn ->
            if (!isOwn) {
                val userReactionFlow =
                    mealDetailDataSource.getUserReaction(entryDocumentPath).onEach {
                        AppLogger.debug("userReactionFlow received: $it")
                    }
                userReactionFlow
            } else {
                flowOf(null)
            }
        }

        val activeFriendFlow: Flow<FriendListItem?> = isCurrentUserFlow.flatMapLatest { isOwn ->
            if (!isOwn) {
                flow<FriendListItem?> {
                    // Emitting null before the relation lookup lets combine produce its first
                    // result without waiting for the friend data.
                    emit(null)
                    emitAll(
                        friendsDataSource.loadRelationToFriendUserId(ownerId)
                            .flatMapLatest { connection ->
                                val relationId = connection?.relationId
                                // With no relation or no relationId the friend item is null, which
                                // later leaves the questions visible.
                                if (relationId != null) {
                                    friendsDataSource.loadConversation(relationId)
                                } else {
                                    flowOf(null)
                                }
                            }
                    )
                }
            } else {
                flowOf(null)
            }
        }
        // Emits again whenever any of the five inputs changes, and every field is rebuilt each
        // time. The relative time text therefore refreshes only when an input emits, not as the
        // clock moves.
        emitAll(
            combine(
                qaDataFlow,
                entryDataFlow,
                isCurrentUserFlow,
                reactionData,
                activeFriendFlow
            ) { questions, entry, isOwn, reaction, friends ->
                // Process QAs
                val filteredQas = questions
                    .filter { it.isVisible && !it.deleted && it.assignedTypes.contains(entry.type) }
                    .sortedWith(Comparator { q1, q2 -> q1.sequence.toInt().compareTo(q2.sequence.toInt()) })
                    .map { qa ->
                        qa.copy(elements = qa.elements.sortedWith(Comparator { q1, q2 ->
                            q1.sequence.toInt().compareTo(q2.sequence.toInt())
                        }))
                    }
                // Questions are hidden only when a friend item exists and its
                // privacyGroupByAssignedUser equals "level2"; any other value, or no friend item,
                // shows them.
                val canViewQas = if (friends != null) {
                    friends.privacyGroupByAssignedUser != "level2"
                } else {
                    true
                }
                // Process foods
                val sortedFoods = entry.foods
                    .sortedWith(Comparator { f1, f2 ->
                        (f1.sequence ?: 0).compareTo(f2.sequence ?: 0)
                    })
                // Foods are ordered by sequence with null counted as 0, and each is paired with
                // its resolved image URL. The last food after sorting supplies the meal time,
                // falling back to the entry's own timestamp.
                val foodsDataList = sortedFoods.map { food ->
                    resolveImageUrl(food, false, imageTaskDao, entry.documentPath) to food
                }
                // Time of the last meal, shifted from UTC to the entry's own offset
                val lastMealTime = sortedFoods.lastOrNull()?.timeStamp ?: entry.timeStamp
                // For example, offsetSeconds 7200 gives +02:00, so a meal at 22:30 UTC is shown as
                // 00:30 on the following day.
                val offset = ZoneOffset.ofTotalSeconds(entry.offsetSeconds.toInt())
                val now = OffsetDateTime.now()
                val then = lastMealTime.atOffset(ZoneOffset.UTC).withOffsetSameInstant(offset)
                // The device's 24-hour setting chooses which formatter renders the clock time.
                val timeFormatted = if (isUsing24HourClock(mealTimeFormatter.context)) {
                    then.format(mealTimeFormatter.timeFormatter24Hour())
                } else {
                    then.format(mealTimeFormatter.timeFormatter12Hour())
                }
                // today comes from the device's current offset, while thenDate uses the entry's
                // offset.
                val today = now.toLocalDate()
                val thenDate = then.toLocalDate()
                // Same date gives the today string, exactly one day earlier gives the yesterday
                // string, and any other date, later ones included, gives the formatted date plus
                // time.
                val timeAgoString = if (today != thenDate) {
                    if (today.minusDays(1) == thenDate) {
                        mealTimeFormatter.context.getString(R.string.last_meal_yesterday, timeFormatted)
                    } else {
                        mealTimeFormatter.context.getString(
                            R.string.last_meal_date,
                            mealTimeFormatter.dateFormatterNew.format(thenDate),
                            timeFormatted
                        )
                    }
                } else {
                    mealTimeFormatter.context.getString(R.string.last_meal_today, timeFormatted)
                }
                // Elapsed time is measured between instants, so the offsets above do not change
                // it.
                val duration = Duration.between(then, ZonedDateTime.now())
                // toHours truncates, so 72h59m still counts as 72 and keeps the parenthetical;
                // from 73 hours on, the title has no elapsed part.
                val strHours = if (duration.toHours() <= 72) {
                    // Calculate hours and minutes for more precise display
                    val hours = duration.toHours().toInt()
                    // minutes is the remainder within the hour, 0 to 59.
                    val minutes = (duration.minusHours(hours.toLong())).toMinutes().toInt()

                    // Round to nearest 15 minutes
                    var roundedMinutes = (minutes / 15).let { baseMinutes ->
                        // If minutes remainder is >= 7, round up
                        if (minutes % 15 >= 7) baseMinutes + 1 else baseMinutes
                    }

                    // Handle edge case where minutes rounds to 60
                    var adjustedHours = hours
                    // roundedMinutes counts quarter hours from 0 to 4. For 1h53m, 53/15 = 3 with
                    // remainder 8 ≥ 7, so 4 becomes 2 hours and 0 quarters.
                    if (roundedMinutes == 4) {
                        adjustedHours += 1
                        roundedMinutes = 0
                    }

                    // Build appropriate string based on hours and minutes
                    when {
                        // For 2h20m, 20/15 = 1 with remainder 5, so 1 quarter is shown as 2 hours
                        // 15 minutes.
                        adjustedHours > 0 && roundedMinutes > 0 ->
                            mealTimeFormatter.context.getString(
                                R.string.timer_hours_ago,
                                adjustedHours,
                                roundedMinutes * 15
                            )

                        // Whole hours after rounding, as in 1h53m becoming 2 hours, or 0h53m
                        // becoming 1 hour.
                        adjustedHours > 0 ->
                            mealTimeFormatter.context.getString(R.string.timer_hours_no_mins_ago, adjustedHours)

                        // Under an hour and under 15 minutes, the raw count is shown; 14 minutes
                        // stays 14.
                        minutes < 15 ->
                            mealTimeFormatter.context.getString(R.string.timer_minutes_ago, minutes)

                        else ->
                            mealTimeFormatter.context.getString(R.string.timer_minutes_ago, roundedMinutes * 15)
                    }
                } else null
                val timeAgoText =
                    strHours?.let { "$timeAgoString ($it)" } ?: "$timeAgoString"
                // Determine editing availability
                val canEdit = isOwn && entry.healthKitSourceLazy.value != HealthKitEntryType.DIFFERENT
                val mealData = MealDetailData(
                    title = timeAgoText,
                    foodEntries = foodsDataList,
                    filteredQAs = filteredQas,
                    selectedQA = entry.qaIds,
                    isOwnEntry = isOwn,
                    userReaction = reaction,
                    friendListItem = friends,
                    isQAsVisible = canViewQas,
                    isEditable = canEdit,
                    hasNewComments = entry.isCommentNewer
                )
                // The raw Entry travels with the screen data so callers keep its fields.
                mealData to entry
            }
        )
    }

    // The top-level comments of ownerId's entry, page by page.
    fun getCommentPagingSource(ownerId: String, entryId: String) =
        CommentPagingSource(ownerId, entryId, null, commentDataSource)

    fun loadReactionsOfThreadId(
        entryId: String,
        threadId: String?
    ): Flow<List<Reaction>> = flow {
        // A non-null threadId takes precedence; with null, the entry's own id is queried.
        val targetEntryId = threadId ?: entryId
        emitAll(commentDataSource.getComments(targetEntryId))
    }

    suspend fun sendNewComment(
        uid: String,
        entryId: String,
        message: String,
        userType: UserType,
        threadId: String? = null
    ) {
        commentDataSource.addComment(uid, entryId, message, threadId)
        // hasMessage is true exactly when threadId is set and non-empty; the message text itself
        // is not checked.
        val hasMessage = !threadId.isNullOrEmpty()
        analyticsManager.trackCommentSubmitted(ShareScreen.COMMENT_PAGE, userType, hasMessage)
    }

    suspend fun updateReactionOnComment(
        comment: Comment,
        uid: String,
        entryId: String,
        negative: Boolean,
        userReaction: Reaction?,
        isCurrentUser: Boolean
    ) {
        // true updates the reaction keyed by comment.timeAgoText. false deletes only when
        // userReaction has an id, and otherwise changes nothing.
        if (negative) {
            commentDataSource.updateReaction(uid, entryId, comment.timeAgoText, comment.threadId)
        } else {
            userReaction?.id?.let { reactionId ->
                commentDataSource.deleteReaction(
                    uid,
                    entryId,
                    comment.timeAgoText,
                    reactionId
                )
            }
        }
        // Tracked in both branches, including when no delete was made.
        analyticsManager.trackReactionChanged(ShareScreen.COMMENT_PAGE, comment.userType, isCurrentUser, negative)
    }
}
