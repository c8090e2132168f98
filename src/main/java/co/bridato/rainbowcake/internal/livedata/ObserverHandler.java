/*
 * Routes LiveData updates to one of ten handlers, chosen by kind. Each constructor fixes the kind
 * and the two captured values. Kind 0 forwards a value to the wrapped observer only when the
 * compare-and-set on the SingleShotLiveData succeeds. Kinds 1 and 3 to 8 treat a non-null value as
 * a result handed back to a fragment: they apply it to that fragment's view model and then set the
 * result LiveData to null. Kind 2 rebuilds a shared item list and publishes it through a
 * MediatorLiveData, and kind 9 fills a timeline separator's texts from a matching experiment
 * header.
 */
package co.bridato.rainbowcake.internal.livedata;

import android.widget.TextView;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.melmevio.android.ui.obriren.AddObriRenFragment;
import com.melmevio.android.ui.obriren.AddObriRenViewModel;
import com.melmevio.android.ui.experiment.LoadingStatePredicate;
import com.melmevio.android.ui.friends.add.InviteFriendFragment;
import com.melmevio.android.ui.friends.add.InviteFriendViewModel;
import com.melmevio.android.ui.friends.detail.FriendDetailsFragment;
import com.melmevio.android.ui.friends.detail.FriendDetailsViewModel;
import com.melmevio.android.ui.mealdetail.ActivityDetailFragment;
import com.melmevio.android.ui.mealdetail.LiquidDetailFragment;
import com.melmevio.android.ui.mealdetail.MealDetailViewModel;
import com.melmevio.android.ui.profile.ProfileViewModel;
import com.melmevio.android.ui.settings.SettingsViewModel;
import com.melmevio.android.ui.settings.editprofile.EditProfileFragment;
import com.melmevio.android.ui.settings.editprofile.EditProfileViewModel;
import com.melmevio.android.ui.settings.signup.SignUpFragment;
import com.melmevio.android.ui.settings.signup.SignUpViewModel;
import com.melmevio.shared.firebase.data.PathType;
import com.melmevio.shared.firebase.data.UserMeasurementSystem;

import app.obriren.AddQAAnswerEvent;
import app.obriren.AnswerAdded;
import app.obriren.AnswerDeleted;
import app.obriren.AnswerEdited;
import app.obriren.ElementPredicate;
import app.obriren.QaLoadedState;
import app.text.EmojiChecker;

import app.settings.di.DeletePhotoContinuation;

import app.experiment.ExperimentDetailsMealItem;

import kotlin.jvm.internal.Intrinsics;

import java.time.Duration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import app.mealdetail.CreateMealDetail;
import app.mealdetail.MealDetailLoaded;
import app.mealdetail.MealDetailState2;

import app.model.Entry;
import app.model.ExperimentSeparator;
import app.model.FoodEntry;
import app.model.QA;
import app.model.QAElement;

import app.timeline.MealSeparator;
import app.timeline.TimelinePlaceholderHolder;

import kotlin.NotImplementedError;

import kotlin.collections.CollectionsKt;

import base.BaseViewModel;

/**
 * An {@link Observer} shared by several observation sites; {@code kind} selects
 * which of them this instance serves, with {@code receiver} and {@code delegate}
 * holding the values that site captured.
 */
