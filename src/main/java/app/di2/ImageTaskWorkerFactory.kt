package app.di2

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.domain.DataSourceHolder
import com.melmevio.android.domain.ImageTaskWorker
import androidx.work.WorkerFactory
import app.crash.CrashReporter

class ImageTaskWorkerFactory(
    private val repository: DataSourceHolder?,
    private val crashlytics: CrashReporter?
) : WorkerFactory() {

    override fun createWorker(
        context: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // Matches the fully qualified class name, so moving or renaming ImageTaskWorker changes
        // the key. Every other name, or a missing repository or crashlytics, returns null.
        return when (workerClassName) {
            ImageTaskWorker::class.java.name ->
                ImageTaskWorker(
                    appContext = context,
                    workerParams = workerParameters,
                    interactor = repository ?: return null,
                    crashlytics = crashlytics ?: return null
                )
            else -> null
        }
    }
}
