package challenge

/**
 * Both ids are forwarded to loadChallengeUserDataByDocumentId unchanged, in the same order.
 */
@Suppress("FunctionName")
suspend fun ChallengeInteractor.LoadChallengeUserDataById(
    challengeUserDataId: String,
    userId: String,
) = challengeDataSource.loadChallengeUserDataByDocumentId(challengeUserDataId, userId)
