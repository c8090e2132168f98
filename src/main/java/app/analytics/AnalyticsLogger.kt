package app.analytics

/** Logs what the analytics client does. */
class AnalyticsLogger
