/*
 * Registers one delegate, ImageTaskWorkerFactory, built from the given repository and crash
 * reporter; WorkManager asks it for each worker, and names it rejects yield null.
 */
package app.di2

import app.domain.DataSourceHolder
import androidx.work.DelegatingWorkerFactory
import app.crash.CrashReporter

/**
 * Worker factory that delegates to [ImageTaskWorkerFactory].
 */
class AppWorkerFactory(
    repository: DataSourceHolder?,
    crashlytics: CrashReporter
) : DelegatingWorkerFactory() {

    init {
        addFactory(
            ImageTaskWorkerFactory(
                repository = repository,
                crashlytics = crashlytics
            )
        )
    }
}
