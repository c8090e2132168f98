/*
 * Control enters in two places. Application injection fills the application's fields from the
 * singleton graph, and Hilt's base classes reach the activity, fragment and view-model components
 * through entry-point interfaces. Activity and fragment components only pass requests along. A
 * fragment forwards to its activity, which hands out the view-model key set and builder. Each
 * built view-model component then turns a class name into a constructor call over the shared
 * singletons. The singleton graph is the only shared state, and every object below a screen comes
 * from it.
 */
package app.di2

import android.app.Activity
import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.room.Room
import androidx.work.Configuration
import app.account.UserDataSourceFirebase
import app.analytics.AteAnalyticsManager
import app.batch.ChallengeDataSourceFirebase
import app.batch.ExperimentMapper
import app.chart.ProfileDataSource
import app.data.AppApi
import app.domain.AppDataSources
import app.domain.DataSourceHolder
import app.domain.FavoritesInteractor
import app.domain.FriendsInteractor
import app.domain.MealDetailComposeInteractor
import app.domain.MealDetailInteractor
import app.domain.MealPhotoCapture
import app.domain.ProfileInteractor
import app.domain.QAInteractor
import app.domain.SubscriptionInteractor
import app.domain.UserInteractor
import app.formatting.ChartFormatter
import app.formatting.DateTimeFormatters
import app.formatting.ExperimentFormatter
import app.formatting.MealTimeFormatter
import app.formatting.MeasurementFormatter
import app.formatting.MessageFormatter
import app.formatting.ReminderFormatter
import app.formatting.ResourceContextHolder
import app.formatting.ResourceContextWrapper
import app.formatting.TimeFormatters
import app.friends.FriendsDataSourceFirebase
import app.hiltviewmodel.HiltViewModelFactory
import app.hiltviewmodel.ViewModelFactories
import app.comment.data.CommentDataSourceFirebase
import app.image.ImageTaskDataSource
import app.meal.sync.MealDetailDataSourceFirebase
import app.qa.QADataSourceFirebase
import app.reminder.ReminderManager
import app.remoteconfig.EntryAvailabilityProvider
import app.strings.StringListSource
import app.text.EntryRepository
import app.tracking.ProductAnalyticsStandIn
import app.timeline.TimelineInteractor
import bl.GoalSelectorInteractor
import challenge.ChallengeInteractor
import data.FriendsRepository
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.melmevio.android.MelmeVioApplication
import com.melmevio.android.R
import com.melmevio.android.data.database.AppDatabase
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import imaging.ImageLoader
import io.intercom.android.sdk.Intercom
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableSharedFlow
import timeline.TimelineDataSourceFirebase
import favorites.FavoritesDateSourceFirebase

/**
 * The app's component, written by hand in place of Hilt's generated one: the application's object
 * graph (each class created once, when first asked for), the activity and fragment components that
 * Hilt's bases cast to their injectors and entry points, and the view-model component that builds
 * each view model with its constructor arguments and SavedStateHandle.
 */
object AppComponent {

    /**
     * Each property is a Kotlin lazy in its default synchronized mode, so two threads asking at
     * once still get one instance. Declaration order does not matter, because a property is built
     * when first read. A cycle between two of these lazies would recurse until the stack
     * overflows, so a new dependency must not point back at anything that needs it.
     */
    class SingletonCImpl(val application: Application) : dagger.hilt.internal.GeneratedComponent {
        /**
         * The same Crashlytics instance goes to every data source and interactor that logs, and to
         * the application.
         */
        val crashlytics: FirebaseCrashlytics by lazy { FirebaseCrashlytics.getInstance() }
        val remoteConfig: FirebaseRemoteConfig by lazy {
            // The defaults are applied asynchronously, so a value read right after creation may
            // not yet reflect remote_config_defaults.
            FirebaseRemoteConfig.getInstance().apply { setDefaultsAsync(R.xml.remote_config_defaults) }
        }
        /**
         * Only the user interactor receives dynamic links.
         */
        val dynamicLinks: FirebaseDynamicLinks by lazy { FirebaseDynamicLinks.getInstance() }
        /**
         * Every data source below that takes database.dao() gets it from this one database
         * instance, so they all use the same database file.
         */
        val database: AppDatabase by lazy {
            Room.databaseBuilder(application, AppDatabase::class.java, "melmevio.db").build()
        }
        /**
         * DataStore allows only one active instance per file in a process. The lazy keeps this the
         * single settings store, shared by the reminder manager, the user interactor and the
         * profile data source.
         */
        val dataStore by lazy { PreferenceDataStoreFactory.create { application.preferencesDataStoreFile("settings") } }
        /**
         * backend_url comes from string resources. A value without a trailing slash fails here,
         * the first time any object needing the API is built.
         */
        val appApi: AppApi by lazy { AppApi.create(application.getString(R.string.backend_url)) }

        /** Purchases the billing client reports, for the screens that sell subscriptions. */
        val billingResults = MutableSharedFlow<Pair<BillingResult, MutableList<Purchase>?>>(extraBufferCapacity = 16)
        /**
         * The listener pushes each result into billingResults with tryEmit, which never suspends.
         * With no collector the result is dropped. With collectors, up to 16 results wait for slow
         * ones before further results are lost. SubscribeViewModel and
         * SubscriptionListingViewModel both collect this one flow.
         */
        val billingClient: BillingClient by lazy {
            BillingClient.newBuilder(application)
                .setListener { result, purchases -> billingResults.tryEmit(result to purchases) }
                .enablePendingPurchases()
                .build()
        }

