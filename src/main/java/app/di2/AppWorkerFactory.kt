package app.di2

import app.domain.DataSourceHolder
import g6.d_2

/**
 * Worker factory that delegates to [ImageTaskWorkerFactory].
 */
class AppWorkerFactory(
    repository: DataSourceHolder?,
    crashlytics: fg.d_2
) : d_2() {

    /**
     * Registers the image worker factory once for each instance of this factory.
     */
    init {
        b.add(
            ImageTaskWorkerFactory(
                repository = repository,
                crashlytics = crashlytics
            )
        )
    }
}
