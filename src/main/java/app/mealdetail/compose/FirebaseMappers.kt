/*
 * Converts Firestore document maps and snapshots into app model objects (challenges, comment
 * threads, friend-list items, entry forms, reactions and user profiles) and turns a challenge back
 * into a map for writing. Required fields use hard casts, so a missing or mistyped value throws,
 * while optional ones use safe casts with fallbacks such as 0, false, "" or LocalDateTime.MIN.
 * Stored epoch seconds become LocalDateTime through epochSecondToDateTime and go back through
 * toEpochSeconds. friendListItemFromMap calls reactionFromMap for the current user's reaction on
 * the last meal. The FirebaseMappers object exposes the top-level functions as static methods,
 * some under two names, plus small snapshot readers.
 */
package app.mealdetail.compose

import app.model.ChallengeUserData
import app.model.Comment
import app.model.QA
import app.model.QAElement
import app.model.User
import app.model.UserIdComparator
import app.model.UserMeta
import app.model.UserPremiumData
import app.model.UserSettings
import app.di2.epochSecondToDateTime
import app.di2.toEpochSeconds
import app.di2.parseReminder
import app.account.FirebaseUserData
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.DocumentSnapshot
import com.melmevio.shared.firebase.data.Reminder
import com.melmevio.shared.firebase.data.AccountType
import com.melmevio.shared.firebase.data.AssignedType
import com.melmevio.shared.firebase.data.EntryType
import com.melmevio.shared.firebase.data.FriendListItem
import com.melmevio.shared.firebase.data.FriendListLastMeal
import com.melmevio.shared.firebase.data.FriendListMessage
import com.melmevio.shared.firebase.data.FriendsListMember
import com.melmevio.shared.firebase.data.FriendsUserVars
import com.melmevio.shared.firebase.data.HouseKeepingApp
import com.melmevio.shared.firebase.data.PathType
import com.melmevio.shared.firebase.data.Reaction
import com.melmevio.shared.firebase.data.ReactionValue
import com.melmevio.shared.firebase.data.SignUpMethod
import com.melmevio.shared.firebase.data.SubscriptionType
import com.melmevio.shared.firebase.data.Tier
import com.melmevio.shared.firebase.data.UserMeasurementSystem
import com.melmevio.shared.firebase.data.UserType
import java.time.DayOfWeek
import java.time.LocalDateTime

/**
 * Sets the bit at each HouseKeepingApp bitIndex and returns the lowest 64 bits as a Long; for
 * example, indexes 0 and 2 give 0b101 = 5. Bits at index 64 or above are dropped because only the
 * first word is taken, an empty BitSet yields an empty array and so 0L, and a negative bitIndex
 * makes BitSet.set throw IndexOutOfBoundsException.
 */
fun housekeepingAppMask(): Long {
    val bitSet = java.util.BitSet()
    for (value in HouseKeepingApp.values()) {
        bitSet.set(value.bitIndex)
    }
    return bitSet.toLongArray().firstOrNull() ?: 0L
}

/**
 * Removes every case-insensitive match anywhere in the name, not only at the end. The leftmost
 * match wins, so "MealListActivity" matches "ListActivity" at the "L" and becomes "Meal", and
 * "activityLog" becomes "Log".
 */
fun removeActivitySuffix(screenName: String): String {
    return Regex("Activity|ListActivity|FragmentActivity|DialogActivity", RegexOption.IGNORE_CASE).replace(screenName, "")
}

fun challengeFromMap(map: Map<String, Any?>, challengeUserId: String): ChallengeUserData {
    // Hard casts: a missing or non-String challengeID, challengeTitle, challengeDisplayName,
    // userID or challengeGroupID throws, so callers get an exception rather than a partial object.
    val challengeId = map["challengeID"] as String
    val challengeTitle = map["challengeTitle"] as String
    val challengeDisplayName = map["challengeDisplayName"] as String
    val challengeTypeValue = map["challengeType"] as? Long
    // first throws NoSuchElementException when challengeType is absent, is not a Long, or matches
    // no Tier value.
    val challengeType = Tier.values().first { challengeTypeValue != null && it.value.toLong() == challengeTypeValue }
    val userId = map["userID"] as String
    val groupId = map["challengeGroupID"] as String
    // Casting to Number accepts both Long and Double timestamps, while the meal counts below must
    // be stored exactly as Long or the cast fails.
    val startDate = (map["startDate"] as Number).toLong().epochSecondToDateTime()
    val endDate = (map["endDate"] as? Number)?.toLong()?.epochSecondToDateTime()
    // deleted defaults to false, and endDate and lifeStyleGoal stay null when absent.
    val deleted = map["deleted"] as? Boolean ?: false
    val numberOfOnPathMeals = (map["numberOfOnPathMeals"] as Long).toInt()
    val numberOfOffPathMeals = (map["numberOfOffPathMeals"] as Long).toInt()
    val lifeStyleGoal = map["lifeStyleGoal"] as? String

    return ChallengeUserData(
        challengeUserId,
        challengeId,
        challengeTitle,
        challengeDisplayName,
        challengeType,
        userId,
        groupId,
        startDate,
        endDate,
        deleted,
        numberOfOnPathMeals,
        numberOfOffPathMeals,
        lifeStyleGoal
    )
}

