/*
 * Merges four asynchronous sources into one live timeline footer: the current experiment
 * separator, the footer text, the latest entry and the elapsed time since the latest food entry.
 * Each source's flow is fetched on DispatcherProvider.dispatcher, turned into LiveData and added
 * to a single MediatorLiveData. Every emission stores its value in a shared Ref and then rebuilds
 * the whole footer from all four Refs, so the footer shows the latest value of each source
 * whatever order they arrive in. The mediator is handed to the scope only after all four sources
 * are registered.
 */
package com.melmevio.android.ui.timeline

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import challenge.LoadCurrentExperimentAsSeparator
import dispatchers.DispatcherProvider
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext
import app.model.Entry
import app.model.ExperimentSeparator
import app.model.TimelineFooter
import app.timeline.TorleVanClickHandler
import app.timeline.EntryTimerFlow
import app.timeline.FooterContentCoroutine
import app.timeline.LatestEntryOrNullCoroutine
import app.timeline.LatestFoodEntryCoroutine

class FooterMediatorCollector(
    private val viewModel: TimelineViewModel
) {
    /**
     * MediatorLiveData observes its sources only while it has an active observer, so none of the
     * callbacks below run until the emitted mediator is observed.
     */
    suspend fun LiveDataScope<TimelineFooter>.collectFooter() {
        val footerMediator = MediatorLiveData<TimelineFooter>()

        // Refs to hold latest values from each source
        val experimentRef = Ref.ObjectRef<ExperimentSeparator?>()
        // Each Ref stays null until its source first emits, and buildFooterState reads null as no
        // data yet from that source.
        val latestEntryRef = Ref.ObjectRef<Entry?>()
        val textFooterRef = Ref.ObjectRef<TimelineFooter?>()
        val latestFoodDurationRef = Ref.ObjectRef<String?>()

        withContext(DispatcherProvider.dispatcher) {
            LoadCurrentExperimentAsSeparator(
                interactor =  viewModel.experimentRepository,
                experimentId = viewModel.currentFilter
            ).invoke()
        }.also { flow ->
            footerMediator.addSource(flow.asLiveData()) { experiment ->
                experimentRef.element = experiment
                buildFooterState(footerMediator, textFooterRef, latestEntryRef, experimentRef, latestFoodDurationRef, viewModel)
            }
        }

        withContext(DispatcherProvider.dispatcher) {
            FooterContentCoroutine(
                interactor = viewModel.configProvider,
                userId = viewModel.currentFilter
            ).invoke()
        }.also { textFlow ->
            footerMediator.addSource(textFlow.asLiveData()) { text ->
                textFooterRef.element = text
                buildFooterState(footerMediator, textFooterRef, latestEntryRef, experimentRef, latestFoodDurationRef,viewModel)
            }
        }

        withContext(DispatcherProvider.dispatcher) {
            LatestEntryOrNullCoroutine(
                interactor = viewModel.configProvider,
                userId = viewModel.currentFilter
            ).invoke()
        }.also { entryFlow ->
            footerMediator.addSource(entryFlow.asLiveData()) { entry ->
                latestEntryRef.element = entry
                buildFooterState(footerMediator, textFooterRef, latestEntryRef, experimentRef, latestFoodDurationRef,viewModel)
            }
        }
        withContext(DispatcherProvider.dispatcher) {
            LatestFoodEntryCoroutine(
                interactor = viewModel.configProvider,
                userId = viewModel.currentFilter
            ).invoke()
        }.also { entryFlow ->
            val entryLD = entryFlow.asLiveData()

            // switchMap drops the previous entry's duration LiveData whenever a new food entry
            // arrives, so the subtitle always tracks the most recent food entry.
            val durationLD = entryLD.switchMap(EntryDurationMapper(viewModel)::apply)

            footerMediator.addSource(durationLD) { duration ->
                latestFoodDurationRef.element = duration
                buildFooterState(footerMediator, textFooterRef, latestEntryRef, experimentRef, latestFoodDurationRef,viewModel)
            }
        }

        // Emitting only after every addSource call means the first observation starts all four
        // sources together.
        emitSource(footerMediator)
    }

    private class EntryDurationMapper(
        private val viewModel: TimelineViewModel
    ) : Function<Entry, LiveData<String>> {

        /**
         * durationSince is computed once per entry and passed with the interactor to
         * EntryTimerFlow, whose flow becomes the LiveData that switchMap follows.
         */
        override fun apply(entry: Entry): LiveData<String> {
            val interactor = viewModel.configProvider
            return EntryTimerFlow(interactor.timelineDataSource.durationSince(
                entry.timeStamp), interactor).asLiveData()
        }
    }

    companion object {
        @JvmStatic
        fun buildFooterState(
            footerMediator: MediatorLiveData<TimelineFooter>,
            textFooterRef: Ref.ObjectRef<TimelineFooter?>,
            entryRef: Ref.ObjectRef<Entry?>,
            experimentRef: Ref.ObjectRef<ExperimentSeparator?>,
            subtitleRef: Ref.ObjectRef<String?>,
            viewModel: TimelineViewModel
        ) {
            // Reusing the mediator's current value keeps fields from earlier builds, and a fresh
            // footer is created only on the first build. Its click handler reads entryRef when
            // clicked, not when created, so it acts on the entry that is current at click time.
            val baseFooter = footerMediator.value ?: TimelineFooter(
                onTorleVanClicked = {
                    val entry = entryRef.element
                    viewModel.launch {
                        TorleVanClickHandler(entry, viewModel).invoke()
                    }
                }
            )

            // The title is replaced only after the text source has sent a non-null footer.
            // Otherwise the previous title stays.
            val footerWithText = textFooterRef.element?.let { textFooter ->
                baseFooter.copy(title = textFooter.title)
            } ?: baseFooter

            // Recomputed on every build, so the flag turns false again if the latest entry source
            // emits null.
            val footerWithEntry = footerWithText.copy(
                hasAnyEntry = (entryRef.element != null)
            )

            // The experiment is shown only when it differs from the latest entry's challenge
            val finalFooter = footerWithEntry.copy(
                experiment = experimentRef.element?.let { exp ->
                    val expId = exp.id ?: return@let null
                    // Either id missing hides the experiment. With experiment id "a", an entry
                    // challenge "a" gives null and an entry challenge "b" shows the experiment.
                    val expChallengeId = entryRef.element?.challengeID ?: return@let null
                    if (expId != expChallengeId) exp else null
                }
            )

            // Apply latest subtitle, if any
            val finalWithText = subtitleRef.element?.let { txt ->
                finalFooter.copy(subtitle = txt)
            } ?: finalFooter

            // addSource callbacks run on the main thread, so setting value directly is allowed and
            // pushes the rebuilt footer to observers.
            footerMediator.value = finalWithText
        }
    }
}
