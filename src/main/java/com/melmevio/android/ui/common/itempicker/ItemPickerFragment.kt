/*
 * Shows a single-choice list taken from the navigation arguments and hands the picked value back
 * to the screen that opened it. onCreate copies the arguments into the view model and seeds it
 * with a ShowPicker state built from the resolved title, the entries and the current value. render
 * then wires the toolbar, the save button and the list from that state. The adapter receives
 * currentValue, which re-emits what is set on selectedValue.
 */
package com.melmevio.android.ui.common.itempicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import base.UiEvent
import app.itempicker.BaseItemPickerFragment
import app.itempicker.ItemPickerClickListener
import app.itempicker.ItemPickerFragmentArgs
import app.itempicker.ItemSelectedHandler
import app.itempicker.PickerEvent
import app.itempicker.ShowPicker
import app.itempicker.SingleChoiceAdapter
import logging.AppLogger
import app.ui.NavigateBackAction
import com.melmevio.android.databinding.FragmentItemPickerBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ItemPickerFragment : BaseItemPickerFragment<PickerEvent, ItemPickerViewModel, FragmentItemPickerBinding>() {
  override fun createViewModel(): ItemPickerViewModel =
    ViewModelProvider(this).get(ItemPickerViewModel::class.java)

  override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentItemPickerBinding
    get() = FragmentItemPickerBinding::inflate

  val args: ItemPickerFragmentArgs by navArgs()

  /**
   * render sets this only when the state carries a non-null current value, so with none it stays
   * unset and currentValue emits nothing.
   */
  val selectedValue = MutableLiveData<String>()
  val currentValue: LiveData<String> = liveData {
    emitSource(selectedValue)
  }

  override fun handleEvent(event: UiEvent) {
    when {
      event is NavigateBackAction -> {
        findNavController().popBackStack()
      }
      event is ItemPickerViewModel.ValueSelectedEvent -> {
        val previousBackStackEntry = findNavController().previousBackStackEntry
        // The write must come before popBackStack, because after the pop previousBackStackEntry
        // refers to another entry. With no previous entry nothing is written, yet the picker still
        // closes.
        previousBackStackEntry?.savedStateHandle?.set(args.returnKey, event.value)
        findNavController().popBackStack()
      }
      else -> super.handleEvent(event)
    }
  }

  override fun render(viewState: PickerEvent) {
    when (viewState) {
      is ShowPicker -> {
        binding.toolbar.setNavigationOnClickListener(
          ItemPickerClickListener(
            this, 0
          )
        )
        binding.buttonSave.setOnClickListener(
          ItemPickerClickListener(
            this, 1
          )
        )
        binding.toolbar.title = viewState.title
        with(binding.recyclerView) {
          layoutManager = LinearLayoutManager(context)
          adapter =
            SingleChoiceAdapter(viewState.entries, currentValue, viewLifecycleOwner, ItemSelectedHandler(this@ItemPickerFragment))
        }
        viewState.currentValue?.let { selectedValue.value = it }
      }
      else -> AppLogger.log(viewState.toString())
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val vm = viewModel
    val args = args
    // args is lateinit in the view model, so it is assigned here before setState and before
    // anything reads it.
    vm.args = args
    val title = vm.resources.getString(args.titleResId)
    vm.setState(ShowPicker(title, args.entries, args.currentValue))
  }

  override fun consumeInsets(insets: WindowInsetsCompat): Boolean {
    super.consumeInsets(insets)
    val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
    (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
      // Only the top margin changes, to the system bars' top inset. Nothing happens if the root's
      // layout params carry no margins, and true is returned whatever the base call gave.
      it.setMargins(it.leftMargin, systemBarInsets.top, it.rightMargin, it.bottomMargin)
    }
    return true
  }

  override fun isLightStatusBar(): Boolean = true
}
