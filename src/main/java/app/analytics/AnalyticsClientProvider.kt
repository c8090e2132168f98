/*
 * Gives callers one analytics client without saying how it is built.
 */
package app.analytics

interface AnalyticsClientProvider {
    val analyticsClient: AnalyticsClient
}
