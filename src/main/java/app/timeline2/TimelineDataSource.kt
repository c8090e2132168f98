package app.timeline2

/** The timeline data source the footer callbacks read their day summaries from. */
typealias TimelineDataSource = timeline.TimelineDataSourceFirebase
