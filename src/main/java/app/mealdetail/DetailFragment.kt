/*
 * Builds the shared entry screen: it wires the toolbar, description field, photo row, Q&A chips
 * and save/cancel bar from the subclass's flags, then keeps them in step with MealDetailViewModel.
 * State arrives through render, one-off actions through handleEvent, and the other-options sheet's
 * answer through the back stack's saved state. For new entries, the subclass's type picks the
 * entry type.
 */
package app.mealdetail

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.di2.showErrorSnackbar
import app.di2.showErrorSnackbarResource
import app.di2.showSnackbarResource
import app.reminder.isUsing24HourClock
import app.reminder.navigateSafely
import app.reminder.navigateSafelyById
import app.reminder.popMainFragment
import app.ui.DismissAction
import app.ui.FavoriteAddedEvent
import app.ui.IntEvent
import app.ui.NavigateBackAction
import app.ui.ShowUpsellMealDetailEvent
import app.ui.listeners2.ClickListener
import app.ui.StringEvent
import base.UiEvent
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.melmevio.android.R
import com.melmevio.android.databinding.FragmentMealDetailBinding
import com.melmevio.android.ui.capture.CreateMealData
import com.melmevio.android.ui.mealdetail.ActivityDetailFragment
import com.melmevio.android.ui.mealdetail.FeelingDetailFragment
import com.melmevio.android.ui.mealdetail.LiquidDetailFragment
import com.melmevio.android.ui.mealdetail.MealDetailViewModel
import com.melmevio.android.ui.mealdetail.NoteDetailFragment
import com.melmevio.shared.analytics.FoodAddedSource
import com.melmevio.shared.firebase.data.EntryType
import app.mapping.toEpochMillis
import java.time.LocalDateTime
import kotlin.jvm.internal.Ref
import theme.AppTheme

/**
 * Base of the entry screens (food as text, liquid, activity, feeling, note): a toolbar, the
 * description field, the entry's photos, the rows of the subclass and the Q&A chips, with a
 * save/cancel bar or a close button. Subclasses tell how the screen was opened and where its
 * actions lead.
 */
