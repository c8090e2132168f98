package app.di2

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.domain.DataSourceHolder
import com.melmevio.android.domain.ImageTaskWorker
import g6.r_2

class ImageTaskWorkerFactory(
    private val repository: DataSourceHolder?,
    private val crashlytics: fg.d_2?
) : r_2() {

    override fun a(
        context: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // Matches the fully qualified class name, so moving or renaming ImageTaskWorker changes
        // the key. Every other name returns null. A null repository or crashlytics is passed
        // through unchanged.
        return when (workerClassName) {
            ImageTaskWorker::class.java.name ->
                ImageTaskWorker(
                    appContext = context,
                    params = workerParameters,
                    repo = repository,
                    crashlytics = crashlytics
                )
            else -> null
        }
    }
}
