/*
 * Turns the stream of stored challenge user data into rows for the previous-experiments list.
 * LoadAllPreviousExperiments wraps the data source's observeAllUsers flow in
 * MappedExperimentsFlow. Its collect routes each upstream list through ExperimentMappingCollector,
 * which maps every ChallengeUserData to a PreviousExperimentUIItem and emits the mapped list
 * downstream. Each emission first waits for one value from observeFavorite. Nothing is loaded or
 * mapped until the returned flow is collected.
 */
package challenge

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.core.content.res.ResourcesCompat
import app.batch.PreviousExperimentUIItem
import app.model.ChallengeUserData
import app.ui.CustomTypefaceSpan
import app.util.localDateNow
import com.melmevio.android.R
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlin.math.floor
import kotlin.time.toKotlinDuration

@Suppress("FunctionName")
suspend fun ChallengeInteractor.LoadAllPreviousExperiments() = MappedExperimentsFlow(
    challengeDataSource.observeAllUsers(),
    this,
)

class MappedExperimentsFlow(
    private val flow: Flow<List<ChallengeUserData>>,
    private val interactor: ChallengeInteractor,
) : Flow<List<PreviousExperimentUIItem>> {

    // Cold: each collect starts a new upstream collection with a fresh mapping collector.
    override suspend fun collect(collector: FlowCollector<List<PreviousExperimentUIItem>>) {
        flow.collect(ExperimentMappingCollector(collector, interactor))
    }
}

class ExperimentMappingCollector(
    private val collector: FlowCollector<List<PreviousExperimentUIItem>>,
    private val interactor: ChallengeInteractor,
) : FlowCollector<List<ChallengeUserData>> {

    override suspend fun emit(value: List<ChallengeUserData>) {
        // Read once per upstream list, so a later change in this value appears only with the next
        // list.
        val isUserPremium = interactor.userDataSource.observeFavorite().first()
        collector.emit(value.map { userData ->
            // Share of on-path meals in percent, rounded down
            val onPathMeals = userData.numberOfOnPathMeals
            // Example: 3 on-path and 1 off-path meals give floor(300 / 4) = 75. With 0 and 0 the
            // float division yields NaN, which toInt turns into 0.
            val adherence = floor(onPathMeals * 100f / (userData.numberOfOffPathMeals + onPathMeals)).toInt()
            val title = userData.challengeTitle
            val mapper = interactor.experimentMapper
            val startDay = userData.startDate
            val endDay = userData.endDate
            // The year is only omitted when the experiment starts in the year it ends (or the current year)
            val endYear = endDay?.year ?: LocalDate.now().year
            // For an ongoing experiment the current year is compared, so one started in an earlier
            // year shows its year.
            val startDate = if (startDay.year == endYear) {
                mapper.dayFormatter.format(startDay)
            } else {
                mapper.dayWithYearFormatter.format(startDay)
            }
            // A null end date means the experiment is ongoing; the localized text is then bold and
            // orange across its whole length.
            val endDate: CharSequence = if (endDay == null) {
                SpannableString(mapper.context.getString(R.string.current)).apply {
                    val typeface = Typeface.create(
                        ResourcesCompat.getFont(mapper.context, R.font.roboto_bold),
                        Typeface.NORMAL,
                    )
                    setSpan(CustomTypefaceSpan(typeface), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val color = mapper.context.getColor(R.color.orange_ate)
                    setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else {
                mapper.dayWithYearFormatter.format(endDay)
            }
            val duration: Duration = Duration.between(startDay, endDay ?: localDateNow())
            val numberOfDays = duration.toKotlinDuration().inWholeDays.toInt()
            // A zero count gives an empty label; otherwise the days plural is picked by the count,
            // and the count is also inserted as the format argument.
            val durationLabel = if (numberOfDays == 0) {
                ""
            } else {
                mapper.context.resources.getQuantityString(
                    R.plurals.days,
                    numberOfDays,
                    numberOfDays,
                )
            }
            // TextUtils.concat keeps the spans of its parts, so the styled end text stays bold and
            // orange in the description.
            val durationDescription = TextUtils.concat(
                mapper.context.getString(R.string.my_experiment_item_duration),
                " ", startDate, " - ",
                endDate, " ", durationLabel,
            )
            val challengeId = userData.challengeId
            val identifier = userData.documentId
            // isPremium is set only for finished experiments, and only when the value read from
            // observeFavorite is false; ongoing ones are never flagged.
            PreviousExperimentUIItem(
                challengeType = title,
                challengeDescription = durationDescription,
                adherenceValue = adherence,
                challengeId = challengeId,
                id = identifier,
                isPremium = userData.endDate != null && !isUserPremium,
            )
        })
    }
}
