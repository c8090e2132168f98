/*
 * Turns one UI event into its Android side effect. Depending on the event, it navigates through
 * the fragment's NavController, shows or hides the modal bottom sheet, opens Material confirmation
 * dialogs, opens a date picker followed by a time picker, or shows a snackbar on the scaffold.
 * Each handler instance is built for a single event and run once through invoke. After whichever
 * branch runs, invoke sets the view model's pendingDialog to null. The two small actions in this
 * package write ResetSelection and HideBottomSheet into that same field.
 */
package com.melmevio.android.ui.mealdetail.compose

import app.mealdetail.compose.ActionsHolder
import actions.ConfirmClickListener
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ScaffoldState
import androidx.navigation.fragment.findNavController
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.melmevio.android.R
import com.melmevio.android.ui.connect.ConnectMainViewModel
import com.melmevio.android.ui.mealdetail.MealDetailViewModel
import com.melmevio.shared.firebase.data.EntryType
import com.melmevio.shared.firebase.data.FriendVisibilityIndex
import app.mealdetail.DatePickerSelectionListener
import app.mealdetail.DateRangeValidator
import app.obriren.DialogButtonListener
import app.obriren.FragmentDialogClickListener
import app.ui.StringEvent
import events.HideBottomSheet
import app.ui.NavigateBackAction
import events.NetworkErrorMessage
import app.ui.ResString
import app.ui.ShowAction
import app.ui.ShowMealCommentsKey
import app.ui.StatelessEvent
import app.reminder.isUsing24HourClock
import app.reminder.navigateSafely
import app.reminder.navigateSafelyById
import java.time.LocalDateTime
import kotlin.jvm.internal.Ref
import app.ui.listeners.DialogClickListener2
import app.di2.GlobalNavDirections
import app.ui.listeners2.ClickListener
import base.UiEvent

