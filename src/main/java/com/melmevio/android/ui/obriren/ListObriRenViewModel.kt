/*
 * Builds the list screen state for the Q&A entries of one entry type: setting entryTypeState
 * starts a load from repository, each result is wrapped with a header and an add item, and the
 * list goes into itemsState and then into the base state through setState. Until the first load
 * the state is SpacerItem.
 */
package com.melmevio.android.ui.obriren

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.UiEvent
import com.melmevio.shared.firebase.data.EntryType
import app.obriren.AddItem
import app.obriren.BaseViewHolder
import app.obriren.HeaderItem
import app.obriren.ListLoaded
import app.obriren.ListQaItem
import app.obriren.ListState
import app.obriren.SpacerItem
import app.domain.QAInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import app.text.EntryRepository

class ListObriRenViewModel(
    val repository: QAInteractor,
    val qaDataSource: EntryRepository,
) : BaseViewModel<ListState>(SpacerItem) {

    var entryType: EntryType? = null
    var hasFilter: Boolean = false
    val entryTypeState: MutableStateFlow<EntryType?> = MutableStateFlow(null)
    /**
     * Copies hasFilter once at construction, so it starts false; its value is passed as the flag
     * to the header and to every row.
     */
    val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(hasFilter)

    val itemsState = MutableStateFlow<ListState>(SpacerItem)

    val items: StateFlow<ListState> = itemsState

    init {
        viewModelScope.launch {
            // combine waits for both flows to emit, then rebuilds on any change and reuses the
            // last loaded entries; for three entries, ListLoaded holds five items: the header,
            // three rows and AddItem.
            combine(
                // reload the items whenever a new entry type is set
                entryTypeState.filterNotNull().flatMapLatest { entryType ->
                    repository.loadUserQAsByType(entryType)
                },
                loadingState
            ) { qa, hasFilter ->
                ListLoaded(
                    listOf(HeaderItem(hasFilter)) + qa.map { ListQaItem(it, hasFilter) } + AddItem
                )
            }.collect { itemsState.value = it }
        }
        // The screen renders the view model's state: the list is handed on to it.
        viewModelScope.launch { items.collect { setState(it) } }
    }

    class EntryAction(val entry: BaseViewHolder) : UiEvent
    class QaItemAction(val qaItemId: String) : UiEvent
    object NavigateBack : UiEvent
}
