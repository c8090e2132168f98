/*
 * Turns clicks on settings preferences into work for SettingsViewModel. Each listener keeps a
 * fixed code and a fragment. On a click it fetches the fragment's view model and then sends an
 * event, builds a picker event from the current state, or gives execute a lambda that calls one
 * job function. Every branch returns true, even a picker branch whose state is not ready, so the
 * preference never falls through to its default click handling. Some codes share a job: 22 and 25,
 * 23 and 26, and 27 and 28.
 */
package app.settings.jobs;

import androidx.preference.Preference;

import com.melmevio.android.R;
import com.melmevio.android.ui.settings.SettingsFragment;
import com.melmevio.android.ui.settings.SettingsViewModel;

import app.model.UserSettings;
import app.ui.ShowAction;
import com.melmevio.shared.firebase.data.UserMeasurementSystem;
import java.time.DayOfWeek;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves every clickable preference on the settings screen, and the action code
 * selects what a click does. Codes 0, 6 and 20 send an event right away. Codes 10 and 11 build a
 * picker from the current state. The others start a job on the view model through
 * execute.
 */
public final class SettingsClickListener implements Preference.OnPreferenceClickListener {
    /**
     * Chooses the branch in onPreferenceClick. Codes 0 to 28 have their own cases, and any other
     * value, negative or above 28, runs onQAsContinuation in the default branch.
     */
    public final int action;
    /**
     * Used only to reach the view model at click time. The started jobs capture the view model,
     * not the fragment.
     */
    public final SettingsFragment fragment;