class MealDetailEventHandler(
	private val fragment: MealDetailFragment,
	private val useCase: ModalBottomSheetState,
	private val messenger: ScaffoldState,
	private val event: UiEvent
) {

	/**
	 * This is suspending because showSnackbar and the sheet's show and hide suspend, so
	 * pendingDialog is cleared only after they return.
	 */
	suspend operator fun invoke() {
		// The when has no else, so an event matching no branch does nothing here, but
		// pendingDialog is still cleared.
		when (event) {
			is MealDetailViewModel.ConfirmSave -> fragment.findNavController().navigateSafely(
				ActionsHolder.actionMealDetailToListObriRen(true, EntryType.Food)
			)

			ShowAction -> {
				fragment.findNavController().navigateSafelyById(R.id.action_global_subscriptionListingFragment)
			}

			// This event opens the modal sheet, and show suspends while the sheet animates in.
			MealDetailViewModel.ClearSelection -> {
				useCase.show()
			}

			HideBottomSheet -> {
				useCase.hide()
			}

			MealDetailViewModel.ResetSelection -> {
				// The sheet is hidden first so it is closed before the delete-everything dialog
				// appears; the yes button is handled by FragmentDialogClickListener, which
				// receives the fragment.
				useCase.hide()
				MaterialAlertDialogBuilder(fragment.requireContext())
					.setTitle(fragment.getString(R.string.delete_title))
					.setMessage(fragment.getString(R.string.delete_message_entire))
					.setPositiveButton(R.string.yes, FragmentDialogClickListener(fragment))
					.setNegativeButton(
						R.string.no,
						DialogButtonListener.MEAL_DETAIL_DIALOG
					).show()

			}

			is MealDetailViewModel.ShowChangeDateDialog -> {
				useCase.hide()

				// Date/time range constraints
				val maxDate = LocalDateTime.now()
				// The allowed window is the last two weeks: if now is the 20th at 14:00, minDate
				// is the 6th at 14:00.
				val minDate = maxDate.minusWeeks(2)

				// Keep the initial selection within the allowed range
				val initialDateTime = Ref.ObjectRef<LocalDateTime>()
				// This clamps event.date into [minDate, maxDate]: a date three weeks old becomes
				// minDate and a future one becomes maxDate. The ObjectRef is one mutable holder
				// shared by both pickers' listeners.
				initialDateTime.element = minOf(maxOf(minDate, event.date), maxDate)
				val validator = DateRangeValidator(maxDate, minDate)

				// Because this is lazy, the time picker is only built when
				// DatePickerSelectionListener first reads it.
				val timePickerDialog: Lazy<MaterialTimePicker> =
					lazy {
						// The clock format follows the device's 24-hour setting, and the preset
						// hour and minute come from event.time without clamping.
						val pickerView = MaterialTimePicker.Builder()
							.setTimeFormat(
								if (fragment.requireContext().isUsing24HourClock()) {
									TimeFormat.CLOCK_24H
								} else {
									TimeFormat.CLOCK_12H
								}
							)
							.setHour(event.time.hour)
							.setMinute(event.time.minute)
							.build()
						pickerView.addOnPositiveButtonClickListener(
							ClickListener(
								initialDateTime,
								pickerView,
								fragment
							)
						)
						pickerView
					}

				// setOpenAt opens the calendar on the clamped date, start and end bound the
				// visible months, and the validator decides which days can be picked.
				val constraints = CalendarConstraints.Builder()
					.setOpenAt(fragment.timeToEpochMillis(initialDateTime.element))
					.setStart(fragment.timeToEpochMillis(minDate))
					.setEnd(fragment.timeToEpochMillis(maxDate))
					.setValidator(validator)
					.build()

				// Build the date picker with defined constraints
				var datePickerBuilder = MaterialDatePicker.Builder.datePicker()
					.setCalendarConstraints(constraints)
					.setSelection(fragment.timeToEpochMillis(initialDateTime.element))

				// The built picker gets a selection listener holding itself, the shared date, the
				// lazy time picker and the value 1. It is then shown on the parent fragment
				// manager, tagged with its class name.
				datePickerBuilder.build().also {
					it.addOnPositiveButtonClickListener(
						DatePickerSelectionListener(
							initialDateTime,
							it,
							timePickerDialog,
							1
						)
					)
					it.show(
						fragment.parentFragmentManager,
						MaterialDatePicker::class.simpleName
					)
				}
			}

			// This shows the date-changed message.
			MealDetailViewModel.ClearImage -> {
				messenger.snackbarHostState.showSnackbar(fragment.getString(R.string.date_changed_successfully))
			}

			is MealDetailViewModel.ShowDeleteImageConfirm -> {
				// This dialog and the favourite one both use ConfirmClickListener with the event;
				// only the trailing 0 or 1 differs.
				MaterialAlertDialogBuilder(fragment.requireContext())
					.setTitle(fragment.getString(R.string.delete_title))
					.setMessage(fragment.getString(R.string.delete_message))
					.setPositiveButton(
						R.string.yes,
						ConfirmClickListener(fragment, event, 0)
					)
					.setNegativeButton(R.string.no, DialogButtonListener.MEAL_DETAIL_DIALOG)
					.show()
			}

			is MealDetailViewModel.ShowFavoriteImageConfirm -> {
				MaterialAlertDialogBuilder(fragment.requireContext())
					.setTitle(fragment.getString(R.string.favorite_title))
					.setMessage(fragment.getString(R.string.favorite_message))
					.setPositiveButton(
						R.string.yes,
						ConfirmClickListener(fragment, event, 1)
					)
					.setNegativeButton(
						R.string.no,
						DialogButtonListener.PROFILE_DIALOG
					).show()
			}

			is StatelessEvent -> {
				// Branches are tested in order, so an event matching several is-checks takes the
				// first one.
				messenger.snackbarHostState.showSnackbar(fragment.getString(R.string.success))
			}

			is NetworkErrorMessage -> {
				messenger.snackbarHostState.showSnackbar(fragment.getString(R.string.error_network))
			}

			is StringEvent -> {
				messenger.snackbarHostState.showSnackbar(event.text)
			}

			is ResString -> {
				messenger.snackbarHostState.showSnackbar(fragment.getString(event.value))
			}

			is ShowMealCommentsKey -> fragment.findNavController().navigateSafely(
				GlobalNavDirections.actionMealComment(
					event.userId,
					event.entryDocumentPath
				)
			)

			is ConnectMainViewModel.ShowConnectionDetails -> {
				fragment.findNavController().navigateSafely(
					GlobalNavDirections.actionFriendDetails(
						event.friendListItem,
						FriendVisibilityIndex.Path,
					)
				)
			}

			NavigateBackAction -> {
				fragment.findNavController().navigateUp()
			}
		}
		// This runs after every branch, including unmatched events.
		fragment.viewModel.pendingDialog.value = null
	}
}
