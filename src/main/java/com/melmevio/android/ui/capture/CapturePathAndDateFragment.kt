/*
 * Shows a captured image with an on/off path choice and an editable date and time, rendering
 * ViewState from CapturePathAndDateViewModel and turning its UiEvents into Material date and time
 * pickers, navigation and error snackbars. The view model is created with state seeded from the
 * navigation arguments, and the host base class then drives renderState and handleEvent. Button
 * clicks and picker confirmations go to listener objects that receive this fragment, while the
 * first back press goes to the view model, which deletes the image before navigating back.
 */
package com.melmevio.android.ui.capture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import base.UiEvent
import app.ui.listeners.CapturePathAndDateFragmentArgs
import app.ui.listeners.CapturePathAndDateHostFragment
import app.ui.listeners.ClickHandler
import app.ui.listeners.DateSelectionListener
import app.ui.listeners.Loading
import app.ui.listeners.PathAndDateClickListener
import app.ui.listeners.UriLoaded
import app.ui.listeners.ViewState
import coil.load
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.melmevio.android.databinding.FragmentCapturePathAndDateBinding
import com.melmevio.android.ui.capture.CapturePathAndDateViewModel.ShowChangeDateDialog
import com.melmevio.android.ui.capture.CapturePathAndDateViewModel.ShowChangeTimeDialog
import com.melmevio.shared.firebase.data.PathType
import app.ui.DismissAction
import app.ui.IntEvent
import app.ui.NavigateBackAction
import app.ui.StringEvent
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.chrono.ChronoLocalDateTime
import kotlin.jvm.internal.Ref
import app.mealdetail.DateRangeValidator
import app.reminder.isUsing24HourClock
import app.reminder.popMainFragment
import app.di2.showErrorSnackbar
import app.di2.showErrorSnackbarResource

