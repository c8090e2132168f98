/*
 * collectHeader fetches the header content flow for viewModel.currentFilter on
 * DispatcherProvider.dispatcher, then makes its LiveData the scope's source, so each header the
 * flow emits reaches the observers.
 */
package com.melmevio.android.ui.timeline

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.asLiveData
import app.model.TimelineHeader
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext
import app.timeline.HeaderContentCoroutine

class HeaderViewCollector (
    private val viewModel: TimelineViewModel
) {
    suspend fun LiveDataScope<TimelineHeader?>.collectHeader() {
        withContext(DispatcherProvider.dispatcher) {
            HeaderContentCoroutine(
                interactor = viewModel.configProvider,
                userId = viewModel.currentFilter
            ).invoke()
        }.also { textFlow ->
            emitSource(textFlow.asLiveData())
        }

    }
}
