/*
 * Forwards the view model's experiment separator mediator into a liveData builder scope, logging
 * once each time collection starts.
 */
package com.melmevio.android.ui.timeline

import androidx.lifecycle.LiveDataScope
import app.model.ExperimentSeparator
import logging.AppLogger

class ExperimentSeparatorsCollector(private val model: TimelineViewModel) {
    suspend fun collect(scope: LiveDataScope<Collection<ExperimentSeparator>>) {
        AppLogger.log("experimentSeparatorsLiveData obbserverd")
        scope.emitSource(model.experimentSeparatorsSource)
    }

}
