package app.ui

import v6.a_2

/**
 * Event carrying the user id and document path whose comments to show.
 */
data class ShowMealComments(val userId: String, val entryDocumentPath: String): a_2
