/*
 * Runs as a WorkManager job that reads one snapshot of queued image tasks and hands each task to
 * the data source for processing. A response that is an unsuccessful Result is reported and marks
 * the run as failed, but the remaining tasks are still processed. A thrown exception ends the loop
 * early, is reported, and also fails the run. Because failure() is returned rather than retry(),
 * WorkManager does not rerun the job.
 */
package com.melmevio.android.domain

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import app.domain.DataSourceHolder
import app.reminder.logAndReport

import com.melmevio.shared.data.user.UserNetworkRequestResponse

import app.crash.CrashReporter

import kotlinx.coroutines.flow.firstOrNull

class ImageTaskWorker(appContext: Context,
                      workerParams: WorkerParameters,
                      private val interactor: DataSourceHolder,
                      private val crashlytics: CrashReporter,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // The result starts as success, so a null or empty task list ends the run as successful.
        var result: androidx.work.ListenableWorker.Result =
            androidx.work.ListenableWorker.Result.success()

        try {
            // firstOrNull takes only the first emission, so the worker reads the queue once
            // instead of watching it.
            val tasks = interactor.dataSource.imageTaskDao.observeTasks().firstOrNull()
            tasks?.forEach {
                val response =
                    interactor.dataSource.process(requestItem = it)
                if (response is UserNetworkRequestResponse.Result && !response.success) {
                    crashlytics.logAndReport(IllegalStateException("StorageException: ${response.errorCode}"))
                    result = androidx.work.ListenableWorker.Result.failure()
                }
            }
        } catch (e: Exception) {
            crashlytics.logAndReport(e)
            result = androidx.work.ListenableWorker.Result.failure()
        }
        return result
    }
}
