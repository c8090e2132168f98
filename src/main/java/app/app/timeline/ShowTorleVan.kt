/*
 * UI event that carries one TorleVanNavArgs value.
 */
package app.timeline

import com.melmevio.android.ui.torlevan.TorleVanNavArgs
import base.UiEvent

data class ShowTorleVan(val torleVanNavArgs: TorleVanNavArgs) : UiEvent
