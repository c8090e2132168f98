/*
 * Goal data source whose load returns a new list built from items.
 */
package app.strings

import goals.GoalDataSource

class StringListSource(val items: Array<String>) : GoalDataSource {
    override suspend fun load(): List<String> = items.toList()
}
