package com.melmevio.android.ui.torlevan

import android.net.Uri
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.UiEventWithData
import app.torlevan.TorleVanFragmentArgs
import app.torlevan.TorleVanNoteItem
import app.torlevan.TorleVanState
import app.domain.AppDataSources
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

class TorleVanViewModel(val repository: AppDataSources) : BaseViewModel<TorleVanState>(TorleVanNoteItem) {

    // the day whose recap is loaded; null until one is set
    val recapState = MutableStateFlow<TorleVanFragmentArgs?>(null)

    data class ShareTorleVan(val uri: Uri) : UiEventWithData

    init {
        viewModelScope.launch {
            // mapLatest cancels an unfinished load when another day is set. collectLatest likewise
            // drops the state of stale data once newer data arrives.
            recapState.filterNotNull().mapLatest { recap ->
                    repository.loadTorleVan(recap.dayArgs.dayStart, recap.dayArgs.dayEnd, recap.dayArgs.day)
                }
                .collectLatest { newData ->
                    setState(newData)
                }
        }
    }

    fun updateNote(documentPath: String, text: String) = repository.timelineDataSource.updateNote(documentPath, text)

    fun formatCreationTime(time: LocalTime): String =
        time.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
}