        /**
         * Most interactors and several data sources below take the user data source, so reading
         * almost any of them creates it first.
         */
        val userDataSource by lazy {
            UserDataSourceFirebase(Firebase, remoteConfig, application, appApi, database.dao(), crashlytics)
        }
        val challengeDataSource by lazy { ChallengeDataSourceFirebase(Firebase, application, database.dao(), crashlytics) }
        /**
         * The timeline source gets appApi alongside Firebase, so reading it also builds the API
         * client.
         */
        val timelineDataSource by lazy { TimelineDataSourceFirebase(Firebase, crashlytics, appApi, application) }
        /**
         * Typed as the EntryRepository interface, so its users see only that interface, although a
         * QADataSourceFirebase is the object built.
         */
        val qaDataSource: EntryRepository by lazy { QADataSourceFirebase(Firebase, crashlytics) }
        /**
         * The friends source takes the user data source and remote config, so reading it builds
         * both first.
         */
        val friendsDataSource by lazy { FriendsDataSourceFirebase(Firebase, appApi, remoteConfig, userDataSource, crashlytics) }
        val favoritesDataSource by lazy { FavoritesDateSourceFirebase(Firebase, database.dao(), crashlytics) }
        /**
         * Reached only through the worker configuration's DataSourceHolder, so background image
         * work uses the same dao as the screens.
         */
        val imageTaskDataSource by lazy { ImageTaskDataSource(database.dao(), Firebase) }

        /**
         * One productAnalytics instance is passed for two separate parameters of
         * AteAnalyticsManager, so both roles share the same object.
         */
        val productAnalytics by lazy { ProductAnalyticsStandIn() }
        val analyticsTracker by lazy {
            AteAnalyticsManager(
                Firebase, FirebaseAnalytics.getInstance(application), Intercom.client(), productAnalytics, productAnalytics, userDataSource,
            )
        }

        /**
         * Each formatter is built from the application alone, not from an activity, so one
         * instance serves every screen without holding any screen's context.
         */
        val reminderFormatter by lazy { ReminderFormatter(application) }
        val dateTimeFormatters by lazy { DateTimeFormatters(application) }
        val experimentFormatter by lazy { ExperimentFormatter(application) }
        val messageFormatter by lazy { MessageFormatter(application) }
        val resourceContextHolder by lazy { ResourceContextHolder(application) }
        val timeFormatters by lazy { TimeFormatters(application) }
        val mealTimeFormatter by lazy { MealTimeFormatter(application) }
        val measurementFormatter by lazy { MeasurementFormatter(application) }
        val chartFormatter by lazy { ChartFormatter(application) }
        /**
         * The reminder manager uses the same settings DataStore as the user interactor, so both
         * read and write one preferences file.
         */
        val reminderManager by lazy { ReminderManager(application, dataStore) }

        /**
         * Building the user interactor forces the user, challenge and timeline data sources, the
         * analytics tracker and the reminder manager into existence. Its ResourceContextWrapper is
         * created for it alone and is not shared.
         */
        val userInteractor by lazy {
            UserInteractor(
                application, userDataSource, challengeDataSource, timelineDataSource, analyticsTracker, dataStore,
                reminderFormatter, reminderManager, crashlytics, dynamicLinks, ResourceContextWrapper(application),
            )
        }
        /**
         * The ExperimentMapper is also made inline, one per challenge interactor.
         */
        val challengeInteractor by lazy { ChallengeInteractor(challengeDataSource, userDataSource, application, ExperimentMapper(application)) }
        val qaInteractor by lazy { QAInteractor(qaDataSource) }
        /**
         * Reading subscriptionInteractor creates the billing client and so registers the listener
         * that feeds billingResults.
         */
        val subscriptionInteractor by lazy {
            SubscriptionInteractor(billingClient, remoteConfig, crashlytics, messageFormatter, userDataSource, analyticsTracker)
        }
        val friendsInteractor by lazy { FriendsInteractor(friendsDataSource, userDataSource, dateTimeFormatters, analyticsTracker) }
        /**
         * The classic and compose meal interactors both use this one meal detail source.
         */
        val mealDetailDataSource by lazy { MealDetailDataSourceFirebase(Firebase, database.dao(), crashlytics) }
        val mealDetailInteractor by lazy {
            MealDetailInteractor(
                mealDetailDataSource, challengeDataSource, timelineDataSource, userDataSource, qaDataSource, timeFormatters,
                application, analyticsTracker, crashlytics,
            )
        }
        /**
         * Unlike the other sources, this one takes a FirebaseFirestore instance directly. It also
         * takes the user data source as its user repository, which supplies the author's id, name
         * and avatar for new comments and likes.
         */
        val commentDataSource by lazy { CommentDataSourceFirebase(FirebaseFirestore.getInstance(), crashlytics, userDataSource) }
        val mealDetailComposeInteractor by lazy {
            MealDetailComposeInteractor(
                userDataSource, friendsDataSource, mealDetailDataSource, commentDataSource, mealTimeFormatter, qaDataSource,
                database.dao(), analyticsTracker,
            )
        }
        /**
         * Built from the application alone. ConnectWithFriendViewModel is its only user in this
         * graph.
         */
        val friendsRepository by lazy { FriendsRepository(application) }
        /**
         * EntryAvailabilityProvider wraps the same remote config instance, so it sees that
         * config's defaults and fetched values.
         */
        val mealPhotoCapture by lazy { MealPhotoCapture(EntryAvailabilityProvider(remoteConfig), userDataSource, application) }
        val favoritesInteractor by lazy { FavoritesInteractor(favoritesDataSource, mealPhotoCapture, application) }
        /**
         * Gets the same measurementFormatter instance that the profile interactor uses.
         */
        val timelineInteractor by lazy { TimelineInteractor(timelineDataSource, userDataSource, measurementFormatter, database.dao()) }
        /**
         * ProfileDataSource is created inline for the profile interactor and shares the settings
         * DataStore. No other object gets it.
         */
        val profileInteractor by lazy {
            ProfileInteractor(
                ProfileDataSource(Firebase, crashlytics, dataStore), userDataSource, qaDataSource, measurementFormatter,
                chartFormatter, experimentFormatter, application.resources,
            )
        }
        /**
         * A string array of n goals gives n + 1 options. For example, 5 goals become 6, with
         * my_own_intention_is at index 5.
         */
        val goalSelectorInteractor by lazy {
            // The last goal opens the own-goal editor.
            GoalSelectorInteractor(StringListSource(application.resources.getStringArray(R.array.onboarding_intentions) + application.getString(R.string.my_own_intention_is)))
        }
        /**
         * appDataSources is read only by TorleVanViewModel.
         */
        val appDataSources by lazy { AppDataSources(timelineDataSource, userDataSource, qaDataSource, null, application, database.dao()) }

