/*
 * Exposes one AnalyticsClientImpl, built on first access with a logger, storage using the
 * NetworkModule's context, and a fixed version string.
 */
package app.di

import app.analytics.AnalyticsClient
import app.analytics.AnalyticsClientImpl
import app.analytics.AnalyticsClientProvider
import app.analytics.AnalyticsLogger
import app.analytics.AnalyticsStorage

class AnalyticsProvider(networkModule: NetworkModule): AnalyticsClientProvider {
  val analytics = lazy {
    AnalyticsClientImpl(
      logger = AnalyticsLogger(),
      analyticsStorage = AnalyticsStorage(networkModule.context),
      appVersion = "1.0.5",
    )
  }

  override val analyticsClient: AnalyticsClient
    get() = analytics.value
}
