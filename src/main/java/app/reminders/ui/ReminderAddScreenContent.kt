/*
 * Builds the reminder add screen in Jetpack Compose: a Scaffold whose top bar comes from
 * ReminderAddTopBar and whose body lets the user toggle the reminder, pick a time and type a
 * message. Current values arrive as Lazy holders read during composition, and every user edit goes
 * back through a ReminderAddViewModel callback instead of being kept locally. The body draws
 * nothing until showContent is true. The time picker depends on the reminder type and, for Timer,
 * on the device's 24-hour clock setting. Save hands the enabled flag, time and message to the view
 * model in one call.
 */
package app.reminders.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.chargemap.compose.numberpicker.AMPMHours
import com.chargemap.compose.numberpicker.AMPMHoursNumberPicker
import com.chargemap.compose.numberpicker.FullHours
import com.chargemap.compose.numberpicker.FullHoursNumberPicker
import com.chargemap.compose.numberpicker.NumberPicker
import com.melmevio.android.R
import com.melmevio.android.ui.reminders.ReminderAddViewModel
import com.melmevio.shared.firebase.data.ReminderType
import common.ActionButton
import java.time.LocalTime
import java.time.temporal.ChronoField
import theme.appFontFamily
import app.reminder.isUsing24HourClock

/**
 * Puts ReminderAddTopBar in the Scaffold's top bar and the editable form in its body, passing the
 * same view model to both.
 */
@Composable
fun ReminderAddScreenContent(
    screenState: ReminderAddScreenState,
    viewModel: ReminderAddViewModel,
    showContent: Boolean,
    enabledState: Lazy<Boolean>,
    typeState: Lazy<ReminderType>,
    timeState: Lazy<LocalTime>,
    messageState: Lazy<String>
) {
    Scaffold(
        topBar = {
            ReminderAddTopBar(
                screenState = screenState,
                viewModel = viewModel
            )
        }
    ) {
        ReminderAddContent(
            showContent = showContent,
            enabledState = enabledState,
            viewModel = viewModel,
            typeState = typeState,
            timeState = timeState,
            messageState = messageState
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun ReminderAddContent(
    showContent: Boolean,
    enabledState: Lazy<Boolean>,
    viewModel: ReminderAddViewModel,
    typeState: Lazy<ReminderType>,
    timeState: Lazy<LocalTime>,
    messageState: Lazy<String>
) {
    // When showContent is false this emits nothing, so no form appears until the caller allows it.
    if (showContent) {
        // Captured here so the message field's Done action can hide the keyboard; it may be null,
        // hence the safe call there.
        val keyboardController = LocalSoftwareKeyboardController.current
        Column(modifier = Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(R.string.active),
                    color = colorResource(R.color.text_dark_2),
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily
                )
                // The weighted spacer takes all leftover width, pushing the switch to the row's
                // right end.
                Spacer(modifier = Modifier.weight(1f))
                Switch(
                    checked = enabledState.value,
                    onCheckedChange = { viewModel.onEnabledChanged(it) },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = colorResource(R.color.clickable_checkbox)
                    )
                )
            }
            Divider(modifier = Modifier.padding(bottom = 16.dp))
            // Only Timer and Interval get a time picker; any other type goes straight to the
            // message field.
            when (typeState.value) {
                ReminderType.Timer -> {
                    // Follows the device's clock preference: hours 0..23 with FullHours, otherwise
                    // 1..12 with an AM/PM marker.
                    if (LocalContext.current.isUsing24HourClock()) {
                        FullHoursNumberPicker(
                            value = FullHours(timeState.value.hour, timeState.value.minute),
                            hoursRange = 0..23,
                            onValueChange = { viewModel.onTimeChanged(it) }
                        )
                    } else {
                        // 12-hour clock: hour of the half day plus AM/PM marker
                        val dayTime = if (timeState.value.get(ChronoField.AMPM_OF_DAY) == 0) {
                            AMPMHours.DayTime.AM
                        } else {
                            AMPMHours.DayTime.PM
                        }
                        // Example: 00:15 has AMPM_OF_DAY 0 and CLOCK_HOUR_OF_AMPM 12, so it shows
                        // as 12:15 AM; 13:30 gives PM and hour 1, so it shows as 1:30 PM.
                        AMPMHoursNumberPicker(
                            value = AMPMHours(
                                timeState.value.get(ChronoField.CLOCK_HOUR_OF_AMPM),
                                timeState.value.minute,
                                dayTime
                            ),
                            hoursRange = 1..12,
                            onValueChange = { viewModel.onTimeChanged(it) }
                        )
                    }
                }
                // Interval edits hour and minute with two plain number pickers, ranges 0..23 and
                // 0..59, whatever the 12/24-hour setting.
                ReminderType.Interval -> {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Each picker replaces one field and keeps the other: with 01:30 shown,
                        // picking hour 2 sends 02:30 to the view model.
                        NumberPicker(
                            value = timeState.value.hour,
                            onValueChange = { viewModel.onTimeChanged(timeState.value.withHour(it)) },
                            range = 0..23
                        )
                        Text(
                            text = stringResource(R.string.label_hour),
                            modifier = Modifier.padding(horizontal = 16.dp),
                            fontFamily = appFontFamily
                        )
                        NumberPicker(
                            value = timeState.value.minute,
                            onValueChange = { viewModel.onTimeChanged(timeState.value.withMinute(it)) },
                            range = 0..59
                        )
                        Spacer(modifier = Modifier.padding(vertical = 16.dp))
                        Text(
                            text = stringResource(R.string.label_min),
                            modifier = Modifier.padding(horizontal = 16.dp),
                            fontFamily = appFontFamily
                        )
                    }
                }
                else -> {}
            }
            Text(
                text = stringResource(R.string.message),
                color = colorResource(R.color.text_dark_2),
                fontSize = 12.sp,
                fontWeight = FontWeight.Light,
                fontFamily = appFontFamily
            )
            // This is a single-line field whose Done key only hides the keyboard and does not
            // save. Each keystroke goes to onMessageChanged, and the field shows whatever
            // messageState returns.
            TextField(
                value = messageState.value,
                onValueChange = { viewModel.onMessageChanged(it) },
                modifier = Modifier.fillMaxWidth(),
                textStyle = LocalTextStyle.current.copy(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Light,
                    fontFamily = appFontFamily
                ),
                placeholder = { Text(text = stringResource(R.string.message)) },
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    autoCorrect = true,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                singleLine = true,
                colors = TextFieldDefaults.textFieldColors(
                    textColor = colorResource(R.color.text_dark_2),
                    backgroundColor = Color.White,
                    placeholderColor = colorResource(R.color.text_hint)
                )
            )
            Spacer(modifier = Modifier.padding(vertical = 24.dp))
            // Save reads all three current values at click time. It stays disabled while the
            // message is empty, so a reminder cannot be saved without text.
            ActionButton(
                onClick = {
                    viewModel.onSaveClicked(enabledState.value, timeState.value, messageState.value)
                },
                text = stringResource(R.string.save_reminder).uppercase(),
                enabled = messageState.value.isNotEmpty()
            )
        }
    }
}
