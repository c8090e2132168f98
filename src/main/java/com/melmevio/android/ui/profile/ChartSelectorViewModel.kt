/*
 * Builds the state for a chart selection screen from the chart type in the navigation arguments.
 * It follows the current user id, loads every chart of that type for the user, and turns each
 * chart into a flow of its data. Those flows are merged into one list of display data, each item
 * paired with its raw result. The list is then joined with the first value of the chart types and
 * published as ChartsLoadedEditable through a Compose State that starts as ChartsUnloaded. The
 * format functions hand dates and durations to the chart repository for display text.
 */
package com.melmevio.android.ui.profile

import android.content.res.Resources
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chart.toDetailedChartData
import app.chart.toLastWeekChartData
import app.charts.DetailedChart
import app.charts.LastWeekChart
import app.domain.ProfileInteractor
import app.domain.UserInteractor
import app.profile.ChartSelectorFragmentArgs
import app.profile.ChartsLoadedEditable
import app.profile.ChartsUnloaded
import app.profile.ProfileBase
import com.melmevio.shared.data.profile.ChartQueryType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import logging.AppLogger

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class ChartSelectorViewModel @Inject constructor(
    private val profileRepository: UserInteractor,
    val chartRepository: ProfileInteractor,
    private val resources: Resources,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * The chartType from these arguments selects both the chart list and the chart types observed
     * below.
     */
    val args = ChartSelectorFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Only the collection started in init writes here, while the UI reads the same object through
     * uiState.
     */
    private val mutableUiState: MutableState<ProfileBase> = mutableStateOf(ChartsUnloaded)
    val uiState: State<ProfileBase> = mutableUiState

    init {
        viewModelScope.launch {
            // With transformLatest, a new user id cancels the chart loading for the previous id
            // and starts it again for the new one.
            val flow1 = profileRepository.getCurrentUserId().transformLatest { userId ->
                emitAll(chartRepository.loadAllChartByType(args.chartType, userId)
                    .transformLatest { list ->
                        val list2 = list
                            .map { item ->
                                when (item) {
                                    is LastWeekChart -> chartRepository.mapLastWeekChartItem(item,
                                        userId,
                                        viewModelScope)
                                    is DetailedChart -> chartRepository.loadChartByCategory(
                                        item,
                                        userId,
                                        viewModelScope)
                                }.map { item to it }
                            }
                        // The combine emits only after every per-chart flow has emitted once, and
                        // then again whenever any one of them changes. With three charts, nothing
                        // is emitted until all three have data.
                        emitAll(
                            combine(list2) {
                                AppLogger.log("mapLastWeekChartItem combine")
                                it.map {
                                    val dto = it.second
                                    // Each item keeps its chart and data side by side, and the
                                    // chart subtype picks the converter. The output order follows
                                    // the loaded chart list.
                                    when (val chart = it.first) {
                                        is LastWeekChart -> toLastWeekChartData(chart, resources, dto)
                                        is DetailedChart -> toDetailedChartData(chart, resources, dto)
                                    } to dto }
                            }
                        )
                    })
            }
            // Because of take(1), later changes to the chart types are ignored here, while changes
            // to chart data still update the state.
            @Suppress("OPT_IN_USAGE")
            combine(flow1, chartRepository.observeChartTypes(args.chartType).take(1)) { a, b -> a to b}
                .collectLatest{
                    AppLogger.log("mapLastWeekChartItem collectLatest")
                    // Every emission replaces the whole state, and collectLatest drops an
                    // unfinished update when a newer one arrives.
                    mutableUiState.value = ChartsLoadedEditable(it.first, it.second)
                }
        }
    }

    /**
     * These formatters only delegate to the chart repository.
     */
    fun formatSelectedDate(date: LocalDate) = chartRepository.formatDate(date)

    fun formatSelectedDateRange(date: LocalDate) = chartRepository.formatLastMealRange(date)

    fun formatFasting(duration: Duration) = chartRepository.formatFastingDuration(duration)

    fun formatDuration(duration: Duration) = chartRepository.formatFastingHours(duration)
}
