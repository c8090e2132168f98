package app.domain

import app.model.Entry
import com.melmevio.shared.firebase.data.EntryType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// Emits each upstream list with only its food entries
class FoodEntriesFlow(everySource: Flow<List<Entry>>) : Flow<List<Entry>> by everySource.map({ entries ->
    entries.filter { it.type == EntryType.Food }
})