fun commentThreadFromMap(map: Map<String, Any?>, timeAgoText: String): Comment {
    // toString on a missing key gives the text "null" rather than throwing; only creationDate,
    // which is hard-cast, makes this function throw.
    val threadId = map["threadID"].toString()
    val rootThreadId = map["rootThreadID"]?.toString()
    val creationDate = (map["creationDate"] as Number).toLong().epochSecondToDateTime()
    val entryOwnerId = map["entryOwnerID"].toString()
    val name = map["name"].toString()
    val userId = map["userID"].toString()
    val avatarUrl = map["avatarURL"]?.toString()
    val text = map["text"].toString()
    // Type code 1 maps to Coach and 2 to Org; any other code, or a missing or non-Long value, maps
    // to User.
    val userType = when ((map["userType"] as? Long)?.toInt()) {
        1 -> UserType.Coach
        2 -> UserType.Org
        else -> UserType.User
    }
    // The list cast is unchecked, so the element types are not verified here; a missing or
    // non-list value gives an empty list.
    val privacyGroupIds = map["privacyGroupIDs"] as? List<String> ?: emptyList()
    // Reply counts accept any Number and default to 0.
    val replyCount = (map["replyCount"] as? Number)?.toInt() ?: 0
    val privateReplyCount = (map["privateReplyCount"] as? Number)?.toInt() ?: 0

    return Comment(
        threadId = threadId,
        rootThreadId = rootThreadId,
        creationDate = creationDate,
        entryOwnerId = entryOwnerId,
        name = name,
        userId = userId,
        avatarUrl = avatarUrl,
        text = text,
        userType = userType,
        privacyGroupIds = privacyGroupIds,
        replyCount = replyCount,
        privateReplyCount = privateReplyCount,
    ).apply {
        // The relative time label is supplied by the caller and set after construction, not
        // computed from creationDate.
        this.timeAgoText = timeAgoText
    }
}