public final class ObserverHandler implements Observer {
    /**
     * First captured value, which is the SingleShotLiveData, fragment, item list or separator;
     * onChanged casts it back according to kind.
     */
    public final Object receiver;
    /**
     * Second captured value, which is the wrapped observer, the result LiveData to reset, the
     * MediatorLiveData to publish through, or the view holder to fill.
     */
    public final Object delegate;
    /**
     * Selects the branch in onChanged; it is set only by the constructors, to 0 through 9, and 9
     * reaches the default branch.
     */
    public final int kind;

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
                case 0 : {
                    final SingleShotLiveData liveData = (SingleShotLiveData) receiver;
                    final Observer observer = (Observer) delegate;
                    // The compare-and-set makes delivery one-shot: only a call that finds l true
                    // and swaps it to false forwards the value, and later values are dropped until
                    // l is set true again elsewhere.
                    if (liveData.l.compareAndSet(true, false)) {
                        observer.onChanged(value);
                    }
                    break;
                }
                case 1 : {
                    final AddObriRenFragment fragment = (AddObriRenFragment) receiver;
                    final MutableLiveData liveData = (MutableLiveData) delegate;
                    final AddQAAnswerEvent event = (AddQAAnswerEvent) value;
                    // A null value means the result was already consumed by the reset at the end
                    // of this branch, so nothing runs and nothing is reset again.
                    if (event != null) {
                        if (event instanceof AnswerAdded) {
                            final AddObriRenViewModel viewModel = (AddObriRenViewModel) fragment.getViewModel();
                            final String answer = ((AnswerAdded) event).answer;
                            final Object current = viewModel.state.getValue();
                            // Edits apply only while the state is a QaLoadedState holding a QA;
                            // otherwise the event is dropped, but the result is still cleared
                            // below.
                            final QaLoadedState loadedState = current instanceof QaLoadedState ? (QaLoadedState) current : null;
                            if (loadedState != null) {
                                final QA qa = loadedState.qa;
                                if (qa != null) {
                                    final int size = qa.getElements().size();
                                    // The new element takes the current element count as both its
                                    // id text and its sequence: with three elements it gets id "3"
                                    // and sequence 3. It is visible, and its emoji flag is
                                    // computed from the answer text.
                                    final QAElement newElement = new QAElement(String.valueOf(size), answer, size, true, EmojiChecker.INSTANCE.isEmojiOnly(answer));
                                    // Every QA field is copied, and plus returns a new, longer
                                    // list, so the QA in the current state is not mutated.
                                    viewModel.updateState(new QA(qa.getSequence(), qa.getTitle(), qa.getId(), qa.getAssignedTypes(), kotlin.collections.CollectionsKt.plus(qa.getElements(), newElement), qa.getMultipleSelection(), qa.isVisible(), qa.getDeleted(), qa.getReadOnly(), qa.getCoachID()));
                                }
                            }
                        } else if (event instanceof AnswerDeleted) {
                            final AddObriRenViewModel viewModel = (AddObriRenViewModel) fragment.getViewModel();
                            final String elementId = ((AnswerDeleted) event).elementId;
                            final Object current = viewModel.state.getValue();
                            final QaLoadedState loadedState = current instanceof QaLoadedState ? (QaLoadedState) current : null;
                            if (loadedState != null) {
                                final QA qa = loadedState.qa;
                                if (qa != null) {
                                    // Copying into a mutable list lets removeIf run without
                                    // touching the list held by the current state.
                                    final List<QAElement> elements = kotlin.collections.CollectionsKt.toMutableList((Collection<QAElement>) qa.getElements());
                                    // ElementPredicate decides which elements match elementId;
                                    // even when none is removed, the QA is rebuilt and pushed.
                                    elements.removeIf(new ElementPredicate(elementId));
                                    viewModel.updateState(new QA(qa.getSequence(), qa.getTitle(), qa.getId(), qa.getAssignedTypes(), elements, qa.getMultipleSelection(), qa.isVisible(), qa.getDeleted(), qa.getReadOnly(), qa.getCoachID()));
                                }
                            }
                        } else if (event instanceof AnswerEdited) {
                            final AddObriRenViewModel viewModel = (AddObriRenViewModel) fragment.getViewModel();
                            final AnswerEdited edited = (AnswerEdited) event;
                            final String answer = edited.answer;
                            final String elementId = edited.elementId;
                            final Object current = viewModel.state.getValue();
                            final QaLoadedState loadedState = current instanceof QaLoadedState ? (QaLoadedState) current : null;
                            if (loadedState != null) {
                                final QA qa = loadedState.qa;
                                if (qa != null) {
                                    // index of the element with the edited id, or -1
                                    final Iterator<QAElement> iterator = qa.getElements().iterator();
                                    // With element ids "a", "b", "c" and elementId "b", the loop
                                    // stops with index 1; an id that is not found sets index to -1
                                    // and leaves the state alone.
                                    int index = 0;
                                    while (true) {
                                        if (!iterator.hasNext()) {
                                            index = -1;
                                            break;
                                        }
                                        if (Intrinsics.areEqual(iterator.next().getId(), elementId)) {
                                            break;
                                        }
                                        index++;
                                    }
                                    if (index >= 0) {
                                        // The copy is taken from the current elements so that set
                                        // below replaces one slot without mutating the existing
                                        // QA.
                                        final List<QAElement> updatedElements = kotlin.collections.CollectionsKt.toMutableList((Collection<QAElement>) qa.getElements());
                                        final QAElement element = qa.getElements().get(index);
                                        // Only the answer text changes; id, sequence, visibility
                                        // and the emoji flag carry over from the old element, and
                                        // its position in the list stays the same.
                                        final QAElement updatedElement = new QAElement(element.getId(), answer, element.getSequence(), element.isVisible(), element.isOnlyEmoji());
                                        updatedElements.set(index, updatedElement);
                                        viewModel.updateState(new QA(qa.getSequence(), qa.getTitle(), qa.getId(), qa.getAssignedTypes(), updatedElements, qa.getMultipleSelection(), qa.isVisible(), qa.getDeleted(), qa.getReadOnly(), qa.getCoachID()));
                                    }
                                }
                            }
                        }
                        // Setting the result LiveData to null means an observer attached later
                        // receives null, which the check above ignores, so the same event is not
                        // applied twice.
                        liveData.setValue(null);
                    }
                    break;
                }
                case 2 : {
                    final List items = (List) receiver;
                    final MediatorLiveData liveData = (MediatorLiveData) delegate;
                    final Iterable entries = (List) value;
                    // Items matching LoadingStatePredicate are removed in place first; the list
                    // mutated here is the same object that is published below.
                    CollectionsKt.removeAll(items, LoadingStatePredicate.INSTANCE);
                    // entries is a List, so its size sizes the new list; the default of 10 applies
                    // only to non-collection iterables.
                    final ArrayList mealItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
                    for (final Entry entry : (Iterable<Entry>) entries) {
                        final FoodEntry foodEntry = (FoodEntry) CollectionsKt.firstOrNull(entry.getFoods());
                        String urlSmall;
                        // The image URL comes from the entry's first food; an entry with no foods,
                        // or a null small URL, gives an empty string.
                        if (foodEntry == null || (urlSmall = foodEntry.urlSmall) == null) {
                            urlSmall = "";
                        }
                        // PathType.OFF gives false and any other path type gives true.
                        final boolean pathEnabled = entry.getPathType() != PathType.OFF;
                        mealItems.add(new ExperimentDetailsMealItem(urlSmall, pathEnabled));
                    }
                    items.addAll(mealItems);
                    // Publishes the list instance held in receiver after modifying it in place, so
                    // every call of this handler works on the same list.
                    liveData.setValue(items);
                    break;
                }
                case 3 : {
                    final InviteFriendFragment fragment = (InviteFriendFragment) receiver;
                    final MutableLiveData liveData = (MutableLiveData) delegate;
                    final Integer result = (Integer) value;
                    if (result != null) {
                        // Only result 0 has a branch here, and it posts FriendSettingsEvent
                        // through the view model.
                        final InviteFriendViewModel viewModel = (InviteFriendViewModel) fragment.getViewModel();
                        switch (result.intValue()) {
                            case 0: {
                                viewModel.postEvent(SettingsViewModel.FriendSettingsEvent.INSTANCE);
                                break;
                            }
                            default:
                                throw new NotImplementedError();
                        }
                        liveData.setValue(null);
                    }
                    break;
                }
                case 4 : {
                    final FriendDetailsFragment fragment = (FriendDetailsFragment) receiver;
                    final MutableLiveData liveData = (MutableLiveData) delegate;
                    final Boolean result = (Boolean) value;
                    // Only null versus non-null matters: true and false both post ReloadAction and
                    // clear the result.
                    if (result != null) {
                        ((FriendDetailsViewModel) fragment.getViewModel()).postEvent(ProfileViewModel.ReloadAction.INSTANCE);
                        liveData.setValue(null);
                    }
                    break;
                }
                case 5 : {
                    final ActivityDetailFragment fragment = (ActivityDetailFragment) receiver;
                    final MutableLiveData liveData = (MutableLiveData) delegate;
                    final Duration duration = (Duration) value;
                    if (duration != null) {
                        final MealDetailViewModel viewModel = (MealDetailViewModel) fragment.getViewModel();
                        // The state is read once; the copy made from it below replaces it whole
                        // through setViewState.
                        final Object current = viewModel.getViewState();
                        // A view state that is not a MealDetailState2 leaves the state unchanged,
                        // but the call on liveData below still runs.
                        final MealDetailState2 state = current instanceof MealDetailState2 ? (MealDetailState2) current : null;
                        if (state != null) {
                            final MealDetailState2 updatedState;
                            if (state instanceof CreateMealDetail) {
                                final CreateMealDetail c = (CreateMealDetail) state;
                                // The copy keeps every field of the create state except the
                                // duration, which becomes the picked value.
                                final CreateMealDetail createMealDetail = c.copy(c.getDescription(), c.getQas(), c.getQaAnswers(), c.getDate(), c.getCreationTime(), c.getMeasurementSystem(), c.getSubType(), duration, c.getQuantity(), c.getTimeString(), c.getPathType());
                                updatedState = createMealDetail;
                                // validateEntry receives the updated copy as its argument before
                                // setViewState stores it.
                                viewModel.validateEntry(createMealDetail);
                            } else {
                                // MealDetailState2 is expected to be either CreateMealDetail or
                                // MealDetailLoaded; any other subtype throws.
                                if (!(state instanceof MealDetailLoaded)) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                final MealDetailLoaded m = (MealDetailLoaded) state;
                                // A loaded meal gets the same one-field copy with the new
                                // duration, but this path runs no validation.
                                updatedState = m.copy(m.getTitle(), m.getSubTitle(), m.getDescription(), m.getImages(), m.getQas(), m.getQaAnswers(), m.getId(), m.getDate(), m.getTime(), m.getMeasurementSystem(), m.getLiquidType(), duration, m.getWeight(), m.getMealType());
                            }
                            // Runs for both subtypes; a thrown NoWhenBranchMatchedException skips
                            // it and also skips the reset below.
                            viewModel.setViewState(updatedState);
                        }
                        liveData.setValue(null);
                    }
                    break;
                }
                case 6 : {
                    final LiquidDetailFragment fragment = (LiquidDetailFragment) receiver;
                    final MutableLiveData liveData = (MutableLiveData) delegate;
                    final Double quantity = (Double) value;
                    if (quantity != null) {
                        final MealDetailViewModel viewModel = (MealDetailViewModel) fragment.getViewModel();
                        // Unboxes the non-null Double once so that the sentinel comparison and
                        // both copies use a primitive.
                        final double amount = quantity;
                        final Object current = viewModel.getViewState();
                        final MealDetailState2 state = current instanceof MealDetailState2 ? (MealDetailState2) current : null;
                        if (state != null) {
                            // -1 asks for the custom quantity dialog instead of a value
                            if (amount == -1.0) {
                                // The custom dialog event carries the current measurement system
                                // and weight, and the state is left unchanged on this path.
                                final UserMeasurementSystem measurementSystem = state.getMeasurementSystem();
                                final Double weight = state.getWeight();
                                viewModel.postEvent(new MealDetailViewModel.ShowChangeQuantityCustomDialog(measurementSystem, weight));
                            } else {
                                final MealDetailState2 updatedState;
                                if (state instanceof CreateMealDetail) {
                                    final CreateMealDetail c = (CreateMealDetail) state;
                                    // For a create state the amount fills the quantity slot; for
                                    // example, choosing 250.0 replaces the quantity with 250.0 and
                                    // keeps the duration.
                                    final CreateMealDetail createMealDetail = c.copy(c.getDescription(), c.getQas(), c.getQaAnswers(), c.getDate(), c.getCreationTime(), c.getMeasurementSystem(), c.getSubType(), c.getDuration(), amount, c.getTimeString(), c.getPathType());
                                    updatedState = createMealDetail;
                                    // As in the duration handler, validation sees the new copy
                                    // before it is stored.
                                    viewModel.validateEntry(createMealDetail);
                                } else {
                                    if (!(state instanceof MealDetailLoaded)) {
                                        throw new NoWhenBranchMatchedException();
                                    }
                                    final MealDetailLoaded m = (MealDetailLoaded) state;
                                    // For a loaded meal the amount replaces the weight field, and
                                    // the duration is copied unchanged.
                                    updatedState = m.copy(m.getTitle(), m.getSubTitle(), m.getDescription(), m.getImages(), m.getQas(), m.getQaAnswers(), m.getId(), m.getDate(), m.getTime(), m.getMeasurementSystem(), m.getLiquidType(), m.getDuration(), amount, m.getMealType());
                                }
                                viewModel.setViewState(updatedState);
                            }
                        }
                        // Also runs after the custom-dialog path, so a -1 result is consumed like
                        // any other.
                        liveData.setValue(null);
                    }
                    break;
                }
                case 7 : {
                    final EditProfileFragment fragment = (EditProfileFragment) receiver;
                    final MutableLiveData liveData = (MutableLiveData) delegate;
                    final Integer result = (Integer) value;
                    if (result != null) {
                        final EditProfileViewModel viewModel = (EditProfileViewModel) fragment.getViewModel();
                        // 0 reports an empty name and 1 an empty email; 2 starts photo deletion.
                        // Any other value changes nothing, but the result is still cleared below.
                        switch (result.intValue()) {
                            default: {
                                break;
                            }
                            case 0: {
                                viewModel.postEvent(EditProfileViewModel.ShowNameEmpty.INSTANCE);
                                break;
                            }
                            case 1: {
                                viewModel.postEvent(EditProfileViewModel.ShowEmailEmpty.INSTANCE);
                                break;
                            }
                            case 2: {
                                // execute receives false and a block that runs a
                                // DeletePhotoContinuation bound to this view model with the
                                // supplied continuation; the scope argument is not used.
                                viewModel.execute(false, (scope, continuation) -> new DeletePhotoContinuation(viewModel).run(continuation));
                                break;
                            }
                        }
                        liveData.setValue(null);
                    }
                    break;
                }
                case 8 : {
                    final SignUpFragment fragment = (SignUpFragment) receiver;
                    final MutableLiveData liveData = (MutableLiveData) delegate;
                    final Integer result = (Integer) value;
                    if (result != null) {
                        final SignUpViewModel viewModel = (SignUpViewModel) fragment.getViewModel();
                        // 0 posts SignUpSubmitted and 1 posts SignUpDismissed, and both then clear
                        // the result.
                        switch (result.intValue()) {
                            default: {
                                throw new NotImplementedError();
                            }
                            case 0: {
                                viewModel.postEvent(SignUpViewModel.SignUpSubmitted.INSTANCE);
                                break;
                            }
                            case 1: {
                                viewModel.postEvent(SignUpViewModel.SignUpDismissed.INSTANCE);
                                break;
                            }
                        }
                        liveData.setValue(null);
                    }
                    break;
                }
                default : {
                    // Reached only through the separator constructor, which sets kind 9, since
                    // every kind from 0 to 8 has its own case.
                    final MealSeparator separator = (MealSeparator) receiver;
                    final TimelinePlaceholderHolder holder = (TimelinePlaceholderHolder) delegate;
                    final Iterable timelineHeader = (Collection) value;
                    Object match = null;
                    // Finds the first header whose id equals the separator's experimentId;
                    // Intrinsics.areEqual compares with null-safe equality. For example, headers
                    // with ids "x" and "y" and experimentId "y" match the second header.
                    for (final Object element : timelineHeader) {
                        if (Intrinsics.areEqual(((ExperimentSeparator) element).getId(), separator.getExperimentId())) {
                            match = element;
                            break;
                        }
                    }
                    final ExperimentSeparator headerValue = (ExperimentSeparator) match;
                    // With no matching header, the title, subtitle and date views keep the text
                    // they already had.
                    if (headerValue != null) {
                        holder.getBinding().experimentSeparatorInclude.textExperimentSeparatorTitle.setText(headerValue.getTitle());
                        holder.getBinding().experimentSeparatorInclude.textExperimentSeparatorSubtitle.setText(headerValue.getSubtitle());
                        holder.getBinding().experimentSeparatorInclude.textExperimentDate.setText(headerValue.getDate());
                    }
                    break;
                }
        }
    }

    /**
     * Kind 0 wraps observer so that it receives a value only when the single-shot check in
     * onChanged passes.
     */
    public ObserverHandler(final SingleShotLiveData liveData, final Observer observer) {
        kind = 0;
        receiver = liveData;
        delegate = observer;
    }

    /**
     * Kind 1 applies add, delete and edit answer events to the QA in the fragment's view model.
     */
    public ObserverHandler(final AddObriRenFragment fragment, final MutableLiveData liveData) {
        kind = 1;
        receiver = fragment;
        delegate = liveData;
    }

    public ObserverHandler(final InviteFriendFragment fragment, final MutableLiveData liveData) {
        kind = 3;
        receiver = fragment;
        delegate = liveData;
    }

    public ObserverHandler(final FriendDetailsFragment fragment, final MutableLiveData liveData) {
        kind = 4;
        receiver = fragment;
        delegate = liveData;
    }

    public ObserverHandler(final ActivityDetailFragment fragment, final MutableLiveData liveData) {
        kind = 5;
        receiver = fragment;
        delegate = liveData;
    }

    public ObserverHandler(final LiquidDetailFragment fragment, final MutableLiveData liveData) {
        kind = 6;
        receiver = fragment;
        delegate = liveData;
    }

    public ObserverHandler(final EditProfileFragment fragment, final MutableLiveData liveData) {
        kind = 7;
        receiver = fragment;
        delegate = liveData;
    }

    public ObserverHandler(final SignUpFragment fragment, final MutableLiveData liveData) {
        kind = 8;
        receiver = fragment;
        delegate = liveData;
    }

    /**
     * Sets kind 2 even though it is declared after the fragment constructors; the kind value, not
     * declaration order, selects the branch.
     */
    public ObserverHandler(final List items, final MediatorLiveData liveData) {
        kind = 2;
        receiver = items;
        delegate = liveData;
    }

    /**
     * Kind 9 has no case of its own and is served by the default branch of onChanged.
     */
    public ObserverHandler(final MealSeparator separator, final TimelinePlaceholderHolder holder) {
        kind = 9;
        receiver = separator;
        delegate = holder;
    }
}
