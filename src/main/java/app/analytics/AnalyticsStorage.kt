package app.analytics

import android.content.Context

/** Where the analytics client keeps its data, in the app's [context]. */
class AnalyticsStorage(val context: Context)