fun friendListItemFromMap(
    map: Map<String, Any?>,
    currentUserId: String,
    friendListItemId: String,
): FriendListItem {
    val conversationID = map["conversationID"].toString()
    val name = map["name"].toString()
    // Each member entry is keyed by user id and its value must itself be a map, or the cast
    // throws; the list is then ordered by UserIdComparator built with the current user's id.
    val members = (map["members"] as? Map<String, Any?>)?.map { entry ->
        val info = entry.value as Map<String, Any?>
        FriendsListMember(
            userId = entry.key,
            name = info["name"]?.toString(),
            avatarUrl = info["avatarURL"]?.toString(),
        )
    }?.sortedWith(UserIdComparator<FriendsListMember>(currentUserId)) ?: emptyList()

    // A missing lastMessage timestamp becomes LocalDateTime.MIN, so such items carry the earliest
    // possible time.
    val lastMessage = (map["lastMessage"] as? Long)?.epochSecondToDateTime()
        ?: LocalDateTime.MIN

    // A message preview exists only when the lastMessage timestamp is a Long and lastMessageData
    // holds String message and userID; senderUserIdIsFriend is true whenever the sender is not the
    // current user.
    val lastMessageItem: FriendListMessage? = (map["lastMessage"] as? Long)?.let { epoch ->
        val data = map["lastMessageData"] as? Map<String, Any?>
        val message = data?.get("message") as? String
        val senderId = data?.get("userID") as? String
        if (message != null && senderId != null) {
            FriendListMessage(
                message = message,
                senderUserIdIsFriend = senderId != currentUserId,
                date = epoch.epochSecondToDateTime(),
            )
        } else null
    }

    // The meal preview is null when there is no Long lastMeal timestamp or lastMealData is absent
    // or empty. pathType 1 is ON and 2 is OFF. A missing userID becomes "null", which never equals
    // currentUserId, so senderUserIdIsFriend is then true. Only the current user's own entry under
    // reactions is read, and a malformed entry yields null through reactionFromMap.
    val lastMealItem: FriendListLastMeal? = (map["lastMeal"] as? Long)?.let { epoch ->
        val mealData = map["lastMealData"] as? Map<String, Any?>
        if (mealData == null || mealData.isEmpty()) {
            null
        } else {
            FriendListLastMeal(
                downloadURL = mealData["downloadURL"]?.toString() ?: "",
                pathType = when ((mealData["pathType"] as? Long)?.toInt()) {
                    1 -> PathType.ON
                    2 -> PathType.OFF
                    else -> PathType.UNKNOWN
                },
                date = epoch.epochSecondToDateTime(),
                offsetSeconds = mealData["cSecondsFromGMT"] as? Long ?: 0,
                description = mealData["description"]?.toString(),
                senderUserIdIsFriend = mealData["userID"].toString() != currentUserId,
                entryId = mealData["entryID"]?.toString() ?: "",
                userId = mealData["userID"].toString(),
                reactions = (mealData["reactions"] as? Map<String, Any?>)?.let { reactions ->
                    (reactions[currentUserId] as? Map<String, Any?>)?.let { reactionMap ->
                        reactionFromMap(reactionMap, null)
                    }
                },
            )
        }
    }

    // Hard casts: a document without vars, or without an entry for the current user inside vars,
    // throws here.
    val userVarsMap = (map["vars"] as Map<String, Any?>)[currentUserId] as Map<String, Any?>
    val vars = FriendsUserVars(
        lastMeal = (userVarsMap["lastMeal"] as? Long)?.epochSecondToDateTime() ?: LocalDateTime.MIN,
        lastMessage = (userVarsMap["lastMessage"] as? Long)?.epochSecondToDateTime() ?: LocalDateTime.MIN,
        lastOpened = (userVarsMap["lastOpened"] as? Long)?.epochSecondToDateTime() ?: LocalDateTime.MIN,
    )

    // Takes the first key that is not the current user, that is, the other member's value. If the
    // map is absent, holds only the current user, or stores a non-Long value, the result falls
    // back to 7, since a null key becomes "null" and that lookup finds nothing.
    val userVisibilityTypes = (map["userVisibilityTypes"] as? Map<String, Any?>)?.let { visMap ->
        val otherKey = visMap.keys.firstOrNull { it.toString() != currentUserId }
        (visMap[otherKey.toString()] as? Long)?.toInt()
    } ?: 7

    val userTypes = map["userTypes"] as? Map<String, Any?>
    // Picks the other member's type code the same way as the visibility lookup; a null code
    // reaches the when and gives User.
    val userType = run {
        val otherKey2 = userTypes?.keys?.firstOrNull { it.toString() != currentUserId }
        (userTypes?.get(otherKey2.toString()) as? Long)?.toInt().let {
            when (it) {
                1 -> UserType.Coach
                2 -> UserType.Org
                else -> UserType.User
            }
        }
    }

    val creationDate = (map["creationDate"] as? Long)?.epochSecondToDateTime() ?: LocalDateTime.MIN
    // A missing value becomes the text "null" through toString.
    val privacyGroupByAssignedUser = map["privacyGroupByAssignedUser"].toString()

    return FriendListItem(
        id = friendListItemId,
        conversationId = conversationID,
        // The relation is one document for both members: each sees the other member's name.
        name = members.firstOrNull { it.userId != currentUserId }?.name ?: name,
        friendListMembers = members,
        lastMessageTime = lastMessage,
        lastMessage = lastMessageItem,
        lastMeal = lastMealItem,
        userVars = vars,
        friendVisibilityType = userVisibilityTypes,
        friendUserType = userType,
        creationDate = creationDate,
        privacyGroupByAssignedUser = privacyGroupByAssignedUser,
    )
}

/**
 * Builds the write form of a challenge: dates go out as epoch seconds, endDate is written as null
 * when unset, and participants is copied into a List.
 */