        val imageLoader: ImageLoader by lazy { coil.ImageLoader.Builder(application).build() }
        /**
         * WorkManager builds workers through AppWorkerFactory, which reaches image tasks through a
         * DataSourceHolder. The application receives this configuration when it is injected.
         */
        val workerConfiguration: Configuration by lazy {
            Configuration.Builder().setWorkerFactory(AppWorkerFactory(DataSourceHolder(imageTaskDataSource), crashlytics)).build()
        }

        /**
         * One retained component per singleton graph, shared by every view-model builder the
         * activity components hand out.
         */
        val retained by lazy { ActivityRetainedCImpl(this) }

        /**
         * Reading each lazy here builds it. Application injection therefore creates the user,
         * challenge, QA and subscription interactors, the billing client, the image loader and the
         * worker configuration, together with everything they depend on.
         */
        fun injectMelmeVioApplication(app: MelmeVioApplication) {
            app.userInteractor = userInteractor
            app.challengeInteractor = challengeInteractor
            app.qaInteractor = qaInteractor
            app.subscriptionInteractor = subscriptionInteractor
            app.imageLoader = imageLoader
            app.workerConfiguration = workerConfiguration
            app.crashlytics = crashlytics
        }
    }

    /**
     * Carries only the singleton graph and has no state of its own.
     */
    class ActivityRetainedCImpl(val singletonCImpl: SingletonCImpl)

    /** The names of the view models that the view-model component builds. */
    private fun viewModelKeys(singleton: SingletonCImpl): Set<String> =
        ViewModelCImpl(singleton, singleton.retained, SavedStateHandle(), null).getViewModelMap().keys

    /**
     * Serves one activity. Hilt's activity base reaches it through the entry-point interfaces to
     * ask for view-model factories and for builders of fragment components.
     */
    class ActivityCImpl(val singletonCImpl: SingletonCImpl, val activity: Activity) :
        ActivityComponent, dagger.hilt.internal.GeneratedComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        DefaultViewModelFactories.ActivityEntryPoint,
        ViewModelFactories.ActivityFactoryEntryPoint {

        /**
         * Each call builds a throwaway ViewModelCImpl with an empty SavedStateHandle only to read
         * its map's keys. The providers are not run, so no view model is created. The key set
         * marks which view model classes are built through the ViewModelCBuilder, whose build()
         * makes a new ViewModelCImpl each time it is called.
         */
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                viewModelKeys(singletonCImpl), ViewModelCBuilder(singletonCImpl, singletonCImpl.retained),
            )

        /**
         * The app's own factory provider gets the same keys and builder, plus the application.
         */
        override fun getFactoryProvider(): ViewModelFactories.ViewModelFactoryProvider =
            ViewModelFactories.ViewModelFactoryProvider(
                singletonCImpl.application, viewModelKeys(singletonCImpl), ViewModelCBuilder(singletonCImpl, singletonCImpl.retained),
            )

        /**
         * fragment() must be called before build(); otherwise the lateinit field throws
         * UninitializedPropertyAccessException. Each call returns a new builder, so two fragments
         * never share one.
         */
        override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
            private lateinit var fragment: Fragment

            // apply returns the builder, so fragment(...).build() can be chained.
            override fun fragment(fragment: Fragment): FragmentComponentBuilder = apply { this.fragment = fragment }