class CapturePathAndDateFragment :
    CapturePathAndDateHostFragment<ViewState, CapturePathAndDateViewModel, FragmentCapturePathAndDateBinding>() {

    /**
     * Arguments are read only when args is first accessed, so accessing it on a fragment without
     * arguments throws from ArgumentsProvider.
     */
    private val argsLazy = NavArgsLazy(CapturePathAndDateFragmentArgs::class, ArgumentsProvider(this))

    /**
     * A UriLoaded state the view model already holds is kept, with only its imageUri replaced by
     * the argument; otherwise a new UriLoaded is built with PathType.ON and the view model's
     * dateTime, formatted by the repository. setState must run before the extras check, because
     * applyDateTime is only reached when the current state is UriLoaded.
     */
    override fun createViewModel(): CapturePathAndDateViewModel {
        val viewModel = ViewModelProvider(this).get(CapturePathAndDateViewModel::class.java)
        val imageUri = args.imageUri
        var state = viewModel.currentState as? UriLoaded
        state = state?.copy(imageUri = imageUri)
        if (state == null) {
            val dateTime = viewModel.dateTime
            val repository = viewModel.repository
            val (date, time) = repository.formatTime(dateTime)
            state = UriLoaded(imageUri, PathType.ON, date, time, dateTime)
        }
        viewModel.setState(state)
        val extras = args.extras
        if (extras != null) {
            val dateTime = extras.date
            // Only a date strictly after LocalDateTime.MIN and before now is accepted: yesterday
            // at 18:00 replaces dateTime and refreshes the displayed date and time, while a future
            // date is ignored and the default remains.
            if (dateTime != null && LocalDateTime.MIN.isBefore(dateTime) && LocalDateTime.now().isAfter(dateTime)) {
                viewModel.dateTime = dateTime
                val s = viewModel.currentState as? UriLoaded
                if (s != null) {
                    viewModel.applyDateTime(s)
                }
            }
        }
        return viewModel
    }

    val args: CapturePathAndDateFragmentArgs
        get() = argsLazy.value

    /**
     * Loading draws nothing, and UriLoaded loads the image with Coil and marks the path button
     * that matches pathType as selected.
     */
    override fun renderState(state: ViewState) {
        when (state) {
            Loading -> {}
            is UriLoaded -> {
                binding.image.load(state.imageUri)
                binding.pathOnButton.isSelected = state.pathType == PathType.ON
                binding.pathOffButton.isSelected = state.pathType == PathType.OFF
                binding.date.text = state.date
                binding.time.text = state.time
            }
        }
    }

    override fun createBinding(): (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean,
    ) -> FragmentCapturePathAndDateBinding = FragmentCapturePathAndDateBinding::inflate

    override fun handleEvent(event: UiEvent) {
        when (event) {
            is ShowChangeDateDialog -> {
                val max = LocalDateTime.now()
                val min = max.minusWeeks(2)
                // Clamped to the last two weeks; the holder is shared with the positive-button listener.
                val selectedDate = Ref.ObjectRef<LocalDateTime>()
                // For example, an event date three weeks ago opens at min, a future one opens at
                // now, and one five days ago is kept as is. The cast holds because both bounds and
                // event.date are LocalDateTime.
                selectedDate.element = minOf<ChronoLocalDateTime<*>>(
                    maxOf<ChronoLocalDateTime<*>>(min, event.date),
                    max,
                ) as LocalDateTime
                val calendarBuilder = CalendarConstraints.Builder()
                // Start, end and the validator limit the choosable days to the same min..max
                // window that the selection was clamped to.
                calendarBuilder.setOpenAt(selectedDate.element.toEpochMillis())
                calendarBuilder.setStart(min.toEpochMillis())
                calendarBuilder.setEnd(max.toEpochMillis())
                calendarBuilder.setValidator(DateRangeValidator(max, min))
                val materialDatePicker = MaterialDatePicker.Builder.datePicker()
                    .setCalendarConstraints(calendarBuilder.build())
                    .setSelection(selectedDate.element.toEpochMillis())
                    .build()
                materialDatePicker.addOnPositiveButtonClickListener(
                    DateSelectionListener(selectedDate, this),
                )
                materialDatePicker.show(parentFragmentManager, MaterialDatePicker::class.qualifiedName)
            }
            is ShowChangeTimeDialog -> {
                // The clock face follows the device's 24-hour setting, and the picker opens at the
                // hour and minute carried by the event.
                val isSystem24Hour = requireContext().isUsing24HourClock()
                val clockFormat = if (isSystem24Hour) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H
                val time = event.time
                val materialTimePicker = MaterialTimePicker.Builder()
                    .setTimeFormat(clockFormat)
                    .setHour(time.hour)
                    .setMinute(time.minute)
                    .build()
                materialTimePicker.addOnPositiveButtonClickListener(
                    ClickHandler(this, materialTimePicker),
                )
                materialTimePicker.show(parentFragmentManager, MaterialTimePicker::class.qualifiedName)
            }
            // The view model sends this event after a back press has deleted the image.
            NavigateBackAction -> {
                findNavController().navigateUp()
            }
            DismissAction -> {
                findNavController().popMainFragment()
            }
            is StringEvent -> binding.root.showErrorSnackbar(event.text)
            is IntEvent -> binding.root.showErrorSnackbar(event.value)
            else -> super.handleEvent(event)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each control passes a distinct index from 0 to 7, together with this fragment, to
        // PathAndDateClickListener.
        binding.pathOnButton.setOnClickListener(PathAndDateClickListener(this, 0))
        binding.pathOffButton.setOnClickListener(PathAndDateClickListener(this, 1))
        binding.selectDateButton.setOnClickListener(PathAndDateClickListener(this, 2))
        binding.selectTimeButton.setOnClickListener(PathAndDateClickListener(this, 3))
        binding.buttonSave.setOnClickListener(PathAndDateClickListener(this, 4))
        binding.buttonSaveBottom.setOnClickListener(PathAndDateClickListener(this, 5))
        binding.buttonPrevious.setOnClickListener(PathAndDateClickListener(this, 6))
        binding.toolbar.setNavigationOnClickListener(PathAndDateClickListener(this, 7))
        // The callback fires once: it hands the press to the view model, then disables and removes
        // itself so that later back presses reach the dispatcher's other handlers. Because it is
        // bound to viewLifecycleOwner, it is also dropped when the view is destroyed.
        activity
            ?.onBackPressedDispatcher
            ?.addCallback(viewLifecycleOwner) {
                viewModel.onBackPressed()
                isEnabled = false
                remove()
            }
    }

    override fun onApplyWindowInsets(insets: WindowInsetsCompat): Boolean {
        super.onApplyWindowInsets(insets)
        val systemInsets = insets.getInsets(7)
        // Keep the root below the system bars.
        val layoutParams = binding.root.layoutParams as? ViewGroup.MarginLayoutParams
        // Only the top margin changes, taking the inset's top value, and the other margins keep
        // their layout values; nothing happens if the root's params are not MarginLayoutParams.
        layoutParams?.setMargins(
            layoutParams.leftMargin,
            systemInsets.top,
            layoutParams.rightMargin,
            layoutParams.bottomMargin,
        )
        return true
    }

    override fun isLightStatusBar(): Boolean = true

    /**
     * Treats the local date-time as if it were UTC, so any hour maps to an instant on the same
     * calendar date in UTC, which matches the UTC-based day millis that MaterialDatePicker works
     * with.
     */
    fun LocalDateTime.toEpochMillis(): Long {
        return atZone(ZoneId.ofOffset("UTC", ZoneOffset.UTC)).toInstant().toEpochMilli()
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