fun challengeToMap(challenge: ChallengeUserData): HashMap<String, *> {
    val map = hashMapOf<String, Any?>(
        "challengeID" to challenge.challengeId,
        "challengeTitle" to challenge.challengeTitle,
        "challengeDisplayName" to challenge.challengeDisplayName,
        "challengeType" to challenge.challengeType.value,
        "userID" to challenge.userId,
        "challengeGroupID" to challenge.groupId,
        "startDate" to challenge.startDate.toEpochSeconds(),
        "endDate" to challenge.endDate?.toEpochSeconds(),
        "deleted" to challenge.deleted,
        "numberOfOnPathMeals" to challenge.numberOfOnPathMeals,
        "numberOfOffPathMeals" to challenge.numberOfOffPathMeals,
        "participants" to challenge.participants.toList(),
        "participantNames" to challenge.participantNames,
    )

    // A null or blank goal leaves the lifeStyleGoal key out of the map entirely instead of writing
    // an empty value.
    if (!challenge.lifeStyleGoal.isNullOrBlank()) {
        map["lifeStyleGoal"] = challenge.lifeStyleGoal
    }
    return map
}


fun entryFormFromMap(map: Map<String, Any?>, id: String, isCoachMode: Boolean): QA {
    // Keeps only keys whose value is true, strips the "entryType_" prefix and parses the rest, so
    // "entryType_3" becomes EntryType.fromValue(3); keys without an integer suffix are dropped.
    val assignedTypes = (map["assignedTypes"] as? HashMap<*, *>)
        ?.filterValues { it == true }
        ?.keys
        ?.mapNotNull { it.toString().removePrefix("entryType_").toIntOrNull() }
        ?.map { EntryType.fromValue(it) }
        ?: emptyList()

    // Each entry whose value is a map becomes a QAElement with the entry key as its id; the order
    // follows map iteration and is not sorted by sequence here.
    val elements = (map["elements"] as? HashMap<*, *>)?.entries
        ?.filter { it.value is HashMap<*, *> }
        ?.map { entry ->
            val m = entry.value as HashMap<*, *>
            QAElement(
                id = entry.key.toString(),
                name = (m["name"] as? String) ?: "",
                sequence = (m["sequence"] as Number?) ?: 0,
                isVisible = (m["visible"] as Boolean?) ?: false,
            )
        }?.filter { entry -> isCoachMode || (entry.isVisible && entry.name.isNotBlank()) }
        ?: emptyList()

    return QA(
        sequence = (map["sequence"] as? Number) ?: 0,
        title = (map["title"] as? String) ?: "",
        id = id,
        assignedTypes = assignedTypes,
        elements = elements,
        multipleSelection = (map["multipleSelection"] as? Boolean) ?: false,
        isVisible = (map["visible"] as? Boolean) ?: false,
        deleted = (map["deleted"] as? Boolean) ?: false,
        readOnly = (map["readOnly"] as? Boolean) ?: false,
        coachID = (map["coachID"] as? String) ?: "",
    )
}


fun reactionFromMap(map: Map<*, *>, defaultFirId: String?): Reaction? {
    // runCatching turns any failed cast of a required field (assignedID, assignedType, date,
    // userName, userID) into a null result instead of an exception.
    return runCatching {
        val assignedID = map["assignedID"] as String

        val assignedTypeValue = map["assignedType"] as Long
        // Code 0 maps to Entry, 1 to Comment and 2 to Message; every other code maps to Unknown.
        val assignedType = when (assignedTypeValue.toInt()) {
            0 -> AssignedType.Entry
            1 -> AssignedType.Comment
            2 -> AssignedType.Message
            else -> AssignedType.Unknown
        }

        val date = (map["date"] as Number).toLong().epochSecondToDateTime()
        val avatarURL = map["avatarURL"] as? String
        val userName = map["userName"] as String
        val userID = map["userID"] as String
        // The reaction value is LIKE for every reaction, whatever the document holds.
        val value = ReactionValue.LIKE
        // A missing firID falls back to the caller's id, so the reactions read by
        // friendListItemFromMap, which passes null, get a null id when firID is absent.
        val firID = (map["firID"] as? String) ?: defaultFirId
        val commentThreadId = map["commentThreadId"] as? String

        Reaction(
            assignedId = assignedID,
            assignedType = assignedType,
            date = date,
            avatarURL = avatarURL,
            name = userName,
            userID = userID,
            value = value,
            id = firID,
            commentThreadId = commentThreadId,
        )
    }.getOrNull()
}

/**
 * Every field is optional: a missing meta, settings or premium map gives a default object, and a
 * missing flag gives false.
 */