            // The fragment component keeps a reference to this activity component and reaches the
            // singletons through it.
            override fun build(): FragmentComponent = FragmentCImpl(this@ActivityCImpl, fragment)
        }
    }

    /**
     * The setters return the builder so calls can chain. build() uses whatever handle and
     * lifecycle were set last.
     */
    class ViewModelCBuilder(
        @JvmField var singletonCImpl: SingletonCImpl,
        @JvmField var activityRetainedCImpl: ActivityRetainedCImpl,
    ) : ViewModelComponentBuilder {
        /**
         * Must be set before build(), which fails with an IllegalStateException from checkNotNull
         * while it is null.
         */
        @JvmField var savedStateHandle: SavedStateHandle? = null
        /**
         * Optional: build() passes null through when no lifecycle was given.
         */
        private var lifecycle: ViewModelLifecycle? = null

        override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = apply { savedStateHandle = handle }

        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ViewModelComponentBuilder = apply { this.lifecycle = lifecycle }

        override fun build(): ViewModelComponent =
            ViewModelCImpl(singletonCImpl, activityRetainedCImpl, checkNotNull(savedStateHandle), lifecycle)
    }

    /**
     * Holds one view model's SavedStateHandle. Its providers read shared objects from the
     * singleton graph and hand this handle to the view models that take one.
     */
    class ViewModelCImpl(
        val singletonCImpl: SingletonCImpl,
        val activityRetainedCImpl: ActivityRetainedCImpl,
        val savedStateHandle: SavedStateHandle,
        val lifecycle: ViewModelLifecycle?,
    ) : ViewModelComponent, dagger.hilt.internal.GeneratedComponent,
        HiltViewModelFactory.ViewModelMapEntryPoint,
        dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint {

        /**
         * Both entry points return the same content as a new map on every call. Building the map
         * runs no constructor, since a provider acts only when get() is called.
         */
        override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> = viewModels()

        override fun getViewModelMap(): Map<String, Provider<ViewModel>> = viewModels()

        /**
         * Keys must equal the view model's fully qualified class name, because lookups go by that
         * name. A class missing here, or listed under a misspelt key, is not built by this
         * component. Every get() creates a new view model; for example, the ProfileViewModel
         * provider builds one from six singletons plus this component's handle. Classes with the
         * same simple name, such as the three SignUpEmailViewModel classes, stay distinct because
         * the keys include the package.
         */
        private fun viewModels(): Map<String, Provider<ViewModel>> {
            // s is read inside each provider lambda, so the singletons a view model needs are
            // looked up, and built if new, only when that view model is created.
            val s = singletonCImpl
            // mapOf keeps the last value for a repeated key, so a duplicated entry would silently
            // replace the earlier one.
            return mapOf(
                "com.melmevio.android.ui.reminders.RemindersListViewModel" to Provider<ViewModel> { com.melmevio.android.ui.reminders.RemindersListViewModel(s.userInteractor) },
                "com.melmevio.android.ui.reminders.ReminderAddViewModel" to Provider<ViewModel> { com.melmevio.android.ui.reminders.ReminderAddViewModel(s.userInteractor, s.crashlytics) },
                "com.melmevio.android.ui.challenge.ChallengeSelectorMoreViewModel" to Provider<ViewModel> { com.melmevio.android.ui.challenge.ChallengeSelectorMoreViewModel(s.challengeInteractor) },
                "com.melmevio.android.ui.challenge.ChallengeSelectorMyExperimentViewModel" to Provider<ViewModel> { com.melmevio.android.ui.challenge.ChallengeSelectorMyExperimentViewModel(s.challengeInteractor) },
                "com.melmevio.android.ui.challenge.ChallengeSelectorSimpleViewModel" to Provider<ViewModel> { com.melmevio.android.ui.challenge.ChallengeSelectorSimpleViewModel(s.challengeInteractor) },
                "com.melmevio.android.ui.challenge.ChallengeSelectorEndExperimentViewModel" to Provider<ViewModel> { com.melmevio.android.ui.challenge.ChallengeSelectorEndExperimentViewModel(s.challengeInteractor, s.userInteractor) },
                "com.melmevio.android.ui.challenge.ChallengeAddViewModel" to Provider<ViewModel> { com.melmevio.android.ui.challenge.ChallengeAddViewModel(s.challengeInteractor) },
                "com.melmevio.android.ui.challenge.details.ChallengeDetailsMoreViewModel" to Provider<ViewModel> { com.melmevio.android.ui.challenge.details.ChallengeDetailsMoreViewModel() },
                "com.melmevio.android.ui.challenge.details.ChallengeDetailsSimpleViewModel" to Provider<ViewModel> { com.melmevio.android.ui.challenge.details.ChallengeDetailsSimpleViewModel(s.userInteractor, s.challengeInteractor) },
                "com.melmevio.android.ui.mealdetail.DurationSelectorViewModel" to Provider<ViewModel> { com.melmevio.android.ui.mealdetail.DurationSelectorViewModel() },
                "com.melmevio.android.ui.mealdetail.compose.MealCommentViewModel" to Provider<ViewModel> { com.melmevio.android.ui.mealdetail.compose.MealCommentViewModel(s.mealDetailComposeInteractor, s.userInteractor, s.mealDetailInteractor, s.favoritesInteractor, s.friendsInteractor, savedStateHandle) },
                "com.melmevio.android.ui.mealdetail.compose.MealDetailViewModel" to Provider<ViewModel> { com.melmevio.android.ui.mealdetail.compose.MealDetailViewModel(s.userInteractor, s.mealDetailInteractor, s.mealDetailComposeInteractor, s.friendsInteractor, s.favoritesInteractor, s.analyticsTracker, savedStateHandle) },
                "com.melmevio.android.ui.mealdetail.compose.MealCommentThreadViewModel" to Provider<ViewModel> { com.melmevio.android.ui.mealdetail.compose.MealCommentThreadViewModel(s.mealDetailComposeInteractor, s.userInteractor, s.friendsInteractor, savedStateHandle) },
                "com.melmevio.android.ui.mealdetail.MealDetailOtherOptionsViewModel" to Provider<ViewModel> { com.melmevio.android.ui.mealdetail.MealDetailOtherOptionsViewModel() },
                "com.melmevio.android.ui.mealdetail.MealDetailViewModel" to Provider<ViewModel> { com.melmevio.android.ui.mealdetail.MealDetailViewModel(s.mealDetailInteractor, s.userInteractor, s.favoritesInteractor, s.analyticsTracker, s.crashlytics, savedStateHandle) },
                "com.melmevio.android.ui.mealdetail.QuantitySelectorViewModel" to Provider<ViewModel> { com.melmevio.android.ui.mealdetail.QuantitySelectorViewModel() },
                "com.melmevio.android.ui.notification.NotificationsViewModel" to Provider<ViewModel> { com.melmevio.android.ui.notification.NotificationsViewModel(s.userInteractor, s.friendsInteractor) },
                "com.melmevio.android.ui.profile.ProfileViewModel" to Provider<ViewModel> { com.melmevio.android.ui.profile.ProfileViewModel(s.userInteractor, s.challengeInteractor, s.timelineInteractor, s.profileInteractor, s.friendsInteractor, s.experimentFormatter, savedStateHandle) },
                "com.melmevio.android.ui.profile.ChartSelectorViewModel" to Provider<ViewModel> { com.melmevio.android.ui.profile.ChartSelectorViewModel(s.userInteractor, s.profileInteractor, s.application.resources, savedStateHandle) },
                "com.melmevio.android.ui.friends.FriendsViewModel" to Provider<ViewModel> { com.melmevio.android.ui.friends.FriendsViewModel(s.friendsInteractor, s.userInteractor, s.application.resources) },
                "com.melmevio.android.ui.friends.detail.FriendDetailsViewModel" to Provider<ViewModel> { com.melmevio.android.ui.friends.detail.FriendDetailsViewModel(s.friendsInteractor, s.experimentFormatter, s.analyticsTracker, savedStateHandle) },
                "com.melmevio.android.ui.friends.detail.ConnectionSettingsDialogViewModel" to Provider<ViewModel> { com.melmevio.android.ui.friends.detail.ConnectionSettingsDialogViewModel(savedStateHandle, s.userInteractor) },
                "com.melmevio.android.ui.friends.add.ConnectWithFriendViewModel" to Provider<ViewModel> { com.melmevio.android.ui.friends.add.ConnectWithFriendViewModel(s.friendsInteractor, s.friendsRepository, s.analyticsTracker, savedStateHandle) },
                "com.melmevio.android.ui.friends.add.ShowFriendCodeViewModel" to Provider<ViewModel> { com.melmevio.android.ui.friends.add.ShowFriendCodeViewModel() },
                "com.melmevio.android.ui.friends.add.EnterFriendCodeViewModel" to Provider<ViewModel> { com.melmevio.android.ui.friends.add.EnterFriendCodeViewModel(s.friendsInteractor) },
                "com.melmevio.android.ui.friends.add.InviteFriendViewModel" to Provider<ViewModel> { com.melmevio.android.ui.friends.add.InviteFriendViewModel(s.friendsInteractor, s.userInteractor) },
                "com.melmevio.android.ui.friends.add.InviteFriendMoreDialogViewModel" to Provider<ViewModel> { com.melmevio.android.ui.friends.add.InviteFriendMoreDialogViewModel() },
                "com.melmevio.android.ui.friends.chat.ChatFragmentViewModel" to Provider<ViewModel> { com.melmevio.android.ui.friends.chat.ChatFragmentViewModel(s.friendsInteractor, s.userInteractor, savedStateHandle) },
                "com.melmevio.android.ui.friends.manage.ManageFriendViewModel" to Provider<ViewModel> { com.melmevio.android.ui.friends.manage.ManageFriendViewModel(s.friendsInteractor, s.dateTimeFormatters) },
                "com.melmevio.android.ui.connect.ConnectMainViewModel" to Provider<ViewModel> { com.melmevio.android.ui.connect.ConnectMainViewModel(s.friendsInteractor, s.userInteractor) },
                "com.melmevio.android.ui.connect.ConnectScreenViewModel" to Provider<ViewModel> { com.melmevio.android.ui.connect.ConnectScreenViewModel(s.application.resources, s.friendsInteractor, s.dateTimeFormatters, s.userInteractor) },
                "com.melmevio.android.ui.common.itempicker.ItemPickerViewModel" to Provider<ViewModel> { com.melmevio.android.ui.common.itempicker.ItemPickerViewModel(s.application.resources) },
                "com.melmevio.android.ui.experiment.ExperimentDetailsViewModel" to Provider<ViewModel> { com.melmevio.android.ui.experiment.ExperimentDetailsViewModel(s.challengeInteractor, s.userInteractor, s.experimentFormatter) },
                "com.melmevio.android.ui.experiment.AllPreviousExperimentsViewModel" to Provider<ViewModel> { com.melmevio.android.ui.experiment.AllPreviousExperimentsViewModel(s.challengeInteractor) },
                "com.melmevio.android.ui.experiment.ExperimentEndFinalThoughtsViewModel" to Provider<ViewModel> { com.melmevio.android.ui.experiment.ExperimentEndFinalThoughtsViewModel(s.challengeInteractor) },
                "com.melmevio.android.ui.timeline.TimelineViewModel" to Provider<ViewModel> { com.melmevio.android.ui.timeline.TimelineViewModel(s.userInteractor, s.challengeInteractor, s.timelineInteractor, s.qaInteractor, Firebase) },
                "com.melmevio.android.ui.settings.editprofile.EditAvatarViewModel" to Provider<ViewModel> { com.melmevio.android.ui.settings.editprofile.EditAvatarViewModel(s.userInteractor) },
                "com.melmevio.android.ui.settings.editprofile.EditProfileViewModel" to Provider<ViewModel> { com.melmevio.android.ui.settings.editprofile.EditProfileViewModel(s.userInteractor) },
                "com.melmevio.android.ui.settings.managesub.ManageSubscriptionViewModel" to Provider<ViewModel> { com.melmevio.android.ui.settings.managesub.ManageSubscriptionViewModel(s.userInteractor, s.subscriptionInteractor) },
                "com.melmevio.android.ui.settings.changepassword.ChangePasswordViewModel" to Provider<ViewModel> { com.melmevio.android.ui.settings.changepassword.ChangePasswordViewModel(s.userInteractor) },
                "com.melmevio.android.ui.settings.resetpath.ResetPathViewModel" to Provider<ViewModel> { com.melmevio.android.ui.settings.resetpath.ResetPathViewModel(s.userInteractor) },
                "com.melmevio.android.ui.settings.signup.SignUpViewModel" to Provider<ViewModel> { com.melmevio.android.ui.settings.signup.SignUpViewModel(s.userInteractor) },
                "com.melmevio.android.ui.settings.signup.SignUpEmailViewModel" to Provider<ViewModel> { com.melmevio.android.ui.settings.signup.SignUpEmailViewModel(s.userInteractor) },
                "com.melmevio.android.ui.settings.signup.SignUpOtherOptionsViewModel" to Provider<ViewModel> { com.melmevio.android.ui.settings.signup.SignUpOtherOptionsViewModel() },
                "com.melmevio.android.ui.settings.CombineMealsViewModel" to Provider<ViewModel> { com.melmevio.android.ui.settings.CombineMealsViewModel() },
                "com.melmevio.android.ui.settings.SettingsViewModel" to Provider<ViewModel> { com.melmevio.android.ui.settings.SettingsViewModel(s.application.resources, s.userInteractor, s.challengeInteractor, s.analyticsTracker) },
                "com.melmevio.android.ui.settings.loginsettings.LoginSettingsViewModel" to Provider<ViewModel> { com.melmevio.android.ui.settings.loginsettings.LoginSettingsViewModel(s.userInteractor) },
                "com.melmevio.android.ui.settings.linkauthprovider.WelraRexProviderViewModel" to Provider<ViewModel> { com.melmevio.android.ui.settings.linkauthprovider.WelraRexProviderViewModel(s.userInteractor) },
                "com.melmevio.android.ui.obriren.AddQAAnswerViewModel" to Provider<ViewModel> { com.melmevio.android.ui.obriren.AddQAAnswerViewModel(s.qaInteractor, savedStateHandle) },
                "com.melmevio.android.ui.obriren.ListObriRenViewModel" to Provider<ViewModel> { com.melmevio.android.ui.obriren.ListObriRenViewModel(s.qaInteractor, s.qaDataSource) },
                "com.melmevio.android.ui.obriren.AddObriRenViewModel" to Provider<ViewModel> { com.melmevio.android.ui.obriren.AddObriRenViewModel(s.qaInteractor) },
                "com.melmevio.android.ui.capture.CapturePathAndDateViewModel" to Provider<ViewModel> { com.melmevio.android.ui.capture.CapturePathAndDateViewModel(s.mealDetailInteractor, s.crashlytics) },
                "com.melmevio.android.ui.capture.CaptureImageViewModel" to Provider<ViewModel> { com.melmevio.android.ui.capture.CaptureImageViewModel(s.userInteractor, s.mealPhotoCapture, s.analyticsTracker) },
                "com.melmevio.android.ui.capture.CaptureSelectorViewModel" to Provider<ViewModel> { com.melmevio.android.ui.capture.CaptureSelectorViewModel(s.mealPhotoCapture, s.userInteractor, s.analyticsTracker) },
                "com.melmevio.android.ui.main.MainViewModel" to Provider<ViewModel> { com.melmevio.android.ui.main.MainViewModel(s.userInteractor, s.challengeInteractor, s.analyticsTracker, s.dateTimeFormatters) },
                "com.melmevio.android.ui.onboarding.goal.GoalSelectorViewModel" to Provider<ViewModel> { com.melmevio.android.ui.onboarding.goal.GoalSelectorViewModel(s.goalSelectorInteractor) },
                "com.melmevio.android.ui.onboarding.goal.GoalAddViewModel" to Provider<ViewModel> { com.melmevio.android.ui.onboarding.goal.GoalAddViewModel(s.userInteractor) },
                "com.melmevio.android.ui.onboarding.compose.OnboardingViewModel" to Provider<ViewModel> { com.melmevio.android.ui.onboarding.compose.OnboardingViewModel(s.userInteractor, s.friendsInteractor, s.challengeInteractor, s.subscriptionInteractor, s.analyticsTracker, savedStateHandle) },
                "com.melmevio.android.ui.onboarding.compose.fragment.SignUpViewModel" to Provider<ViewModel> { com.melmevio.android.ui.onboarding.compose.fragment.SignUpViewModel() },
                "com.melmevio.android.ui.onboarding.compose.fragment.SignUpEmailViewModel" to Provider<ViewModel> { com.melmevio.android.ui.onboarding.compose.fragment.SignUpEmailViewModel() },
                "com.melmevio.android.ui.onboarding.compose.SubscribeViewModel" to Provider<ViewModel> { com.melmevio.android.ui.onboarding.compose.SubscribeViewModel(s.subscriptionInteractor, s.userInteractor, s.billingResults, s.crashlytics, s.analyticsTracker, s.messageFormatter, savedStateHandle) },
                "com.melmevio.android.ui.onboarding.tips.TipsViewModel" to Provider<ViewModel> { com.melmevio.android.ui.onboarding.tips.TipsViewModel() },
                "com.melmevio.android.ui.onboarding.signup.SignUpEmailViewModel" to Provider<ViewModel> { com.melmevio.android.ui.onboarding.signup.SignUpEmailViewModel(s.userInteractor) },
                "com.melmevio.android.ui.onboarding.signup.SignUpFragmentViewModel" to Provider<ViewModel> { com.melmevio.android.ui.onboarding.signup.SignUpFragmentViewModel(s.userInteractor) },
                "com.melmevio.android.ui.onboarding.login.LoginViewModel" to Provider<ViewModel> { com.melmevio.android.ui.onboarding.login.LoginViewModel(s.userInteractor) },
                "com.melmevio.android.ui.onboarding.forgotpassword.ForgotPasswordViewModel" to Provider<ViewModel> { com.melmevio.android.ui.onboarding.forgotpassword.ForgotPasswordViewModel(s.userInteractor, s.resourceContextHolder) },
                "com.melmevio.android.ui.torlevan.TorleVanViewModel" to Provider<ViewModel> { com.melmevio.android.ui.torlevan.TorleVanViewModel(s.appDataSources) },
                "com.melmevio.android.ui.favorites.FavoritesViewModel" to Provider<ViewModel> { com.melmevio.android.ui.favorites.FavoritesViewModel(s.favoritesInteractor) },
                "com.melmevio.android.ui.webshare.WebShareViewModel" to Provider<ViewModel> { com.melmevio.android.ui.webshare.WebShareViewModel(s.userInteractor, s.friendsInteractor, s.dateTimeFormatters, s.analyticsTracker) },
                "com.melmevio.android.ui.subscription.SubscriptionListingViewModel" to Provider<ViewModel> { com.melmevio.android.ui.subscription.SubscriptionListingViewModel(s.subscriptionInteractor, s.userInteractor, s.billingResults, s.messageFormatter) },
            )
        }
    }

    /**
     * Serves one fragment. Hilt's fragment base casts this object to the injector interface for
     * its fragment class and calls that interface's method. The same object also answers factory
     * requests.
     */
    internal class FragmentCImpl(val activityCImpl: ActivityCImpl, val fragment: Fragment) :
        FragmentComponent, dagger.hilt.internal.GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        ViewModelFactories.FragmentFactoryEntryPoint,
        app.changepassword.ChangePasswordFragmentInjector,
        app.chat.ChatFragmentInjector,
        app.experiment.AllPreviousExperimentsFragmentInjector,
        app.experiment.ExperimentDetailsFragmentInjector,
        app.experiment.ExperimentEndInjector,
        app.friends.actions.FriendsInjector,
        app.friends.resetcode.ManageFriendSettingsInjector,
        app.friends.ui.ConnectWithFriendComponent,
        app.friends.ui.EnterFriendCodeComponent,
        app.friends.ui.InviteFriendInjector,
        app.friends.ui.ShowFriendCodeComponent,
        app.itempicker.ItemPickerInjector,
        app.login.state.LoginFragmentInjector,
        app.loginsettings.LoginSettingsInjector,
        app.main.async.MainFragmentComponent,
        app.mealdetail.FragmentInjector,
        app.notifications.NotificationsFragmentInjector,
        app.obriren.AddQAAnswerInjector,
        app.obriren.ListObriRenInjector,
        app.onboarding.base.EnterCoachCodeFragmentInjector,
        app.onboarding.base.EnterInviteCodeFragmentInjector,
        app.onboarding.base.EnterYourNameFragmentInjector,
        app.onboarding.base.GreetingFragmentInjector,
        app.onboarding.base.IPlanToReachThisFragmentInjector,
        app.onboarding.base.IntentionCreateFragmentInjector,
        app.onboarding.base.IntentionSelectorFragmentInjector,
        app.onboarding.base.ShowCoachForInviteCodeFragmentInjector,
        app.onboarding.base.ShowFriendForInviteCodeFragmentInjector,
        app.onboarding.base.SignUpEmailFragmentInjector,
        app.onboarding.base.SignUpFragmentInjector,
        app.onboarding.base.SubscribeFragmentInjector,
        app.onboarding.base.TermsAndConditionsFragmentInjector,
        app.onboarding.signup.SignUpEmailFragmentComponent,
        app.onboarding.signup.SignUpFragmentComponent,
        app.profile.ChartSelectorInjector,
        app.profile.ProfileInjector,
        app.reminders.ui.ReminderAddInjector,
        app.reminders.ui.RemindersListInjector,
        app.settings.di.EditAvatarInjector,
        app.settings.di.EditProfileInjector,
        app.settings.jobs.CombineMealsInjector,
        app.settings.jobs.SettingsInjector,
        app.settings.resetpath.ResetPathInjector,
        app.signup.SignUpEmailInjector,
        app.signup.SignUpInjector,
        app.signup.SignUpOtherOptionsInjector,
        app.subscription.SubscriptionFragmentInjector,
        app.timeline.TimelineFragmentInjector,
        app.torlevan.TorleVanInjector,
        app.ui.listeners.CaptureCallback,
        app.ui.listeners.CaptureImageCallback,
        app.ui.listeners.SelectorCallback,
        app.ui.listeners2.FavoritesInjector,
        app.ui.tips.TipsFragmentComponent,
        app.webshare.WebShareInjector,
        app.welrarex.WelraRexProviderInjector,
        challenge.ChallengeAddFragmentInjector,
        challenge.ChallengeSelectorEndExperimentFragmentInjector,
        challenge.ChallengeSelectorMoreFragmentInjector,
        challenge.ChallengeSelectorMyExperimentsFragmentInjector,
        challenge.ChallengeSelectorSimpleFragmentInjector,
        challengedetails.MoreFragmentInjector,
        challengedetails.SimpleFragmentInjector,
        com.melmevio.android.app.mealdetail.compose.ComposeFragmentInjector,
        connect.AddFragmentInjector,
        connect.MainFragmentInjector,
        friends.ConnectionSettingsDialogInjector,
        friends.FriendDetailsFragmentInjector
    {
        // Read through the activity component on every access, so all fragments of an activity
        // reach the same singleton graph.
        private val singletonCImpl get() = activityCImpl.singletonCImpl

        // Fragments get their activity's factory, so a fragment's view models come from the same
        // key set and builder as the activity's own.
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            activityCImpl.getHiltInternalFactoryFactory()

        // Also forwarded, so the app's own provider sees the activity's keys and builder.
        override fun getFactoryProvider(): ViewModelFactories.ViewModelFactoryProvider = activityCImpl.getFactoryProvider()

        // Most inject methods here set nothing on the fragment; the fragment still gets the
        // view-model factories above.
        override fun injectChangePassword(fragment: com.melmevio.android.ui.settings.changepassword.ChangePasswordFragment) {}
        override fun injectFragment(fragment: com.melmevio.android.ui.friends.chat.ChatFragment) {}
        override fun injectAllPreviousExperiments(fragment: com.melmevio.android.ui.experiment.AllPreviousExperimentsFragment) {}
        override fun injectExperimentDetails(fragment: com.melmevio.android.ui.experiment.ExperimentDetailsFragment) {}
        override fun injectExperimentEnd(fragment: com.melmevio.android.ui.experiment.ExperimentEndFinalThoughtsFragment) {}
        override fun inject(fragment: com.melmevio.android.ui.friends.FriendsFragment) {}
        override fun injectSettings(fragment: com.melmevio.android.ui.friends.manage.ManageFriendSettings) {}
        override fun inject(fragment: com.melmevio.android.ui.friends.add.ConnectWithFriendFragment) {}
        override fun inject(fragment: com.melmevio.android.ui.friends.add.EnterFriendCodeFragment) {}
        override fun injectFragment(fragment: com.melmevio.android.ui.friends.add.InviteFriendFragment) {}
        override fun inject(fragment: com.melmevio.android.ui.friends.add.ShowFriendCodeFragment) {}
        override fun inject(fragment: com.melmevio.android.ui.common.itempicker.ItemPickerFragment) {}
        override fun inject(fragment: com.melmevio.android.ui.onboarding.login.LoginFragment) {}
        override fun injectLoginSettings(fragment: com.melmevio.android.ui.settings.loginsettings.LoginSettingsFragment) {}
        override fun inject(fragment: com.melmevio.android.ui.main.MainFragment) {}
        override fun inject(fragment: app.mealdetail.DetailFragment) {}
        override fun inject(fragment: com.melmevio.android.ui.notification.NotificationsFragment) {}
        override fun injectAddQAAnswerFragment(fragment: com.melmevio.android.ui.obriren.AddQAAnswerFragment) {}
        override fun injectListObriRenFragment(fragment: com.melmevio.android.ui.obriren.ListObriRenFragment) {}
        override fun inject(fragment: com.melmevio.android.ui.onboarding.compose.fragment.EnterCoachCodeFragment) {}
        override fun inject(fragment: com.melmevio.android.ui.onboarding.compose.fragment.EnterInviteCodeFragment) {}
        override fun inject(fragment: com.melmevio.android.ui.onboarding.compose.fragment.EnterYourNameFragment) {}
        override fun inject(fragment: com.melmevio.android.ui.onboarding.compose.fragment.GreetingFragment) {}
        override fun inject(fragment: com.melmevio.android.ui.onboarding.compose.fragment.IPlanToReachThisFragment) {}
        override fun inject(fragment: com.melmevio.android.ui.onboarding.compose.fragment.IntentionCreateFragment) {}
        override fun inject(fragment: com.melmevio.android.ui.onboarding.compose.fragment.IntentionSelectorFragment) {}
        override fun inject(fragment: com.melmevio.android.ui.onboarding.compose.fragment.ShowCoachForInviteCodeFragment) {}
        override fun inject(fragment: com.melmevio.android.ui.onboarding.compose.fragment.ShowFriendForInviteCodeFragment) {}
        override fun inject(fragment: com.melmevio.android.ui.onboarding.compose.fragment.SignUpEmailFragment) {}
        // The one injection that sets a field: analyticsLogger receives the shared
        // messageFormatter.
        override fun inject(fragment: com.melmevio.android.ui.onboarding.compose.fragment.SignUpFragment) {
            fragment.analyticsLogger = singletonCImpl.messageFormatter
        }
        override fun inject(fragment: com.melmevio.android.ui.onboarding.compose.fragment.SubscribeFragment) {}
        override fun inject(fragment: com.melmevio.android.ui.onboarding.compose.fragment.TermsAndConditionsFragment) {}
        override fun injectSignUpEmailFragment(fragment: com.melmevio.android.ui.onboarding.signup.SignUpEmailFragment) {}
        override fun injectSignUpFragment(fragment: com.melmevio.android.ui.onboarding.signup.SignUpFragment) {}
        override fun inject(fragment: com.melmevio.android.ui.profile.ChartSelectorFragment) {}
        override fun inject(fragment: com.melmevio.android.ui.profile.ProfileFragment) {}
        override fun inject(fragment: com.melmevio.android.ui.reminders.ReminderAddFragment) {}
        override fun inject(fragment: com.melmevio.android.ui.reminders.RemindersListFragment) {}
        override fun injectEditAvatarFragment(fragment: com.melmevio.android.ui.settings.editprofile.EditAvatarFragment) {}
        override fun injectEditProfileFragment(fragment: com.melmevio.android.ui.settings.editprofile.EditProfileFragment) {}
        override fun inject(fragment: com.melmevio.android.ui.settings.CombineMealsFragment) {}
        override fun inject(fragment: com.melmevio.android.ui.settings.SettingsFragment) {}
        override fun inject(fragment: com.melmevio.android.ui.settings.resetpath.ResetPathFragment) {}
        override fun injectEmail(fragment: com.melmevio.android.ui.settings.signup.SignUpEmailFragment) {}
        override fun injectSignUp(fragment: com.melmevio.android.ui.settings.signup.SignUpFragment) {}
        override fun injectOtherOptions(fragment: com.melmevio.android.ui.settings.signup.SignUpOtherOptionsFragment) {}
        override fun injectFragment(fragment: com.melmevio.android.ui.subscription.SubscriptionListingFragment) {}
        override fun injectTimelineFragment(fragment: com.melmevio.android.ui.timeline.TimelineFragment) {}
        override fun inject(fragment: com.melmevio.android.ui.torlevan.TorleVanFragment) {}
        // The capture callbacks, like the inject methods, do nothing when called.
        override fun onCaptureRequested(fragment: com.melmevio.android.ui.capture.CapturePathAndDateFragment) {}
        override fun onImageCaptureRequested(fragment: com.melmevio.android.ui.capture.CaptureImageFragment) {}
        override fun onSelectorChosen(fragment: com.melmevio.android.ui.capture.CaptureSelectorFragment) {}
        override fun injectFragment(fragment: com.melmevio.android.ui.favorites.FavoritesFragment) {}
        override fun injectTipsFragment(fragment: com.melmevio.android.ui.onboarding.tips.TipsFragment) {}
        override fun injectFragment(fragment: com.melmevio.android.ui.webshare.WebShareFragment) {}
        override fun inject(fragment: com.melmevio.android.ui.settings.linkauthprovider.WelraRexProviderFragment) {}
        override fun inject(fragment: com.melmevio.android.ui.challenge.ChallengeAddFragment) {}
        override fun inject(fragment: com.melmevio.android.ui.challenge.ChallengeSelectorEndExperimentFragment) {}
        override fun inject(fragment: com.melmevio.android.ui.challenge.ChallengeSelectorMoreFragment) {}
        override fun inject(fragment: com.melmevio.android.ui.challenge.ChallengeSelectorMyExperimentsFragment) {}
        override fun inject(fragment: com.melmevio.android.ui.challenge.ChallengeSelectorSimpleFragment) {}
        override fun inject(fragment: com.melmevio.android.ui.challenge.details.ChallengeDetailsMoreFragment) {}
        override fun inject(fragment: com.melmevio.android.ui.challenge.details.ChallengeDetailsSimpleFragment) {}
        override fun injectComposeFragment(fragment: com.melmevio.android.app.mealdetail.compose.ComposeDetailFragment) {}
        override fun injectAdd(fragment: com.melmevio.android.ui.connect.ConnectAddFragment) {}
        override fun injectMain(fragment: com.melmevio.android.ui.connect.ConnectMainFragment) {}
        override fun inject(fragment: com.melmevio.android.ui.friends.detail.ConnectionSettingsDialogFragment) {}
        override fun inject(fragment: com.melmevio.android.ui.friends.detail.FriendDetailsFragment) {}
    }
}