abstract class DetailFragment :
    HiltBaseFragment<MealDetailFormState, MealDetailViewModel, FragmentMealDetailBinding>(), EditableTextField {

    /**
     * Turns editing off: the text is read-only, and there is no more menu, no customize button and
     * no photo editing.
     */
    abstract val isViewOnly: Boolean
    /**
     * String resource shown as the toolbar title.
     */
    abstract val titleRes: Int
    /** Document path of the entry shown; null or unused while a new entry is created. */
    abstract val entryId: String?
    abstract val isClickToEditEnabled: Boolean
    /**
     * New entries start from the subclass's entry type; existing ones load entryId and get the
     * more menu.
     */
    abstract val isCreateMode: Boolean
    /**
     * Shows the Q&A chips, and the customize button too when editing is allowed.
     */
    abstract val isQaEnabled: Boolean
    abstract val isListShown: Boolean
    abstract val hasQuestions: Boolean

    /** Opens the list of questions of this entry type to customize them. */
    abstract fun showFoodSearch()

    /** Opens the other options of the entry (delete, change date). */
    abstract fun navigateBack()

    abstract fun hasSaveCancelBar(): Boolean

    /**
     * Picks the close icon instead of the back arrow.
     */
    abstract fun hasCloseButton(): Boolean

    /**
     * Also answers isAutoSave and is passed along with every chip press.
     */
    abstract fun shouldSaveOnExit(): Boolean

    /**
     * When true, the description hint switches to the note text.
     */
    open fun isNoteDetail(): Boolean = false

    /**
     * Focus handle for the description field, required by EditableTextField.
     */
    override val focusRequester = FocusRequester()

    /**
     * Text of the Compose description field; render overwrites it with the model's description.
     */
    private val descriptionState = mutableStateOf("")

    /**
     * The screen is read-only whenever it is view-only or click-to-edit is off; the edit icon
     * shows exactly when it is not.
     */
    override fun isReadOnly() = isViewOnly || !isClickToEditEnabled

    override fun showEditIcon() = !isReadOnly()

    override fun isAutoSave() = shouldSaveOnExit()

    /**
     * Each change goes through a new DescriptionChangeHandler bound to this fragment and the
     * field's text state.
     */
    override fun onTextChanged(value: String, text: MutableState<String>) = DescriptionChangeHandler(this, text)(value)

    fun viewModelOf(): MealDetailViewModel = viewModel

    /**
     * Chosen by the subclass's class; any subclass not listed counts as Food.
     */
    private val entryType: EntryType
        get() = when (this) {
            is LiquidDetailFragment -> EntryType.Liquid
            is ActivityDetailFragment -> EntryType.Activity
            is FeelingDetailFragment -> EntryType.Feeling
            is NoteDetailFragment -> EntryType.Note
            else -> EntryType.Food
        }

    override fun createBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentMealDetailBinding =
        FragmentMealDetailBinding::inflate

    /**
     * ViewModelProvider(this) scopes the model to this fragment, so a recreated view gets the same
     * instance and these settings are applied to it again.
     */
    override fun createViewModel(): MealDetailViewModel =
        ViewModelProvider(this).get(MealDetailViewModel::class.java).also { model ->
            model.isSaveEnabled = AutoSaveFunctionReference(this)
            // A new entry starts empty for its type; an existing one is loaded from its path.
            if (isCreateMode) model.entryType = entryType else model.imagePath = entryId
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            toolbar.setTitle(titleRes)
            toolbar.setNavigationIcon(if (hasCloseButton()) R.drawable.ic_close_x else R.drawable.ic_back)
            // One listener class serves the navigation icon (0), cancel (1), save (2) and
            // customize (3), told apart by the number.
            toolbar.setNavigationOnClickListener(MealDetailClickListener(this@DetailFragment, 0))
            // Existing editable entries get an always-visible more item, and any menu click runs
            // navigateBack.
            if (!isCreateMode && !isViewOnly) {
                toolbar.menu.add(R.string.more).setIcon(R.drawable.ic_more).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                toolbar.setOnMenuItemClickListener {
                    navigateBack()
                    true
                }
            }
            val hint = getString(if (isNoteDetail()) R.string.note else R.string.description_hint)
            description.setContent {
                AppTheme {
                    // The description is composed only when a software keyboard controller is
                    // available; without one the field stays empty.
                    LocalSoftwareKeyboardController.current?.let { keyboard ->
                        MealDetailContentLambda(this@DetailFragment, keyboard, descriptionState, hint)()
                    }
                }
            }
            recyclerView.isVisible = isListShown
            // Photos scroll horizontally, and the adapter allows changes only when the screen is
            // not view-only.
            images.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            images.adapter = MealDetailImageAdapter(viewModel, !isViewOnly)
            qaList.isVisible = isQaEnabled
            qaList.layoutManager = LinearLayoutManager(context)
            // Chips are shown unless the screen is view-only, and can be pressed unless it is
            // read-only.
            qaList.adapter = QaChipAdapter(isViewOnly, !isReadOnly()) { questionId, answerId, question, answer, isSelected ->
                viewModel.launch {
                    viewModel.onChipPressedSuspend(questionId, isSelected, answerId, shouldSaveOnExit(), question, answer)
                }
            }
            buttonCustomize.isVisible = isQaEnabled && !isViewOnly
            buttonCustomize.setOnClickListener(MealDetailClickListener(this@DetailFragment, 3))
            saveCancelBar.isVisible = hasSaveCancelBar()
            buttonCancel.setOnClickListener(MealDetailClickListener(this@DetailFragment, 1))
            buttonSave.setOnClickListener(MealDetailClickListener(this@DetailFragment, 2))
        }
        // The other-options sheet answers 0 to delete the entry and 1 to change its date.
        findNavController().currentBackStackEntry?.savedStateHandle?.let { handle ->
            val result = handle.getLiveData<Int>(durationKey)
            // Observes this destination's saved-state handle, where the sheet writes its answer
            // under durationKey.
            result.observe(viewLifecycleOwner) { option ->
                when (option) {
                    0 -> viewModel.launch { viewModel.deleteEntireMealConfirmed() }
                    1 -> viewModel.showDateTimePicker(1)
                    else -> return@observe
                }
                // Clearing the value stops LiveData from redelivering the same option when the
                // observer restarts; the null itself falls to the else branch and does nothing.
                result.value = null
            }
        }
    }

    override fun render(viewState: MealDetailFormState) {
        // Only MealDetailState2 states are drawn; any other state leaves the screen as it is.
        if (viewState !is MealDetailState2) return
        // The description comes from the view model rather than viewState; each Q&A question is
        // then paired with its selections, or an empty map when none are stored.
        descriptionState.value = viewModel.description
        (viewBinding.qaList.adapter as? QaChipAdapter)?.submitList(
            viewState.qaList.map { it to (viewState.selections[it.id] ?: emptyMap()) }
        )
        // Photos exist only in MealDetailLoaded, and otherwise the row is hidden; save is enabled
        // except for a CreateMealDetail that is not from a draft.
        val images = (viewState as? MealDetailLoaded)?.images.orEmpty()
        viewBinding.images.isVisible = images.isNotEmpty()
        (viewBinding.images.adapter as? MealDetailImageAdapter)?.submitList(images)
        // A new entry can be saved once it holds what its type needs.
        viewBinding.buttonSave.isEnabled = (viewState as? CreateMealDetail)?.isFromDraft ?: true
    }

    override fun handleEvent(event: UiEvent) {
        when (event) {
            // Both back actions leave by navigateUp; DismissAction instead pops the main fragment.
            NavigateBackAction, MealDetailViewModel.CloseScreen -> findNavController().navigateUp()
            DismissAction -> findNavController().popMainFragment()
            MealDetailViewModel.ConfirmSave -> showFoodSearch()
            ShowUpsellMealDetailEvent -> findNavController().navigateSafelyById(R.id.action_global_subscriptionListingFragment)
            is MealDetailViewModel.ShowChangeDateDialog -> showDateTimePicker(event.date)
            is MealDetailViewModel.ShowDeleteImageConfirm ->
                confirm(R.string.delete_title, R.string.delete_message, MealDetailDialogClickListener(this, event, 0))
            is MealDetailViewModel.ShowFavoriteImageConfirm ->
                confirm(R.string.favorite_title, R.string.favorite_message, MealDetailDialogClickListener(this, event, 1))
            is MealDetailViewModel.NavigateToDateAndPathSelector -> findNavController().navigateSafely(
                TextOnlyCreateFragmentDirections.actionToCapturePathAndDate(
                    Uri.parse(event.largeImagePath),
                    FoodAddedSource.TEXT_ONLY,
                    Uri.parse(event.smallImagePath),
                    CreateMealData(event.description, event.date)
                )
            )
            // Success shows a plain snackbar, Int and String events carry an error resource or
            // text, and unhandled events go to the base class.
            FavoriteAddedEvent -> viewBinding.root.showSnackbarResource(R.string.success)
            is IntEvent -> viewBinding.root.showErrorSnackbarResource(event.value)
            is StringEvent -> viewBinding.root.showErrorSnackbar(event.text)
            else -> super.handleEvent(event)
        }
    }

    /**
     * The positive button runs onConfirm; the negative one only dismisses.
     */
    private fun confirm(title: Int, message: Int, onConfirm: MealDetailDialogClickListener) {
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.yes, onConfirm)
            .setNegativeButton(R.string.no, null)
            .show()
    }

    /**
     * A date in the last two weeks, then a time; the entry takes both.
     */
    private fun showDateTimePicker(date: LocalDateTime) {
        // The date picker opens on the entry's date, and DateRangeValidator gets now as one bound
        // and two weeks earlier as the other.
        val now = LocalDateTime.now()
        val datePicker = MaterialDatePicker.Builder.datePicker()
            .setSelection(date.toEpochMillis())
            .setCalendarConstraints(
                CalendarConstraints.Builder().setValidator(DateRangeValidator(now, now.minusWeeks(2))).build()
            )
            .build()
        // A holder that starts at the entry's date and is handed to both listeners, so they share
        // the date that was picked.
        val selectedDate = Ref.ObjectRef<LocalDateTime>().apply { element = date }
        val timePicker = lazy {
            // The time picker opens at the entry's hour and minute, in 24-hour format when the
            // device uses a 24-hour clock.
            MaterialTimePicker.Builder()
                .setTimeFormat(if (requireContext().isUsing24HourClock()) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H)
                .setHour(date.hour)
                .setMinute(date.minute)
                .build()
        }
        // The date listener receives the time picker; this method shows only the date picker.
        datePicker.addOnPositiveButtonClickListener(DatePickerSelectionListener(selectedDate, datePicker, timePicker, 0))
        timePicker.value.addOnPositiveButtonClickListener(ClickListener(selectedDate, timePicker.value, this))
        datePicker.show(parentFragmentManager, MaterialDatePicker::class.simpleName)
    }

    companion object {
        /** Result of the other-options sheet: 0 delete, 1 change the date. */
        const val durationKey = "detail_other_option"
        const val selectedDurationKey = "selected_duration"
        const val selectedQuantityKey = "selected_quantity"
        /**
         * KEY is the same string as selectedQuantityKey.
         */
        const val KEY = selectedQuantityKey
    }
}