fun userProfileFromMap(map: Map<String, Any?>): User {
    val notificationsSystemEnabled = map["notificationsSystemEnabled"] as? Boolean ?: false
    val notificationsProgressEnabled = map["notificationsProgressEnabled"] as? Boolean ?: false
    val notificationsFriendsEnabled = map["notificationsFriendsEnabled"] as? Boolean ?: false

    val metaMap = map["meta"] as? Map<String, Any?>
    val meta = metaMap?.let {
        val name = it["name"] as? String ?: ""
        val note = it["note"] as? String ?: ""
        val onPathMeals = (it["onPathMeals"] as? Long)?.toInt() ?: 0
        val offPathMeals = (it["offPathMeals"] as? Long)?.toInt() ?: 0
        val housekeeping = (it["housekeeping_android"] as? Long)?.toInt() ?: 0
        val housekeepingApp = it["housekeeping_app"] as? Long ?: 0L
        val signedUp = (it["signedUp"] as? Long)?.epochSecondToDateTime() ?: LocalDateTime.MIN
        val termsOfServiceAccepted = (it["termsOfServiceAccepted"] as? Long)?.epochSecondToDateTime() ?: LocalDateTime.MIN
        val qaVersion = it["QAs_version"] as? Long ?: 0L
        val onboardingType = (it["onboardingType"] as? Long)?.toInt() ?: 0
        // Only the single codes 1, 2, 4 and 8 are recognised; any other value, including a missing
        // one, maps to Anonymous.
        val signUpType = when ((it["signUpType"] as? Long)?.toInt()) {
            1 -> SignUpMethod.Email
            2 -> SignUpMethod.Facebook
            4 -> SignUpMethod.Apple
            8 -> SignUpMethod.Google
            else -> SignUpMethod.Anonymous
        }
        val notificationsListLastSeenDate = (it["notificationsListLastSeenDate"] as? Long)?.epochSecondToDateTime() ?: LocalDateTime.MIN
        UserMeta(
            name = name,
            note = note,
            numberOfOnPathMeals = onPathMeals,
            numberOfOffPathMeals = offPathMeals,
            housekeeping = housekeeping,
            housekeepingApp = housekeepingApp,
            signedUnixDate = signedUp,
            termsOfServiceAccepted = termsOfServiceAccepted,
            qaVersion = qaVersion,
            onboardingType = onboardingType,
            signUpType = signUpType,
            notificationsListLastSeenDate = notificationsListLastSeenDate,
        )
    } ?: UserMeta(name = "", note = "", onboardingType = 0, signUpType = SignUpMethod.Anonymous,)

    // settings
    val settingsMap = map["settings"] as? Map<String, Any?>
    val settings = settingsMap?.let {
        val measurementInt = (it["measurement_system"] as? Long)?.toInt() ?: 0
        // An unknown or missing measurement code falls back to Auto.
        val measurement = UserMeasurementSystem.values().firstOrNull { m -> m.value == measurementInt } ?: UserMeasurementSystem.Auto
        val cameraSavePhoto = it["camera_save_photo"] as? Boolean ?: false
        // Stored as whole minutes, so 30 becomes a 30-minute Duration and a missing value becomes
        // zero.
        val combineMeals = java.time.Duration.ofMinutes(it["combine_meals"] as? Long ?: 0)
        val favorites_isDefault = it["favorites_isDefault"] as? Boolean ?: false
        // 0 selects Sunday; any other number or a missing value selects Monday, while a non-Long
        // value throws because of the hard cast.
        val weekStartDay = if ((it["weekStartDay"] as Long?)?.toInt() == 0) DayOfWeek.SUNDAY else DayOfWeek.MONDAY
        UserSettings(
            measurementSystem = measurement,
            cameraSavePhoto = cameraSavePhoto,
            combineMeals = combineMeals,
            favoritesIsDefault = favorites_isDefault,
            weekStartDay = weekStartDay,
            )
    } ?: UserSettings()

    val premiumMap = map["premium"] as? Map<String, Any?>
    val premium = premiumMap?.let {
        val isPremium =  it["isPremium"] as? Boolean ?: false
        val accountTypeVal = it["accountType"] as? Long
        val accountType = AccountType.values().firstOrNull { tier -> accountTypeVal != null && tier.value == accountTypeVal } ?: AccountType.NormalUser
        // Subscription type encoded as string values like premium_01/_03/_12 or stripe/forever
        val subType = it["subscriptionType"] as? String
        // The exact names are matched after lower-casing, but the prefix checks use the original
        // text, so "premium_12_yearly" gives Yearly while "Premium_12" falls through to Free; a
        // missing value also gives Free.
        val subscriptionType = when (subType?.lowercase()) {
            "stripe customer subscription" -> SubscriptionType.Stripe
            "forever" -> SubscriptionType.Forever
            "coach" -> SubscriptionType.Coach
            else -> when {
                subType == null -> SubscriptionType.Free
                subType.startsWith("premium_01") -> SubscriptionType.Monthly
                subType.startsWith("premium_03") -> SubscriptionType.Quarterly
                subType.startsWith("premium_12") -> SubscriptionType.Yearly
                else -> SubscriptionType.Free
            }
        }
        val friendCode = it["friendCode"]?.toString()
        val friendLink = it["friendLink"]?.toString()
        val profileShareCode = it["profileShareCode"]?.toString()
        val coachCode = it["coachCode"]?.toString()
        val coachLink = it["coachLink"]?.toString()
        val orgId = it["orgID"]?.toString()
        UserPremiumData(
            isPremium = isPremium,
            accountType = accountType,
            subscriptionType = subscriptionType,
            friendCode = friendCode,
            friendLink = friendLink,
            profileShareCode = profileShareCode,
            coachCode = coachCode,
            coachLink = coachLink,
            orgId = orgId,
        )
    } ?: UserPremiumData()

    // The unread count is the number of entries in the unreadMessages list, or 0 when the list is
    // missing or not a list.
    val unreadMessagesCount: Int = (map["unreadMessages"] as? List<*>)?.size ?: 0

    return User(
        isNotificationsSystemEnabled = notificationsSystemEnabled,
        isNotificationsProgressEnabled = notificationsProgressEnabled,
        isNotificationsFriendsEnabled = notificationsFriendsEnabled,
        meta = meta,
        premiumData = premium,
        settings = settings,
        unReadMessages = unreadMessagesCount,
    )
}

