package app.analytics

/** The messaging client's analytics side. */
interface AnalyticsClient
