/*
 * Bundles the logger, storage and app version behind the analytics client type.
 */
package app.analytics

class AnalyticsClientImpl(
    val logger: AnalyticsLogger,
    val analyticsStorage: AnalyticsStorage,
    val appVersion: String,
) : AnalyticsClient
