/*
 * Prepares the process at startup: Firebase and the support messenger come before the base class's
 * onCreate, and then come logging, the reminders notification channel, crash collection and a
 * batch of background jobs. These jobs sync the user, purchases, cached questions and the default
 * challenge. They all run in one supervised scope, so one failing job does not cancel the others.
 * Each emission of the reminders watcher reschedules alarms through refreshAlarms, and the
 * injected image loader is published to a shared holder at the end.
 */
package com.melmevio.android

import com.google.firebase.FirebaseApp
import io.intercom.android.sdk.Intercom
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.work.Configuration
import challenge.ChallengeInteractor
import challenge.selectDefaultChallengeIfNecessary
import com.google.firebase.crashlytics.FirebaseCrashlytics
import di.BaseApplication
import dispatchers.DispatcherProvider
import app.domain.listenDefaultQAsToCache
import app.domain.QAInteractor
import app.domain.SubscriptionInteractor
import domain.UserInteractor
import app.domain.UserRemindersWatcher
import app.firestore2.FirestoreQueryHelper
import imaging.ImageLoader
import imaging.ImageLoaderHolder
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import log.LogConfig
import app.log.LogBridge
import logging.AppLogger

class MelmeVioApplication: BaseApplication(), Configuration.Provider {

    @Inject lateinit var userInteractor: UserInteractor

    @Inject lateinit var challengeInteractor: ChallengeInteractor

    @Inject lateinit var qaInteractor: QAInteractor

    @Inject lateinit var subscriptionInteractor: SubscriptionInteractor

    @Inject lateinit var imageLoader: ImageLoader

    @Inject lateinit var workerConfiguration: Configuration

    @Inject lateinit var crashlytics: FirebaseCrashlytics

    /**
     * Lives for the whole process and is never cancelled; no dispatcher is set on the scope, so
     * each launch names its own.
     */
    private val scope = CoroutineScope(SupervisorJob())

    /**
     * WorkManager gets the injected configuration, and reading this lateinit field before it is
     * assigned throws.
     */
    override fun getWorkManagerConfiguration(): Configuration {
        return workerConfiguration
    }

    /**
     * Returns at once without waiting, so two calls in quick succession can refresh alarms at the
     * same time.
     */
    fun refreshAlarms() {
        scope.launch(Dispatchers.Default) {
            userInteractor.refreshAlarms()
        }
    }

    override fun onCreate() {
        // A host that starts the application before its content providers (Robolectric) gets
        // Firebase here; where FirebaseInitProvider already ran, this returns that app.
        FirebaseApp.initializeApp(this)
        // The support messenger is set up before the analytics that log to it are injected.
        Intercom.initialize(this, getString(R.string.intercom_api_key), getString(R.string.intercom_app_id))
        // Every injected field below is read only after this call.
        super.onCreate()

        LogConfig.logger = LogBridge
        // Logs go through the bridge only in debug builds.
        LogConfig.enabled = BuildConfig.DEBUG

        // Use list with all channel names
        runCatching {

            // Each Triple holds a channel id, a name resource and a description resource; a
            // channel missing from this list is deleted below.
            val channels = listOf(
                Triple("CHANNEL_ID_REMINDERS", R.string.channel_name_reminders, R.string.channel_description_reminders)
            )

            // Notification channels exist only from API 26, so older devices skip all of this.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationManager = NotificationManagerCompat.from(baseContext)

                channels.forEach {
                    val (channelId, channelName, channelDescription) = it
                    val name = getString(channelName)
                    val descriptionText = getString(channelDescription)

                    val notificationSoundUri = Settings.System.DEFAULT_NOTIFICATION_URI
                    val audioAttributes = Notification.AUDIO_ATTRIBUTES_DEFAULT

                    // The app cannot change sound, lights or vibration on an existing channel, so
                    // these settings take effect only when the channel is first created.
                    val importance = NotificationManager.IMPORTANCE_DEFAULT
                    val mChannel = NotificationChannel(channelId, name, importance)
                    mChannel.description = descriptionText
                    mChannel.group = null
                    mChannel.setShowBadge(true)
                    mChannel.setSound(notificationSoundUri, audioAttributes)
                    mChannel.enableLights(false)
                    mChannel.lightColor = 0
                    mChannel.vibrationPattern = null
                    mChannel.enableVibration(false)
                    notificationManager.createNotificationChannel(mChannel)
                }

                // With only the reminders id listed, any other channel this app created is
                // removed.
                notificationManager.deleteUnlistedNotificationChannels(
                    channels.map { channelIdentifier -> channelIdentifier.first }
                )
            }
        }.onFailure { AppLogger.instance.error(it) }

        crashlytics.setCrashlyticsCollectionEnabled(true)

        // These jobs start together in no set order, so syncUser and resetLocalData can overlap.
        scope.launch(Dispatchers.Default) {
            launch {
                userInteractor.syncUser()
            }
            launch {
                userInteractor.resetLocalData()
            }
            launch {
                userInteractor.analyticsIdentifyUser()
            }
            launch {
                FirestoreQueryHelper.initialize(baseContext)
            }
            launch {
                subscriptionInteractor.listAndRefreshPurchases()
            }

            launch {
                // Only the call that starts the listener runs on IO; it is handed Default for its
                // own work.
                withContext(DispatcherProvider.io) { qaInteractor.listenDefaultQAsToCache(Dispatchers.Default) }
            }

            launch {
                withContext(DispatcherProvider.io) { selectDefaultChallengeIfNecessary(challengeInteractor) }
            }

            launch {
                // The flow is collected back on Default, and each emission logs and then launches
                // a new alarm refresh.
                withContext(DispatcherProvider.io) { UserRemindersWatcher(userInteractor).watchUserReminders() }.collectLatest {
                    AppLogger.instance.info("watchUserReminders()")
                    refreshAlarms()
                }
            }
        }

        // The loader is published after the jobs are launched, under the holder class's monitor.
        synchronized(ImageLoaderHolder::class.java) {
            ImageLoaderHolder.instance = imageLoader
        }
    }
}
