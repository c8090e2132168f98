package com.melmevio.android.ui.profile

import app.chart.ChartSummary
import app.chart.CurrentExperiment
import app.di2.utcNow
import app.formatting.ExperimentFormatter
import app.model.Challenge
import app.model.ChallengeUserData
import challenge.ChallengeInteractor
import com.melmevio.android.R
import com.melmevio.shared.firebase.data.Tier
import java.time.Duration
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow

// What the profile view model reads of the experiment, the timeline and the formatter.

internal val ChallengeUserData.goal: String?
    get() = lifeStyleGoal

/** Whole days since the experiment started (startDate is UTC). */
internal val ChallengeUserData.elapsedDays: Int
    get() = Duration.between(startDate, utcNow()).toDays().toInt()

/** Whole days until the experiment ends; 0 for one without an end or past it. */
internal val ChallengeUserData.remainingDays: Int
    get() = endDate?.let { Duration.between(utcNow(), it).toDays().toInt().coerceAtLeast(0) } ?: 0

/**
 * The profile's experiment card: the goal as headline, the start as "started ... ago" and the
 * share of the experiment's days already gone.
 */
internal fun ExperimentFormatter.toCurrentExperiment(
    challengeId: String,
    name: String,
    goal: String?,
    tier: Tier,
    startDate: LocalDateTime,
    elapsedDays: Int,
    remainingDays: Int,
    userDataOfChallengesId: String,
) = CurrentExperiment(
    challengeId = challengeId,
    name = name,
    headline = goal.orEmpty(),
    tier = tier,
    startDate = startDate,
    description = experimentStartedText(startDate),
    onPathCount = elapsedDays,
    onPathText = percentageText(elapsedDays, remainingDays),
    userDataOfChallengesId = userDataOfChallengesId,
)

/** On-path share of the lifetime's on- and off-path meals; "0%" while there are none. */
internal fun ExperimentFormatter.formatLifetimeAverages(onPathOffPath: Pair<Int, Int>?) = ChartSummary(
    context.getString(R.string.lifetime_averages),
    percentageText(onPathOffPath?.first ?: 0, onPathOffPath?.second ?: 0),
)

/** The experiment of the challenge, for its image. */
internal suspend fun ChallengeInteractor.loadChallengeImage(challengeId: String): Flow<Challenge> =
    loadExperimentById(challengeId)
