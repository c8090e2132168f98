package challenge

/**
 * Both ids are forwarded to searchUsers unchanged, in the same order.
 */
@Suppress("FunctionName")
suspend fun ChallengeInteractor.LoadChallengeUserDataById(
    challengeUserDataId: String,
    userId: String,
) = challengeDataSource.searchUsers(challengeUserDataId, userId)