@JvmField
var workerThread: Thread? = null

/**
 * The mappers of this file under one name, with the snapshot readers the data sources call.
 */
object FirebaseMappers {
    @JvmStatic
    fun challengeFromMap(map: Map<String, Any?>, challengeUserId: String): ChallengeUserData =
        app.mealdetail.compose.challengeFromMap(map, challengeUserId)

    @JvmStatic
    fun challengeToMap(challenge: ChallengeUserData): HashMap<String, *> = app.mealdetail.compose.challengeToMap(challenge)

    /**
     * Same result as challengeToMap under a second name.
     */
    @JvmStatic
    fun toMap(challenge: ChallengeUserData): HashMap<String, *> = app.mealdetail.compose.challengeToMap(challenge)

    @JvmStatic
    fun friendListItemFromMap(map: Map<String, Any?>, currentUserId: String, friendListItemId: String): FriendListItem =
        app.mealdetail.compose.friendListItemFromMap(map, currentUserId, friendListItemId)

    @JvmStatic
    fun userProfileFromMap(map: Map<String, Any?>): User = app.mealdetail.compose.userProfileFromMap(map)

    /**
     * Same result as userProfileFromMap under a second name.
     */
    @JvmStatic
    fun userFromMap(map: Map<String, Any?>): User = app.mealdetail.compose.userProfileFromMap(map)

    /** The settings of a users/<uid> document; a missing document gives the defaults. */
    @JvmStatic
    fun userSettingsFromSnapshot(snapshot: DocumentSnapshot): UserSettings =
        snapshot.data?.let { userFromMap(it).settings } ?: UserSettings()

    /** meta.avatarURL of a users/<uid> document, null when there is none. */
    @JvmStatic
    fun avatarFromSnapshot(snapshot: DocumentSnapshot): String? = snapshot.getString("meta.avatarURL")

    /** On-path and off-path meal counts of a document, 0 where missing. */
    @JvmStatic
    fun challengeProgressFromSnapshot(snapshot: DocumentSnapshot): Pair<Int, Int> =
        ((snapshot.get("numberOfOnPathMeals") as? Number)?.toInt() ?: 0) to
            ((snapshot.get("numberOfOffPathMeals") as? Number)?.toInt() ?: 0)

    /**
     * Delegates to parseReminder with the document id.
     */
    @JvmStatic
    fun reminderFromMap(map: Map<String, Any?>, id: String): Reminder = parseReminder(map, id)

    @JvmStatic
    fun utcNow(): LocalDateTime = app.di2.utcNow()

    /**
     * Copies uid, email, displayName and isAnonymous; email and displayName can be null on a
     * FirebaseUser and stay null here.
     */
    @JvmStatic
    fun userDataFromFirebaseUser(user: FirebaseUser): FirebaseUserData =
        FirebaseUserData(user.uid, user.email, user.displayName, user.isAnonymous)
}
