/*
 * Holds the picker state, starting at NoSelection, along with the resources and navigation
 * arguments the fragment uses to build its title.
 */
package com.melmevio.android.ui.common.itempicker

import android.content.res.Resources
import base.BaseViewModel
import base.UiEvent
import app.itempicker.ItemPickerFragmentArgs
import app.itempicker.NoSelection
import app.itempicker.PickerEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ItemPickerViewModel @Inject constructor(val resources: Resources)
  : BaseViewModel<PickerEvent>(NoSelection) {

  /**
   * Reading this before the fragment's onCreate assigns it throws.
   */
  lateinit var args: ItemPickerFragmentArgs

  class ValueSelectedEvent(val value: Int) : UiEvent
}