    @Override // androidx.preference.Preference.OnPreferenceClickListener
    public final boolean onPreferenceClick(Preference preference) {
        // Because action never changes, each listener always takes the same branch.
        switch (this.action) {
            case 0: {
                SettingsFragment fragment = this.fragment;
                int i = SettingsFragment.STABILITY;
                // Throws if this listener was built with a null fragment, before any view model
                // access.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((SettingsViewModel) fragment.getViewModel()).sendEvent(SettingsViewModel.LoginSettingsEvent.INSTANCE);
                return true;
            }
            case 1: {
                SettingsFragment fragment = this.fragment;
                int i = SettingsFragment.STABILITY;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SettingsViewModel viewModel = (SettingsViewModel) fragment.getViewModel();
                // The lambda ignores the coroutine scope and passes the continuation on, so the
                // job function can suspend, and its return value becomes the lambda's result.
                // Every execute call in this class passes false as its first argument.
                viewModel.execute(false, (scope, continuation) -> OnResetPathContinuationKt.onResetPathContinuation(viewModel, continuation));
                return true;
            }
            case 2: {
                SettingsFragment fragment = this.fragment;
                int i = SettingsFragment.STABILITY;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SettingsViewModel viewModel = (SettingsViewModel) fragment.getViewModel();
                // Captures only the view model, so the job keeps no reference to the fragment
                // while it runs.
                viewModel.execute(false, (scope, continuation) -> OnTermsContinuationKt.onTermsContinuation(viewModel, continuation));
                return true;
            }
            case 3: {
                SettingsFragment fragment = this.fragment;
                int i = SettingsFragment.STABILITY;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SettingsViewModel viewModel = (SettingsViewModel) fragment.getViewModel();
                // This lambda, unlike the other job lambdas, calls its function without the
                // continuation. That call finishes before the lambda yields Unit as the job's
                // result.
                viewModel.execute(false, (scope, continuation) -> {
                    OnOssClickedContinuationKt.onOssClickedContinuation(viewModel);
                    return Unit.INSTANCE;
                });
                return true;
            }
            case 4: {
                SettingsFragment fragment = this.fragment;
                int i = SettingsFragment.STABILITY;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SettingsViewModel viewModel = (SettingsViewModel) fragment.getViewModel();
                // The click is reported as handled as soon as execute returns, whatever the job
                // later does.
                viewModel.execute(false, (scope, continuation) -> OnLogoutClickedContinuationKt.onLogoutClickedContinuation(viewModel, continuation));
                return true;
            }
            case 5: {
                SettingsFragment fragment = this.fragment;
                int i = SettingsFragment.STABILITY;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SettingsViewModel viewModel = (SettingsViewModel) fragment.getViewModel();
                // Each click calls execute again; this listener keeps no record of earlier jobs.
                viewModel.execute(false, (scope, continuation) -> FeedbackClickJobKt.feedbackClick(viewModel, continuation));
                return true;
            }
            case 6: {
                SettingsFragment fragment = this.fragment;
                int i = SettingsFragment.STABILITY;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((SettingsViewModel) fragment.getViewModel()).sendEvent(SettingsViewModel.ShowLoadingIdle.INSTANCE);
                return true;
            }
            case 7: {
                SettingsFragment fragment = this.fragment;
                int i = SettingsFragment.STABILITY;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SettingsViewModel viewModel = (SettingsViewModel) fragment.getViewModel();
                viewModel.execute(false, (scope, continuation) -> HelpClickJobKt.helpClick(viewModel, continuation));
                return true;
            }
            case 8: {
                SettingsFragment fragment = this.fragment;
                int i = SettingsFragment.STABILITY;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SettingsViewModel viewModel = (SettingsViewModel) fragment.getViewModel();
                // Same job-branch shape as code 1, with combineMealsClick as the job.
                viewModel.execute(false, (scope, continuation) -> CombineMealsClickJobKt.combineMealsClick(viewModel, continuation));
                return true;
            }
            case 9: {
                SettingsFragment fragment = this.fragment;
                int i = SettingsFragment.STABILITY;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SettingsViewModel viewModel = (SettingsViewModel) fragment.getViewModel();
                // Starts ToggleCameraRoll with the view model and continuation. No preference
                // value is read here.
                viewModel.execute(false, (scope, continuation) -> ToggleCameraRollKt.ToggleCameraRoll(viewModel, continuation));
                return true;
            }
            case 10: {
                SettingsFragment fragment = this.fragment;
                int i = SettingsFragment.STABILITY;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SettingsViewModel viewModel = (SettingsViewModel) fragment.getViewModel();
                // The state is read once, when the click happens. If it is not a SettingsReceived,
                // including when it is null, no event is sent but the click still counts as
                // handled.
                Object state = viewModel.getCurrentState();
                SettingsReceived settingsReceived = state instanceof SettingsReceived ? (SettingsReceived) state : null;
                if (settingsReceived != null) {
                    // The option values come from resources. The picker gets these values, the
                    // label for the current setting and the view model's unitsOfMeasureKey.
                    String[] stringArray = viewModel.resources.getStringArray(R.array.pref_values_units_of_measure);
                    Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray…_values_units_of_measure)");
                    UserSettings userSettings = settingsReceived.userSettings;
                    // userSettings can be null inside a received state, and that null falls
                    // through to the auto label below.
                    UserMeasurementSystem measurementSystem = userSettings != null ? userSettings.getMeasurementSystem() : null;
                    int index = measurementSystem == UserMeasurementSystem.Metric ? 1 : measurementSystem == UserMeasurementSystem.Imperial ? 2 : -1;
                    // Index 1 selects the metric label and index 2 the imperial label. The -1 from a null
                    // value, and any other system, fall back to auto. This label
                    // is passed as the current selection among the string-array values.
                    String string = index != 1 ? index != 2 ? viewModel.resources.getString(R.string.settings_measure_unit_auto) : viewModel.resources.getString(R.string.settings_measure_unit_imperial) : viewModel.resources.getString(R.string.settings_measure_unit_metric);
                    Intrinsics.checkNotNullExpressionValue(string, "when (it.userSettings?.m…\n            }.exhaustive");
                    viewModel.sendEvent(new SettingsViewModel.ShowPicker(stringArray, string, viewModel.unitsOfMeasureKey));
                }
                return true;
            }
            case 11: {
                SettingsFragment fragment = this.fragment;
                int i = SettingsFragment.STABILITY;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SettingsViewModel viewModel = (SettingsViewModel) fragment.getViewModel();
                // Same readiness rule as code 10: without a SettingsReceived state, no event is
                // sent.
                Object state = viewModel.getCurrentState();
                SettingsReceived settingsReceived = state instanceof SettingsReceived ? (SettingsReceived) state : null;
                if (settingsReceived != null) {
                    String[] stringArray = viewModel.resources.getStringArray(R.array.pref_values_beginning_of_the_week);
                    Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray…es_beginning_of_the_week)");
                    UserSettings userSettings = settingsReceived.userSettings;
                    // Only the stored week start day picks the current label. The value array is
                    // loaded as is.
                    DayOfWeek dayOfWeek = userSettings != null ? userSettings.getWeekStartDay() : null;
                    String string;
                    // Only Sunday shows Sunday. Every other day, and a null week start, shows
                    // Monday as the current choice.
                    if (dayOfWeek == DayOfWeek.SUNDAY) {
                        string = viewModel.resources.getString(R.string.settings_day_sunday);
                    } else {
                        string = viewModel.resources.getString(R.string.settings_day_monday);
                    }
                    Intrinsics.checkNotNullExpressionValue(string, "when (it.userSettings?.w…\n            }.exhaustive");
                    // Unlike code 10, this sends ShowChoice instead of ShowPicker, keyed by
                    // beginningOfWeekKey.
                    viewModel.sendEvent(new SettingsViewModel.ShowChoice(stringArray, string, viewModel.beginningOfWeekKey));
                }
                return true;
            }
            case 12: {
                SettingsFragment fragment = this.fragment;
                int i = SettingsFragment.STABILITY;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SettingsViewModel viewModel = (SettingsViewModel) fragment.getViewModel();
                // Starts editProfileClick. From here on, the job branches differ only in the
                // function they call.
                viewModel.execute(false, (scope, continuation) -> EditProfileClickJobKt.editProfileClick(viewModel, continuation));
                return true;
            }
            case 13: {
                SettingsFragment fragment = this.fragment;
                int i = SettingsFragment.STABILITY;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SettingsViewModel viewModel = (SettingsViewModel) fragment.getViewModel();
                // finishCurrentPress gets the same two arguments as every other job function: the
                // view model and the continuation.
                viewModel.execute(false, (scope, continuation) -> FinishCurrentPressJobKt.finishCurrentPress(viewModel, continuation));
                return true;
            }
            case 14: {
                SettingsFragment fragment = this.fragment;
                int i = SettingsFragment.STABILITY;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SettingsViewModel viewModel = (SettingsViewModel) fragment.getViewModel();
                viewModel.execute(false, (scope, continuation) -> FeelingsPressJobKt.feelingsPress(viewModel, continuation));
                return true;
            }
            case 15: {
                SettingsFragment fragment = this.fragment;
                int i = SettingsFragment.STABILITY;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SettingsViewModel viewModel = (SettingsViewModel) fragment.getViewModel();
                viewModel.execute(false, (scope, continuation) -> FavoritesPressJobKt.favoritesPress(viewModel, continuation));
                return true;
            }
            case 16: {
                SettingsFragment fragment = this.fragment;
                int i = SettingsFragment.STABILITY;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SettingsViewModel viewModel = (SettingsViewModel) fragment.getViewModel();
                // The scope argument is ignored here as well; only the view model and the
                // continuation reach the job.
                viewModel.execute(false, (scope, continuation) -> OnWebSharingPressedKt.OnWebSharingPressed(viewModel, continuation));
                return true;
            }
            case 17: {
                SettingsFragment fragment = this.fragment;
                int i = SettingsFragment.STABILITY;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SettingsViewModel viewModel = (SettingsViewModel) fragment.getViewModel();
                viewModel.execute(false, (scope, continuation) -> OnNotificationsContinuationKt.onNotificationsContinuation(viewModel, continuation));
                return true;
            }
            case 18: {
                SettingsFragment fragment = this.fragment;
                int i = SettingsFragment.STABILITY;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SettingsViewModel viewModel = (SettingsViewModel) fragment.getViewModel();
                viewModel.execute(false, (scope, continuation) -> OnRemindersContinuationKt.onRemindersContinuation(viewModel, continuation));
                return true;
            }
            case 19: {
                SettingsFragment fragment = this.fragment;
                int i = SettingsFragment.STABILITY;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SettingsViewModel viewModel = (SettingsViewModel) fragment.getViewModel();
                viewModel.execute(false, (scope, continuation) -> FriendsClickJobKt.friendsClick(viewModel, continuation));
                return true;
            }
            case 20: {
                SettingsFragment fragment = this.fragment;
                int i = SettingsFragment.STABILITY;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((SettingsViewModel) fragment.getViewModel()).sendEvent(ShowAction.INSTANCE);
                return true;
            }
            case 21: {
                SettingsFragment fragment = this.fragment;
                int i = SettingsFragment.STABILITY;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SettingsViewModel viewModel = (SettingsViewModel) fragment.getViewModel();
                viewModel.execute(false, (scope, continuation) -> EditCurrentClickJobKt.editCurrentClick(viewModel, continuation));
                return true;
            }
            case 22: {
                SettingsFragment fragment = this.fragment;
                int i = SettingsFragment.STABILITY;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SettingsViewModel viewModel = (SettingsViewModel) fragment.getViewModel();
                // Code 25 below starts this same allPreviousClick job, so the two preferences act
                // alike.
                viewModel.execute(false, (scope, continuation) -> AllPreviousClickJobKt.allPreviousClick(viewModel, continuation));
                return true;
            }
            case 23: {
                SettingsFragment fragment = this.fragment;
                int i = SettingsFragment.STABILITY;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SettingsViewModel viewModel = (SettingsViewModel) fragment.getViewModel();
                // Code 26 below repeats this allAvailablePress job.
                viewModel.execute(false, (scope, continuation) -> AllAvailablePressJobKt.allAvailablePress(viewModel, continuation));
                return true;
            }
            case 24: {
                SettingsFragment fragment = this.fragment;
                int i = SettingsFragment.STABILITY;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SettingsViewModel viewModel = (SettingsViewModel) fragment.getViewModel();
                viewModel.execute(false, (scope, continuation) -> OnTryExperimentPressedKt.OnTryExperimentPressed(viewModel, continuation));
                return true;
            }
            case 25: {
                SettingsFragment fragment = this.fragment;
                int i = SettingsFragment.STABILITY;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SettingsViewModel viewModel = (SettingsViewModel) fragment.getViewModel();
                // Identical to code 22: the same job function is called with the same arguments.
                viewModel.execute(false, (scope, continuation) -> AllPreviousClickJobKt.allPreviousClick(viewModel, continuation));
                return true;
            }
            case 26: {
                SettingsFragment fragment = this.fragment;
                int i = SettingsFragment.STABILITY;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SettingsViewModel viewModel = (SettingsViewModel) fragment.getViewModel();
                // Identical to code 23.
                viewModel.execute(false, (scope, continuation) -> AllAvailablePressJobKt.allAvailablePress(viewModel, continuation));
                return true;
            }
            case 27: {
                SettingsFragment fragment = this.fragment;
                int i = SettingsFragment.STABILITY;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SettingsViewModel viewModel = (SettingsViewModel) fragment.getViewModel();
                // Code 28 below starts this same onManageSubscriptionContinuation job.
                viewModel.execute(false, (scope, continuation) -> OnManageSubscriptionContinuationKt.onManageSubscriptionContinuation(viewModel, continuation));
                return true;
            }
            case 28: {
                SettingsFragment fragment = this.fragment;
                int i = SettingsFragment.STABILITY;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SettingsViewModel viewModel = (SettingsViewModel) fragment.getViewModel();
                // Identical to code 27.
                viewModel.execute(false, (scope, continuation) -> OnManageSubscriptionContinuationKt.onManageSubscriptionContinuation(viewModel, continuation));
                return true;
            }
            default: {
                SettingsFragment fragment = this.fragment;
                int i = SettingsFragment.STABILITY;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SettingsViewModel viewModel = (SettingsViewModel) fragment.getViewModel();
                // Reached by 29 and by every other code that has no case of its own.
                viewModel.execute(false, (scope, continuation) -> OnQAsContinuationKt.onQAsContinuation(viewModel, continuation));
                return true;
            }
        }
    }

    public SettingsClickListener(SettingsFragment settingsFragment, int i) {
        // The code is not range-checked, so an unknown value is stored as is and later handled by
        // the default branch.
        this.action = i;
        this.fragment = settingsFragment;
    }
}
