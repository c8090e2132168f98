package com.melmevio.android.ui.timeline

import androidx.lifecycle.LiveDataScope
import logging.Logger

class ExperimentSeparatorsCollector(private val model: TimelineViewModel) {
    suspend fun collect(scope: LiveDataScope<Set<Pair<String, String>>>) {
        Logger.logInstance.log("experimentSeparatorsLiveData obbserverd")
        // emitSource drops any source an earlier emitSource added in this scope.
        scope.emitSource(model.experimentSeparatorsSource)
    }

}
